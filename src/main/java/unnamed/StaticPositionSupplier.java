/*
 * Holds one long and serves it both as a fixed SimpleBasePlayer position and as input to a sliding
 * bandwidth statistic's sample-eviction check.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class StaticPositionSupplier implements SimpleBasePlayer.PositionSupplier,
        SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long positionUs;

    public StaticPositionSupplier(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public long get() {
        return this.positionUs;
    }

    @Override
    public boolean shouldEvictSample(Deque deque) {
        // Forwards the stored value and the sample deque to a static method on
        // SlidingWeightedAverageBandwidthStatistic, whose result decides eviction.
        return SlidingWeightedAverageBandwidthStatistic.b(this.positionUs, deque);
    }
}
