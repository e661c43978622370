/*
 * Wraps a captured load event (event time, load info and media load data) as a listener-set event
 * so it can be queued and later delivered to each registered listener. When invoke runs, the
 * listener is cast to AnalyticsListener and the stored values are handed, with that listener, to
 * DefaultAnalyticsCollector.t for type 0 or to DefaultAnalyticsCollector.a0 for any other type.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class AnalyticsEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;
    public final int type;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData mediaLoadData, int i) {
        this.type = i;
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object listener) {
        int type = this.type;
        // The cast means every listener in the set must be an AnalyticsListener, or invoke throws
        // ClassCastException.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (type) {
            case 0:
                DefaultAnalyticsCollector.t(eventTime, loadInfo, mediaLoadData, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.a0(eventTime, loadInfo, mediaLoadData, analyticsListener);
                return;
        }
    }
}
