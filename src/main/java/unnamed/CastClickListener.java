/*
 * Routes a view click to one of six static CastActivity handlers, chosen by the integer kind fixed
 * at construction, so one listener class can serve several buttons. The activity and kind are
 * final, so an instance always dispatches to the same handler.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.CastActivity;

public final class CastClickListener implements View.OnClickListener {
    public final CastActivity activity;
    public final int kind;

    @Override
    public final void onClick(View view) {
        int i = kind;
        CastActivity castActivity = activity;
        switch (i) {
            case 0:
                CastActivity.onPlayerClick(castActivity, view);
                return;
            case 1:
                CastActivity.onDecodeClick(castActivity, view);
                return;
            case 2:
                CastActivity.onRefreshClick(castActivity, view);
                return;
            case 3:
                CastActivity.onScaleClick(castActivity, view);
                return;
            case 4:
                CastActivity.onAudioClick(castActivity, view);
                return;
            // Any kind outside 0 to 4, including negative values, lands here and runs
            // onVideoClick; no kind is rejected.
            default:
                CastActivity.onVideoClick(castActivity, view);
                return;
        }
    }

    public CastClickListener(CastActivity castActivity, int i) {
        this.kind = i;
        this.activity = castActivity;
    }
}
