/*
 * Implements a unary operator whose apply delegates to UnaryOperatorDefaults.apply. Its andThen
 * and compose chain through FunctionDefaults, with this operator passed as the receiver.
 */
package unnamed;

import java9.util.function.Function;
import java9.util.function.UnaryOperator;

public final class ObjectUnaryOperator implements UnaryOperator {
    @Override
    public final Object apply(Object obj) {
        return UnaryOperatorDefaults.apply(obj);
    }
    @Override // java9.util.function.Function
    public final Function andThen(Function function) {
        return FunctionDefaults.andThen(this, function);
    }
    @Override // java9.util.function.Function
    public final Function compose(Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
