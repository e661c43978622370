/*
 * Static helpers that back ComposedIntUnaryOperator: two factories build kind 0 or kind 1
 * instances and two apply methods carry out each order.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.IntUnaryOperator;

public abstract class IntUnaryOperators {
  public static IntUnaryOperator andThenOperator(IntUnaryOperator before, IntUnaryOperator after) {
    // Only the added operator is null-checked, so a null argument fails when the operator is built
    // instead of when it is applied.
    Objects.requireNonNull(after);
    return new ComposedIntUnaryOperator(before, after, 0);
  }

  public static IntUnaryOperator composeOperator(IntUnaryOperator before, IntUnaryOperator after) {
    Objects.requireNonNull(after);
    return new ComposedIntUnaryOperator(before, after, 1);
  }

  public static int applyThen(IntUnaryOperator before, IntUnaryOperator after, int t) {
    return after.applyAsInt(before.applyAsInt(t));
  }

  public static int applyCompose(IntUnaryOperator before, IntUnaryOperator after, int t) {
    return before.applyAsInt(after.applyAsInt(t));
  }

  public static IntUnaryOperator identityIntOperator() {
    return new ExtractorFactoryAdapter(13);
  }

  public static int identityInt(int t) {
    return t;
  }
}
