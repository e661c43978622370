/*
 * Composed long operator built by LongUnaryOperators. It holds two operators and an order flag,
 * and its andThen and compose return further compositions that take this object as their first
 * operand.
 */
package unnamed;

import java9.util.function.LongUnaryOperator;

public final class LongUnaryOperatorComposition implements LongUnaryOperator {
   public final int index;
   public final LongUnaryOperator first;
   public final LongUnaryOperator second;

   public LongUnaryOperatorComposition(LongUnaryOperator first, LongUnaryOperator second, int index) {
      super();
      this.index = index;
      this.first = first;
      this.second = second;
   }

   @Override
   public final LongUnaryOperator andThen(LongUnaryOperator after) {
      int index = this.index;
      return LongUnaryOperators.chainAfter(this, after);
   }

   @Override
   public final long applyAsLong(long value) {
      // With first x+1, second x*2 and value 3, index 0 gives (3+1)*2 = 8 and index 1 gives 3*2+1
      // = 7.
      switch(this.index) {
         case 0:
            return LongUnaryOperators.applyFirstThenSecond(this.first, this.second, value);
         default:
            return LongUnaryOperators.applySecondThenFirst(this.first, this.second, value);
      }
   }

   @Override
   public final LongUnaryOperator compose(LongUnaryOperator before) {
      int index = this.index;
      return LongUnaryOperators.chainBefore(this, before);
   }
}
