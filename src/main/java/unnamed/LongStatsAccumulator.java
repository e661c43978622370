/*
 * Accumulator for java9 long-based collectors: by kind, it passes the stored ToLongFunction, the
 * container and each element to a static Collectors method. Kind 0 feeds a LongSummaryStatistics;
 * kinds 1, 2 and others feed a long[] state.
 */
package unnamed;

import java9.util.LongSummaryStatistics;
import java9.util.function.BiConsumer;
import java9.util.function.ToLongFunction;
import java9.util.stream.Collectors;

public final class LongStatsAccumulator implements BiConsumer
{
    public final int kind;
    public final ToLongFunction function;

    public LongStatsAccumulator(ToLongFunction toLongFunction, int i)
    {
        this.kind = i;
        this.function = toLongFunction;
    }

    @Override
    public final void accept(Object obj, Object obj2)
    {
        // The container is changed in place; any kind other than 0 needs a long[] container, or
        // the cast throws.
        switch (this.kind)
        {
            case 0:
                Collectors.v0(this.function, (LongSummaryStatistics) obj, obj2);
                return;
            case 1:
                Collectors.b(this.function, (long[]) obj, obj2);
                return;
            default:
                Collectors.D(this.function, (long[]) obj, obj2);
                return;
        }
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer)
    {
        int i = this.kind;
        // Chaining is delegated to BiConsumers.andThen, with this accumulator as the first step.
        return BiConsumers.andThen(this, biConsumer);
    }
}
