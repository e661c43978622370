/*
 * A BinaryOperator that merges two partial results with a stored element operator, as the combine
 * step of collector-style reduction. kind chooses the container type: arrays for kinds 0 and 2, a
 * ConcurrentMap for kind 1, and a plain Map otherwise. The static Collectors methods do the
 * merging.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;
import java9.util.stream.Collectors;

public final class ReducingOperator implements BinaryOperator {
    public final int kind;
    public final BinaryOperator operator;

    public ReducingOperator(BinaryOperator operator, int kind) {
        this.kind = kind;
        this.operator = operator;
    }

    @Override
    public final BiFunction andThen(Function after) {
        int kind = this.kind;
        // Composition goes through BiFunctionHelper, so the result is a DispatchAdapter whose
        // apply runs this operator first.
        return BiFunctionHelper.andThen(this, after);
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Inputs are cast to the type the kind expects. A mismatch, such as a Map passed with kind
        // 0, throws ClassCastException.
        switch (this.kind) {
            case 0:
                return Collectors.o0(this.operator, (Object[]) first, (Object[]) second);
            case 1:
                return Collectors.F(this.operator, (ConcurrentMap) first, (ConcurrentMap) second);
            case 2:
                return Collectors.S(this.operator, (Object[]) first, (Object[]) second);
            default:
                return Collectors.f0(this.operator, (Map) first, (Map) second);
        }
    }
}
