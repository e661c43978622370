/*
 * Combines two BiPredicates into one. Mode 0 passes when either predicate holds, and any other
 * mode passes only when both hold. The static helpers in BiPredicates do the testing and also
 * build these objects through or and and. Calling and, or or negate wraps this instance again
 * instead of merging, so a long chain nests one object per call.
 */
package unnamed;

import java9.util.function.BiPredicate;

public final class BiPredicateCombiner implements BiPredicate {
    public final int mode;
    public final BiPredicate first;
    public final BiPredicate second;

    public BiPredicateCombiner(BiPredicate first, BiPredicate second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final BiPredicate and(BiPredicate next) {
        final int mode = this.mode;
        return BiPredicates.and(this, next);
    }

    @Override
    public final BiPredicate negate() {
        switch (this.mode) {
            case 0x0: { return BiPredicates.negate(this); }
            default: { return BiPredicates.negate(this); }
        }
    }

    @Override
    public final BiPredicate or(BiPredicate next) {
        final int mode = this.mode;
        return BiPredicates.or(this, next);
    }

    @Override
    public final boolean test(Object left, Object right) {
        switch (this.mode) {
            // Short-circuits, so second is never called once first returns true.
            case 0x0: { return BiPredicates.testEither(this.first, this.second, left, right); }
            default: { return BiPredicates.testBoth(this.first, this.second, left, right); }
        }
    }
}
