/*
 * Defers one analytics callback so a ListenerSet can deliver it later. Each instance pairs an
 * EventTime with an int type fixed at construction, and invoke casts the listener it receives to
 * AnalyticsListener and hands it, with the event time, to the DefaultAnalyticsCollector static
 * method the type selects. Types 0 to 4 each choose their own method, and every other value,
 * negatives included, reaches Y.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsListenerEvent implements ListenerSet.Event {
    /**
     * Read on every invoke but never changed, so one instance always routes to the same collector
     * method however many listeners it is delivered to.
     */
    public final int type;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsListenerEvent(AnalyticsListener.EventTime eventTime, int i) {
        this.type = i;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                // A listener that is not an AnalyticsListener throws ClassCastException here,
                // before the collector method runs.
                DefaultAnalyticsCollector.c0(this.eventTime, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.m(this.eventTime, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.j0(this.eventTime, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.b(this.eventTime, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.u(this.eventTime, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.Y(this.eventTime, (AnalyticsListener) obj);
                return;
        }
    }
}
