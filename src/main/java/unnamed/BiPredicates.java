/*
 * Static helpers behind BiPredicateCombiner. The and and or helpers build a combiner with mode 1
 * or 0, and the test helpers evaluate it with Java's short-circuit operators.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.BiPredicate;

public abstract class BiPredicates {

    public static BiPredicate and(BiPredicate first, BiPredicate second) {
        // Only the second predicate is checked for null here. A null first predicate shows up
        // later, as a NullPointerException at test time.
        Objects.requireNonNull(second);
        return new BiPredicateCombiner(first, second, 1);
    }

    public static boolean testBoth(BiPredicate first, BiPredicate second, Object left, Object right) {
        // When first returns false, second is never evaluated.
        return first.test(left, right) && second.test(left, right);
    }

    public static BiPredicate negate(BiPredicate predicate) {
        return new TaggedPredicate(predicate, 2);
    }

    public static boolean testNot(BiPredicate predicate, Object left, Object right) {
        return !predicate.test(left, right);
    }

    public static BiPredicate or(BiPredicate first, BiPredicate second) {
        Objects.requireNonNull(second);
        return new BiPredicateCombiner(first, second, 0);
    }

    public static boolean testEither(BiPredicate first, BiPredicate second, Object left, Object right) {
        return first.test(left, right) || second.test(left, right);
    }
}
