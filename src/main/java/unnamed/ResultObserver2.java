/*
 * Observes Result updates for a video activity and forwards each one to one of three handlers
 * chosen by type.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.ui.activity.VideoActivity;

public final class ResultObserver2 implements Observer {
    public final int type;
    public final VideoActivity activity;

    @Override
    public final void onChanged(final Object o) {
        // Type 1 goes to onResultReceived, 0 to onResultChanged, others to onResultUpdated; a null
        // value passes the cast and reaches the handler.
        switch (this.type) {
            case 1: {
                VideoActivity.onResultReceived(this.activity, (Result)o);
                return;
            }
            case 0: {
                VideoActivity.onResultChanged(this.activity, (Result)o);
                return;
            }
            default: {
                VideoActivity.onResultUpdated(this.activity, (Result)o);
                return;
            }
        }
    }

    public ResultObserver2(final VideoActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
}
