/*
 * Static helpers that build negated or combined DoublePredicate objects, plus methods that
 * evaluate the same combinations directly against a value.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.DoublePredicate;

public abstract class DoublePredicates {
    public static DoublePredicate negate(DoublePredicate predicate) {
        return new TaggedPredicate(predicate, 8);
    }

    public static DoublePredicate or(DoublePredicate predicate, DoublePredicate other) {
        // A null other fails here, when the predicate is built, rather than on its first test; the
        // same check guards and.
        Objects.requireNonNull(other);
        return new DoublePredicateCombiner(predicate, other, 0);
    }

    public static DoublePredicate and(DoublePredicate predicate, DoublePredicate other) {
        Objects.requireNonNull(other);
        return new DoublePredicateCombiner(predicate, other, 1);
    }

    /**
     * Short-circuits: other is not called once predicate returns false.
     */
    public static boolean andTest(DoublePredicate predicate, DoublePredicate other, double value) {
        return predicate.test(value) && other.test(value);
    }

    public static boolean negateTest(DoublePredicate predicate, double value) {
        return !predicate.test(value);
    }

    /**
     * Short-circuits: other is skipped once predicate returns true.
     */
    public static boolean orTest(DoublePredicate predicate, DoublePredicate other, double value) {
        return predicate.test(value) || other.test(value);
    }
}
