/*
 * Joins two java9 predicates into one and picks by mode how test combines them: mode 0 goes to
 * PredicateUtils.testBoth, any other mode to testEither. The and, or and negate methods hand this
 * object to PredicateUtils whatever the mode.
 */
package unnamed;

import java9.util.function.Predicate;

public final class CombinedPredicate implements Predicate {
   public final Predicate first;
   public final Predicate second;
   public final int mode;

   @Override
   public final boolean test(Object value) {
      // Only 0 is checked, so every other value, negatives included, falls to the default branch.
      switch (this.mode) {
         case 0:
            return PredicateUtils.testBoth(this.first, this.second, value);
         default:
            return PredicateUtils.testEither(this.first, this.second, value);
      }
   }

   @Override
   public final Predicate and(Predicate other) {
      // Both branches call the same helper, so mode has no effect on chaining.
      switch (this.mode) {
         case 0:
            return PredicateUtils.and(this, other);
         default:
            return PredicateUtils.and(this, other);
      }
   }

   @Override
   public final Predicate negate() {
      switch (this.mode) {
         case 0:
            return PredicateUtils.wrap(this);
         default:
            return PredicateUtils.wrap(this);
      }
   }

   @Override
   public final Predicate or(Predicate other) {
      switch (this.mode) {
         case 0:
            return PredicateUtils.or(this, other);
         default:
            return PredicateUtils.or(this, other);
      }
   }

   public CombinedPredicate(Predicate first, Predicate second, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }
}
