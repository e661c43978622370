/*
 * Builds and evaluates combined int predicates. and and or wrap both predicates in an
 * IntPredicateJoin tagged 1 and 0, and negate wraps one predicate in a TaggedPredicate tagged 19.
 * The test methods evaluate these combinations with Java's short-circuit operators.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.IntPredicate;

public abstract class IntPredicateCombinators {
    public static IntPredicate and(IntPredicate intPredicate, IntPredicate intPredicate2) {
        // Only the second predicate is null-checked here; the first is stored as given.
        Objects.requireNonNull(intPredicate2);
        return new IntPredicateJoin(intPredicate, intPredicate2, 1);
    }

    public static IntPredicate negate(IntPredicate intPredicate) {
        return new TaggedPredicate(intPredicate, 19);
    }

    public static IntPredicate or(IntPredicate intPredicate, IntPredicate intPredicate2) {
        Objects.requireNonNull(intPredicate2);
        return new IntPredicateJoin(intPredicate, intPredicate2, 0);
    }

    public static boolean testAnd(IntPredicate intPredicate, IntPredicate intPredicate2, int i) {
        // If the first test returns false, the second predicate is never evaluated, so any side
        // effects it has are skipped.
        return intPredicate.test(i) && intPredicate2.test(i);
    }

    public static boolean testNegated(IntPredicate intPredicate, int i) {
        return !intPredicate.test(i);
    }

    public static boolean testOr(IntPredicate intPredicate, IntPredicate intPredicate2, int i) {
        // If the first test returns true, the second predicate is skipped.
        return intPredicate.test(i) || intPredicate2.test(i);
    }
}
