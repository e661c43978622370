package unnamed;

import java9.util.Objects;
import java9.util.function.Predicate;

public abstract class PredicateUtils {

    public static Predicate and(Predicate one, Predicate other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(one, other, 0);
    }

    public static Predicate or(Predicate one, Predicate other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(one, other, 1);
    }

    public static Predicate not(Predicate target) {
        Objects.requireNonNull(target);
        return target.negate();
    }

    public static Predicate isEqualTo(Object targetRef) {
        return null == targetRef
                ? new ConstantPredicate(2)
                : new TaggedPredicate(targetRef, 26);
    }

    public static boolean equalsObjects(Object lhs, Object rhs) {
        return lhs.equals(rhs);
    }

    public static boolean testBoth(Predicate one, Predicate other, Object x) {
        return one.test(x) && other.test(x);
    }

    public static boolean testEither(Predicate one, Predicate other, Object x) {
        return one.test(x) || other.test(x);
    }

    public static boolean testNot(Predicate target, Object value) {
        return !target.test(value);
    }

    public static Predicate wrap(Predicate predicate) {
        return new TaggedPredicate(predicate, 27);
    }
}
