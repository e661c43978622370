/*
 * Implements the androidx Predicate by dispatching on selector to PredicateUtils2 or
 * IntentSanitizer.Builder helpers. The second field holds either the other Predicate or a Class,
 * depending on which constructor built the instance.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

// Depending on selector: "or" or "and" of two predicates, or a class check combined with a predicate.
public final class ChainedPredicate implements Predicate {
    public final Predicate first;
    public final Object second;
    /**
     * Selectors 0 and 1 use second as a Predicate. The two-argument constructor sets 2, under
     * which second holds a Class.
     */
    public final int selector;

    public ChainedPredicate(final Predicate first, final Predicate second,
                     final int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument order differs from the field order: the Class goes to second and the Predicate
     * goes to first.
     */
    public ChainedPredicate(final Class parameterType, final Predicate first) {
        this.selector = 2;
        this.second = parameterType;
        this.first = first;
    }

    @Override
    public Predicate and(
            final Predicate predicate) {
        return PredicateUtils2.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        // All three branches make the same call, so the negation does not depend on selector.
        switch (selector) {
        case 0: return PredicateUtils2.wrapPredicate(this);
        case 1: return PredicateUtils2.wrapPredicate(this);
        default: return PredicateUtils2.wrapPredicate(this);
        }
    }

    @Override
    public Predicate or(
            final Predicate predicate) {
        return PredicateUtils2.or(this, predicate);
    }

    @Override
    public boolean test(final Object targetObject) {
        switch (selector) {
        // Cases 0 and 1 cast second to Predicate. An instance built through the Class constructor
        // never reaches them, because that constructor always sets selector to 2.
        case 0: return PredicateUtils2.testOr(first, (Predicate) second, targetObject);
        case 1: return PredicateUtils2.testAnd(first, (Predicate) second, targetObject);
        // Any selector other than 0 or 1 lands here and casts second to Class.
        default: return IntentSanitizer.Builder.e((Class) second, first, targetObject);
        }
    }
}
