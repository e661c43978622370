/*
 * Adapts a stored AnalyticsCollector into a Guava Function of a Clock. apply casts its argument to
 * Clock and passes both values to one of two ExoPlayer.Builder static methods, chosen by selector.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import com.google.common.base.Function;

public final class AnalyticsClockFunction implements Function {
    public final AnalyticsCollector collector;
    public final int selector;

    public AnalyticsClockFunction(final AnalyticsCollector collector,
                           final int selector) {
        this.selector = selector;
        this.collector = collector;
    }


    @Override
    public Object apply(final Object clock) {
        // Selector 0 picks r, and every other value, negatives included, falls to o. An argument
        // that is not a Clock throws ClassCastException on either branch.
        switch (selector) {
            case 0: return ExoPlayer.Builder.r(collector, (Clock) clock);
            default: return ExoPlayer.Builder.o(collector, (Clock) clock);
        }
    }
}
