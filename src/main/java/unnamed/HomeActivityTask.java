/*
 * When run, calls one of three static HomeActivity handlers with the captured activity and index:
 * kind 0 calls handlePostedIndex, kind 1 applyPostedIndex and any other kind updatePostedIndex.
 */
package unnamed;

import com.valraria.android.tv.ui.activity.HomeActivity;

public final class HomeActivityTask implements Runnable {
    public final int kind;
    public final HomeActivity activity;
    public final int index;

    /**
     * The index is the second argument and the kind the third.
     */
    public HomeActivityTask(HomeActivity activity, int i, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HomeActivity.handlePostedIndex(this.activity, this.index);
                return;
            case 1:
                HomeActivity.applyPostedIndex(this.activity, this.index);
                return;
            default:
                HomeActivity.updatePostedIndex(this.activity, this.index);
                return;
        }
    }
}
