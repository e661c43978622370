/*
 * Long-click handler that routes to one of three LiveActivity static methods by kind. Kind 0 calls
 * onLongClickView, 1 calls onLongClickItem, and any other value calls onLongClickControl. The
 * returned boolean is passed back to Android, where true marks the long click as consumed.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.LiveActivity;

public final class LiveLongClickListener2 implements View.OnLongClickListener {
    public final int kind;
    public final LiveActivity activity;

    public LiveLongClickListener2(LiveActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0x0: { return LiveActivity.onLongClickView(this.activity, view); }
            case 1: { return LiveActivity.onLongClickItem(this.activity, view); }
            default: { return LiveActivity.onLongClickControl(this.activity, view); }
        }
    }
}
