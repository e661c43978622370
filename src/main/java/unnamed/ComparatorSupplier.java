/*
 * Defers a call to Comparators.a with the stored int and comparator until get runs. Each get
 * repeats the call and returns its result.
 */
package unnamed;

import com.google.common.collect.Comparators;

import java.util.Comparator;
import java.util.function.Supplier;

public final class ComparatorSupplier implements Supplier {
    public final int k;

    public final Comparator comparator;

    public ComparatorSupplier(int i, Comparator comparator) {
        this.k = i;
        this.comparator = comparator;
    }

    @Override
    public final Object get() {
        return Comparators.a(k, comparator);
    }
}
