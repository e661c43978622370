/*
 * Routes a view touch to a handler chosen by a fixed index, casting the stored target to the type
 * that handler needs. The target is an ArrayPresenter, a CastActivity, a DragStartHelper whose own
 * onTouch is used, or a VideoActivity for any other index. Returning true consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.valraria.android.tv.ui.activity.CastActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.valraria.android.tv.ui.presenter.ArrayPresenter;

public final class TouchDispatcher implements View.OnTouchListener {

    public final int index;

    public TouchDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (index) {
            // Listed first, but used only for indices other than 0, 1 and 2.
            default:
                return VideoActivity.handleTouch((VideoActivity) this.target, view, event);
            case 0:
                return ArrayPresenter.handleTouch((ArrayPresenter) this.target, view, event);
            case 1:
                return CastActivity.handleTouch((CastActivity) this.target, view, event);
            case 2:
                return ((DragStartHelper) this.target).onTouch(view, event);
        }
    }
}
