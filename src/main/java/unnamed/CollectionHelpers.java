/*
 * Builds a spliterator over an immutable collection with a fixed characteristics mask, and a
 * joiner whose output reads like " conversion category (one of: a, b)", with nothing inside the
 * parentheses when it is empty.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.StringJoiner;

public abstract class CollectionHelpers {
    public static Spliterator immutableSpliterator(ImmutableCollection immutableCollection) {
        return Spliterators.spliterator(immutableCollection, 1296);
    }

    public static StringJoiner conversionCategoryJoiner() {
        return new StringJoiner(", ", " conversion category (one of: ", ")");
    }
}
