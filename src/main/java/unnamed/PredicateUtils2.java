/*
 * Static helpers for androidx Predicate: combining and negating predicates, testing a value for
 * null or equality, and evaluating two predicates against one value.
 */
package unnamed;

import androidx.core.util.Predicate;

import java.util.Objects;

public abstract class PredicateUtils2 {
    public static boolean isNullValue(Object value) {
        return value == null;
    }

    public static boolean objectsEqual(Object object, Object other) {
        // Throws NullPointerException when the first argument is null.
        return object.equals(other);
    }

    public static Predicate and(Predicate predicate, Predicate other) {
        // Only the second predicate is checked for null here.
        Objects.requireNonNull(other);
        return new ChainedPredicate(predicate, other, 1);
    }

    public static Predicate wrapPredicate(Predicate predicate) {
        return new MatcherPredicate(predicate, 2);
    }

    public static Predicate or(Predicate predicate, Predicate other) {
        Objects.requireNonNull(other);
        return new ChainedPredicate(predicate, other, 0);
    }

    public static boolean testAnd(Predicate predicate, Predicate other, Object object) {
        // Short-circuits, so other is evaluated only when predicate returns true.
        return predicate.test(object) && other.test(object);
    }

    public static boolean testNot(Predicate predicate, Object object) {
        return !predicate.test(object);
    }

    public static boolean testOr(Predicate predicate, Predicate other, Object object) {
        // Short-circuits, so other is evaluated only when predicate returns false.
        return predicate.test(object) || other.test(object);
    }

    public static Predicate isEqualTo(Object object) {
        // A null value gets a separate predicate, so equals is never called on null.
        return object == null ? new IntentSanitizerPredicate(11) : new MatcherPredicate(object, 1);
    }

    public static Predicate not(Predicate predicate) {
        Objects.requireNonNull(predicate);
        // Delegates to the predicate's own negate after the null check.
        return predicate.negate();
    }
}
