/*
 * A Runnable bound to a history activity that, when run, calls one of two static HistoryActivity
 * entry points.
 */
package unnamed;

import com.valraria.android.tv.ui.activity.HistoryActivity;

public final class HistoryTask implements Runnable {
    public final int kind;
    public final HistoryActivity activity;

    public HistoryTask(HistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 calls runPending; any other kind calls runScheduled.
        switch (kind) {
            case 0:
                HistoryActivity.runPending(activity);
                return;
            default:
                HistoryActivity.runScheduled(activity);
                return;
        }
    }
}
