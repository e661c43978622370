/*
 * BinaryOperator that picks one of sixteen merge operations by selector. Most cases call combine
 * on one Guava immutable-collection builder with another, which matches the combiner shape a
 * Collector takes. Other cases pass Strings, Multisets or Optionals to static helpers, and one
 * case adds two boxed longs. One instance always applies the same operation.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Multiset;

import java.util.Optional;
import java.util.function.BinaryOperator;

import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampCommentsExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelTabExtractor;
import org.schabi.newpipe.extractor.utils.Parser;

public final class CombineOperator implements BinaryOperator {
    /**
     * Fixed at construction. Values 0 through 14 pick a listed case, and any other value,
     * negatives included, takes the Optional case.
     */
    public final int selector;

    public CombineOperator(final int selector) {
        this.selector = selector;
    }

    @Override
    public Object apply(
            final Object value1, final Object value2) {
        switch (selector) {
            // Cases 0 and 12 take two Strings and case 11 takes two Multisets. An argument of the
            // wrong runtime type throws ClassCastException before the helper runs.
            case 0: return BandcampCommentsExtractor.a((String) value1, (String) value2);
            // Each builder case casts both arguments to the same builder class and calls combine
            // on the first with the second, so mixed builder types fail at the cast.
            case 1: return ((ImmutableRangeMap.Builder) value1).combine(
                        (ImmutableRangeMap.Builder) value2);
            case 2: return ((ImmutableSortedMap.Builder) value1).combine(
                        (ImmutableSortedMap.Builder) value2);
            case 3: return ((ImmutableBiMap.Builder) value1).combine(
                        (ImmutableBiMap.Builder) value2);
            case 4: return ((ImmutableRangeSet.Builder) value1).combine(
                        (ImmutableRangeSet.Builder) value2);
            case 5: return ((ImmutableList.Builder) value1).combine(
                        (ImmutableList.Builder) value2);
            case 6: return ((ImmutableSet.Builder) value1).combine(
                        (ImmutableSet.Builder) value2);
            case 7: return ((ImmutableMap.Builder) value1).combine(
                        (ImmutableMap.Builder) value2);
            case 8: return ((ImmutableSortedSet.Builder) value1).combine(
                        (ImmutableSortedSet.Builder) value2);
            case 9: return ((ImmutableListMultimap.Builder) value1).combine(
                        (ImmutableListMultimap.Builder) value2);
            case 10: return ((ImmutableSetMultimap.Builder) value1).combine(
                         (ImmutableSetMultimap.Builder) value2);
            case 11: return ImmutableSortedMultiset.f(
                         (Multiset) value1, (Multiset) value2);
            case 12: return Parser.a((String) value1, (String) value2);
            case 13: return ((ImmutableTable.Builder) value1).combine(
                         (ImmutableTable.Builder) value2);
            // Unboxes two Longs and adds them. The sum wraps on overflow: Long.MAX_VALUE plus 1
            // gives Long.MIN_VALUE. A null argument throws NullPointerException, and an Integer
            // throws ClassCastException.
            case 14: final long _value1;
                     return (_value1 = (long) value1) + (long) value2;
            // Reached for every selector outside 0 to 14. Both arguments must be Optional.
            default: return YoutubeChannelTabExtractor.e(
                         (Optional) value1, (Optional) value2);
        }
    }
}
