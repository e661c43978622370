/*
 * A per-element accumulator for building a sorted multiset, holding an element mapper and a count
 * mapper.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class MultisetAccumulator implements BiConsumer {
    public final Function elementMapper;
    public final ToIntFunction countMapper;

    public MultisetAccumulator(Function elementMapper, ToIntFunction countMapper) {
        this.elementMapper = elementMapper;
        this.countMapper = countMapper;
    }

    @Override
    public final void accept(Object multiset, Object element) {
        // The first argument must be a Multiset; both mappers, the multiset and the element are
        // handed as they are to ImmutableSortedMultiset.c.
        ImmutableSortedMultiset.c(elementMapper, countMapper, (Multiset) multiset, element);
    }
}
