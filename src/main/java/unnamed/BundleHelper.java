/*
 * Returns the given Bundle reference unchanged; nothing is copied.
 */
package unnamed;

import android.os.Bundle;

public abstract class BundleHelper {

    public static Bundle asBundle(final Bundle bundle) {
        return bundle;
    }
}
