/*
 * Wraps a stored event time and decoder counters as a ListenerSet event, so a listener set can
 * deliver them to each AnalyticsListener. The kind given at construction picks which of four
 * static DefaultAnalyticsCollector methods receives the pair along with the listener. Values other
 * than 0, 1 and 2 all go to the last of them.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event
{
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters decoderCounters;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.decoderCounters = decoderCounters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = kind;
        DecoderCounters decoderCounters = this.decoderCounters;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Kind 3 and any larger or negative value share the default branch.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.K(eventTime, decoderCounters, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.D(eventTime, decoderCounters, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.T(eventTime, decoderCounters, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.C(eventTime, decoderCounters, analyticsListener);
                return;
        }
    }
}
