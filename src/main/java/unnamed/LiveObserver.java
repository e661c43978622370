/*
 * Observer that forwards each changed value to one LiveActivity static handler, chosen by kind: 0
 * for a Channel, 1 for an Epg, and any other value for a Live.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.valraria.android.tv.bean.Channel;
import com.valraria.android.tv.bean.Epg;
import com.valraria.android.tv.bean.Live;
import com.valraria.android.tv.ui.activity.LiveActivity;

public final class LiveObserver implements Observer {
    public final int kind;
    public final LiveActivity activity;

    public LiveObserver(LiveActivity liveActivity, int kind) {
        this.kind = kind;
        this.activity = liveActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        LiveActivity liveActivity = this.activity;
        switch (i) {
            case 0:
                LiveActivity.onChannelChanged(liveActivity, (Channel) obj);
                return;
            case 1:
                LiveActivity.onEpgChanged(liveActivity, (Epg) obj);
                return;
            default:
                LiveActivity.onLiveChanged(liveActivity, (Live) obj);
                return;
        }
    }
}
