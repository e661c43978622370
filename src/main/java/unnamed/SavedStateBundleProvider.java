/*
 * Supplies the saved-state Bundle for one of two owners when the saved state registry requests it.
 * Kind 0 treats target as a ComponentActivity, and every other kind treats it as a
 * SavedStateHandle.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    public final Object target;
    public final int kind;

    @Override
    public final Bundle saveState() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                return ComponentActivity.b((ComponentActivity) obj);
            default:
                // A target that does not match the cast for its kind throws ClassCastException
                // here or in the case above.
                return SavedStateHandle.a((SavedStateHandle) obj);
        }
    }

    public SavedStateBundleProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
