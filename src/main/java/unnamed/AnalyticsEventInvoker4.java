/*
 * Lets a listener set replay one of three static DefaultAnalyticsCollector callbacks on each
 * AnalyticsListener. It stores the event time, an int and a boolean, and eventType picks which
 * callback receives them.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker4 implements ListenerSet.Event {
    public final int eventType;

    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;
    public final int windowIndex;

    public AnalyticsEventInvoker4(AnalyticsListener.EventTime eventTime, int windowIndex, int eventType, boolean flag) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.flag = flag;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object object) {
        int eventType = this.eventType;
        AnalyticsListener analyticsListener = (AnalyticsListener) object;
        // Case 0 goes to o0 and case 1 to k0. Every other value, negative ones included, falls to
        // H, so eventType 7 calls H with the same three stored values.
        switch (eventType) {
            case 0:
                DefaultAnalyticsCollector.o0(this.eventTime, this.windowIndex, this.flag, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.k0(this.eventTime, this.windowIndex, this.flag, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.H(this.eventTime, this.windowIndex, this.flag, analyticsListener);
                return;
        }
    }

    /**
     * This shorter form fixes eventType at 1, so invoke always routes to k0. The int still comes
     * before the boolean, unlike the four-argument form, which takes eventType between them.
     */
    public AnalyticsEventInvoker4(AnalyticsListener.EventTime eventTime, int i, boolean z) {
        this.eventType = 1;
        this.eventTime = eventTime;
        this.windowIndex = i;
        this.flag = z;
    }
}
