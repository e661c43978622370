/*
 * Int operator made of two operators chained in the order set by its kind; the helpers in
 * IntUnaryOperators both build instances and carry out each application.
 */
package unnamed;

import java9.util.function.IntUnaryOperator;

/** Kind 0 applies {@code before} then {@code after}; kind 1 applies {@code after} then {@code before}. */
public final class ComposedIntUnaryOperator implements IntUnaryOperator {
  public final int kind;
  public final IntUnaryOperator before;
  public final IntUnaryOperator after;

  public ComposedIntUnaryOperator(IntUnaryOperator before, IntUnaryOperator after, int kind) {
    this.kind = kind;
    this.before = before;
    this.after = after;
  }

  /**
   * Returns a kind-0 operator with this as the first step and the argument as the second.
   */
  @Override
  public final IntUnaryOperator andThen(IntUnaryOperator after) {
    return IntUnaryOperators.andThenOperator(this, after);
  }

  @Override
  public final int applyAsInt(int i) {
    switch (kind) {
      case 0:
        return IntUnaryOperators.applyThen(before, after, i);
      default:
        return IntUnaryOperators.applyCompose(before, after, i);
    }
  }

  /**
   * Stores this in before and the argument in after with kind 1, so the argument runs first: with
   * this as x+1 and the argument as x*2, applying to 3 gives 3*2+1 = 7.
   */
  @Override
  public final IntUnaryOperator compose(IntUnaryOperator before) {
    return IntUnaryOperators.composeOperator(this, before);
  }
}
