/*
 * Dispatches clicks on LiveActivity's controls to its static handlers. The activity and an int
 * type are fixed at construction, and onClick passes the activity and the clicked View on. Types 0
 * to 8 select onControlClick0 through onControlClick8, and any other value, 9 or otherwise,
 * selects onControlClick9.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.LiveActivity;

public final class LiveActivityClickListener implements View.OnClickListener {
    public final int type;
    public final LiveActivity activity;

    public LiveActivityClickListener(LiveActivity liveActivity, int i) {
        this.type = i;
        this.activity = liveActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LiveActivity.onControlClick0(this.activity, view);
                return;
            case 1:
                LiveActivity.onControlClick1(this.activity, view);
                return;
            case 2:
                LiveActivity.onControlClick2(this.activity, view);
                return;
            case 3:
                LiveActivity.onControlClick3(this.activity, view);
                return;
            case 4:
                LiveActivity.onControlClick4(this.activity, view);
                return;
            case 5:
                LiveActivity.onControlClick5(this.activity, view);
                return;
            case 6:
                LiveActivity.onControlClick6(this.activity, view);
                return;
            case 7:
                LiveActivity.onControlClick7(this.activity, view);
                return;
            case 8:
                LiveActivity.onControlClick8(this.activity, view);
                return;
            default:
                LiveActivity.onControlClick9(this.activity, view);
                return;
        }
    }
}
