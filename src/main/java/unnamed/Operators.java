/*
 * identityOperator builds a new unary operator on each call, while identity returns its argument.
 */
package unnamed;

import java9.util.function.UnaryOperator;

public abstract class Operators {
  public static UnaryOperator identityOperator() {
    return new ObjectUnaryOperator();
  }

  public static Object identity(Object t) {
    return t;
  }
}
