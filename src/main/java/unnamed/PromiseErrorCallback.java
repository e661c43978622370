/*
 * Callback that casts each result to Exception and passes it to Promise.b.
 */
package unnamed;

import org.chromium.base.Callback;
import org.chromium.base.Promise;

public final class PromiseErrorCallback implements Callback {
    @Override
    public final void onResult(Object obj) {
        Promise.b((Exception) obj);
    }
}
