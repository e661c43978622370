/*
 * Runs one deferred task chosen by type on the captured target: 0 calls Updater.runTask with an
 * Updater, 1 calls Updater.runTextTask with a String, 2 calls VodActivity.runTask, and any other
 * type calls VodFragment.runTask. The target's class must match the type, or run throws
 * ClassCastException.
 */
package unnamed;

import com.valraria.android.tv.Updater;
import com.valraria.android.tv.ui.activity.VodActivity;
import com.valraria.android.tv.ui.fragment.VodFragment;

public final class UiTaskRunnable implements Runnable {
    public final int type;

    public final Object target;

    public UiTaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Updater.runTask((Updater) this.target);
                return;
            case 1:
                Updater.runTextTask((String) this.target);
                return;
            case 2:
                VodActivity.runTask((VodActivity) this.target);
                return;
            default:
                VodFragment.runTask((VodFragment) this.target);
                return;
        }
    }
}
