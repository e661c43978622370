/*
 * Static support for LongUnaryOperatorComposition: factories that build compositions and the two
 * application orders those compositions use.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.LongUnaryOperator;

public abstract class LongUnaryOperators {
   public static LongUnaryOperator chainAfter(LongUnaryOperator first, LongUnaryOperator second) {
      // Rejects a null second operator when the composition is built rather than at first use;
      // first is not checked.
      Objects.requireNonNull(second);
      return new LongUnaryOperatorComposition(first, second, 0);
   }

   public static LongUnaryOperator chainBefore(LongUnaryOperator first, LongUnaryOperator second) {
      Objects.requireNonNull(second);
      return new LongUnaryOperatorComposition(first, second, 1);
   }

   /**
    * The result of first becomes the input of second; applySecondThenFirst below reverses the
    * order.
    */
   public static long applyFirstThenSecond(LongUnaryOperator first, LongUnaryOperator second, long value) {
      return second.applyAsLong(first.applyAsLong(value));
   }

   public static long applySecondThenFirst(LongUnaryOperator first, LongUnaryOperator second, long value) {
      return first.applyAsLong(second.applyAsLong(value));
   }

   public static LongUnaryOperator identityOperator() {
      return new ExtractorFactoryAdapter(21);
   }

   /**
    * Returns its argument unchanged.
    */
   public static long identityValue(long value) {
      return value;
   }
}
