/*
 * Holds, in one BiConsumer, the accumulate and combine steps for several java9 stream collectors,
 * picked by kind. Accumulating adds an element into a StringJoiner, Collection, List, Set,
 * StringBuilder or LinkedHashSet. Combining merges two LinkedHashSets or two summary statistics
 * objects. The first argument is always the mutable container and is changed in place; the second
 * is the element or the other partial result.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import java9.util.DoubleSummaryStatistics;
import java9.util.IntSummaryStatistics;
import java9.util.LongSummaryStatistics;
import java9.util.StringJoiner;
import java9.util.function.BiConsumer;

public final class CollectorAccumulator2 implements BiConsumer
{
    public final int kind;

    public CollectorAccumulator2(int i)
    {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj, Object obj2)
    {
        switch (this.kind)
        {
            // Kinds 0 to 5 take one element; kinds 6 to 9 fold a second partial container into the
            // first.
            case 0:
                ((StringJoiner) obj).add((CharSequence) obj2);
                return;
            case 1:
                ((Collection) obj).add(obj2);
                return;
            case 2:
                ((List) obj).add(obj2);
                return;
            case 3:
                ((Set) obj).add(obj2);
                return;
            case 4:
                ((StringBuilder) obj).append((CharSequence) obj2);
                return;
            case 5:
                ((LinkedHashSet) obj).add(obj2);
                return;
            case 6:
                ((LinkedHashSet) obj).addAll((LinkedHashSet) obj2);
                return;
            case 7:
                ((DoubleSummaryStatistics) obj).combine((DoubleSummaryStatistics) obj2);
                return;
            case 8:
                ((IntSummaryStatistics) obj).combine((IntSummaryStatistics) obj2);
                return;
            // Kind 9 and any higher or negative value combine LongSummaryStatistics, so the
            // arguments must then be of that type.
            default:
                ((LongSummaryStatistics) obj).combine((LongSummaryStatistics) obj2);
                return;
        }
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer)
    {
        int i = this.kind;
        // Chaining is delegated to BiConsumers.andThen, with this instance as the first step.
        return BiConsumers.andThen(this, biConsumer);
    }
}
