/*
 * Touch handler that sends the view and MotionEvent to LiveActivity.onTouchView for kind 0, or to
 * onTouchControl for any other kind. Its result goes straight back to Android. Returning true
 * consumes the event, so the view's own onTouchEvent is skipped.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valraria.android.tv.ui.activity.LiveActivity;

public final class LiveTouchListener implements View.OnTouchListener {
    public final int kind;
    public final LiveActivity activity;

    public LiveTouchListener(LiveActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0x0: { return LiveActivity.onTouchView(this.activity, view, event); }
            default: { return LiveActivity.onTouchControl(this.activity, view, event); }
        }
    }
}
