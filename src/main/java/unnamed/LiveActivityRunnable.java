package unnamed;

import com.valraria.android.tv.ui.activity.LiveActivity;

/**
 * Runs a LiveActivity task chosen by type. Types 0 to 6 map to hideControlNow, hideList, applyNumber,
 * hideInfo, tickClock, replay and loadLive, and any other value runs loadEpg, including 7 and negatives.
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
                LiveActivity.hideControlNow(this.activity);
                return;
            case 1:
                LiveActivity.hideList(this.activity);
                return;
            case 2:
                LiveActivity.applyNumber(this.activity);
                return;
            case 3:
                LiveActivity.hideInfo(this.activity);
                return;
            case 4:
                LiveActivity.tickClock(this.activity);
                return;
            case 5:
                LiveActivity.replay(this.activity);
                return;
            case 6:
                LiveActivity.loadLive(this.activity);
                return;
            default:
                LiveActivity.loadEpg(this.activity);
                return;
        }
    }
}
