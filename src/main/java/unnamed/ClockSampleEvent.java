/*
 * Serves two media3 roles using one long and one target object. As a ListenerSet event (second
 * constructor, kinds 0 to 3), it hands an EventTime, the long and each AnalyticsListener to one of
 * four DefaultAnalyticsCollector static methods. As a sample eviction function (first constructor,
 * kind 4), it passes the long, a Clock and the sample deque to
 * SlidingWeightedAverageBandwidthStatistic.a, which decides whether to evict.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class ClockSampleEvent implements ListenerSet.Event, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final int kind;
    public final long value;
    /**
     * Holds a Clock for kind 4 and an EventTime for the other kinds; each method casts it to the
     * type its path expects.
     */
    public final Object target;

    /**
     * Fixes kind 4, which invoke would route to the default branch with a Clock cast to EventTime,
     * so this form is only for eviction use.
     */
    public ClockSampleEvent(long value, Clock clock) {
        this.kind = 4;
        this.value = value;
        this.target = clock;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        Object target = this.target;
        long value = this.value;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.X((AnalyticsListener.EventTime) target, value, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.y((AnalyticsListener.EventTime) target, value, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.j((AnalyticsListener.EventTime) target, value, analyticsListener);
                return;
            // Kind 3, kind 4 and any other value land here.
            default:
                DefaultAnalyticsCollector.i((AnalyticsListener.EventTime) target, value, analyticsListener);
                return;
        }
    }

    @Override // androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
    public final boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.a(this.value, (Clock) this.target, deque);
    }

    /**
     * For listener events, where kind should be 0 to 3; shouldEvictSample would cast the EventTime
     * to Clock, so this form is only for invoke.
     */
    public ClockSampleEvent(AnalyticsListener.EventTime eventTime, long value, int kind) {
        this.kind = kind;
        this.target = eventTime;
        this.value = value;
    }
}
