package unnamed;

import com.valraria.android.tv.ui.activity.LiveActivity;

/**
 * Runs a LiveActivity task chosen by type. Types 0 to 6 map to runTask0 to runTask6, and any other
 * value runs runTask7, including 7 and negatives.
 */
public final class LiveActivityRunnable implements Runnable {
    public final int type;
    public final LiveActivity activity;

    public LiveActivityRunnable(LiveActivity liveActivity, int i) {
        this.type = i;
        this.activity = liveActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                LiveActivity.runTask0(this.activity);
                return;
            case 1:
                LiveActivity.runTask1(this.activity);
                return;
            case 2:
                LiveActivity.runTask2(this.activity);
                return;
            case 3:
                LiveActivity.runTask3(this.activity);
                return;
            case 4:
                LiveActivity.runTask4(this.activity);
                return;
            case 5:
                LiveActivity.runTask5(this.activity);
                return;
            case 6:
                LiveActivity.runTask6(this.activity);
                return;
            default:
                LiveActivity.runTask7(this.activity);
                return;
        }
    }
}
