/*
 * Helpers for java9.util Consumers: one feeds a single input to two consumers in turn, and the
 * other wraps them in a DispatchAdapter.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.Consumer;

public abstract class ConsumerCombinators {

  public static void acceptBoth(Consumer consumer1, Consumer consumer2, Object input) {
    // consumer1 runs first; if it throws, consumer2 is never called.
    consumer1.accept(input);
    consumer2.accept(input);
  }

  public static Consumer andThen(Consumer consumer1, Consumer consumer2) {
    Objects.requireNonNull(consumer2);
    return new DispatchAdapter(consumer1, consumer2, 3);
  }
}
