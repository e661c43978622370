/*
 * Captures a target and a boolean when it is built, so that a later run, on whatever thread
 * executes it, replays one flag-taking call on that target; all three fields are final, so that
 * call is fixed at construction.
 */
package unnamed;

import com.valraria.android.tv.ui.activity.VideoActivity;

public final class BooleanEventRunnable implements Runnable {
    public final boolean flag;
    public final int type;

    public final Object target;

    public BooleanEventRunnable(int i, Object obj, boolean z) {
        this.type = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Target must match the branch: 3 is a VideoActivity, any other value a DispatchAdapter.
        switch (this.type) {
            case 3:
                VideoActivity.runFlagTask((VideoActivity) this.target, this.flag);
                return;
            default:
                ((DispatchAdapter) this.target).reload(this.flag);
                return;
        }
    }
}
