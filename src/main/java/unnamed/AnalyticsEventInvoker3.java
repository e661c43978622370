/*
 * Forwards one recorded playback event to an analytics listener when a listener set replays it,
 * choosing between two static collector handlers by a stored event code. The constructor captures
 * the event time, window index and two positions once, so every listener gets the same values.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long positionMs;
    public final long bufferedPositionMs;

    /**
     * Argument order differs from field order: the event code comes last, after the window index
     * and the two positions.
     */
    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, int i, long j, long j2, int i2) {
        this.eventType = i2;
        this.eventTime = eventTime;
        this.windowIndex = i;
        this.positionMs = j;
        this.bufferedPositionMs = j2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.eventType;
        long j = this.positionMs;
        long j2 = this.bufferedPositionMs;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int i2 = this.windowIndex;
        // Code 0 calls c; any other code, not only 1, falls through to r.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.c(eventTime, i2, j, j2, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.r(eventTime, i2, j, j2, (AnalyticsListener) obj);
                return;
        }
    }
}
