/*
 * A listener event that replays one media load notification to each analytics listener in a
 * ListenerSet, with the event time and load data captured when the event is built.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class MediaLoadEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData loadData;

    public MediaLoadEvent(AnalyticsListener.EventTime eventTime, MediaLoadData loadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadData = loadData;
    }

    @Override
    public final void invoke(Object target) {
        int kind = this.kind;
        // Each target must be an AnalyticsListener or the cast throws; kind 0 forwards to
        // DefaultAnalyticsCollector.J and any other kind to r0.
        AnalyticsListener listener = (AnalyticsListener) target;
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.J(eventTime, loadData, listener);
                return;
            default:
                DefaultAnalyticsCollector.r0(eventTime, loadData, listener);
                return;
        }
    }
}
