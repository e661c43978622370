/*
 * Adapts a java.util.function.Predicate to androidx.core's Predicate, casting each tested item to
 * ClipData.Item before delegating; and, or and negate go to PredicateUtils2.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
   public final java.util.function.Predicate delegate;

   @Override
   public final boolean test(Object item) {
      // An argument that is not a ClipData.Item throws ClassCastException here, before the
      // delegate runs.
      return this.delegate.test((ClipData.Item)item);
   }

   @Override
   public final Predicate and(Predicate other) {
      return PredicateUtils2.and(this, other);
   }

   @Override
   public final Predicate negate() {
      return PredicateUtils2.wrapPredicate(this);
   }

   @Override
   public final Predicate or(Predicate other) {
      return PredicateUtils2.or(this, other);
   }

   public PredicateAdapter(java.util.function.Predicate delegate) {
      this.delegate = delegate;
   }
}
