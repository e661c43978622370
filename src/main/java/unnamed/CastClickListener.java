package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.CastActivity;

public final class CastClickListener implements View.OnClickListener {
    public final CastActivity activity;
    public final int kind;

    /**
     * kind 0 through 4 each select a distinct handler. Any other value, including a negative one,
     * goes to the default branch.
     */
    @Override
    public final void onClick(View view) {
        int i = kind;
        CastActivity castActivity = activity;
        switch (i) {
            case 0:
                CastActivity.k(castActivity, view);
                return;
            case 1:
                CastActivity.p(castActivity, view);
                return;
            case 2:
                CastActivity.d(castActivity, view);
                return;
            case 3:
                CastActivity.r(castActivity, view);
                return;
            case 4:
                CastActivity.h(castActivity, view);
                return;
            default:
                CastActivity.g(castActivity, view);
                return;
        }
    }

    /**
     * The listener holds the activity for as long as the listener is referenced.
     */
    public CastClickListener(CastActivity castActivity, int i) {
        this.kind = i;
        this.activity = castActivity;
    }
}
