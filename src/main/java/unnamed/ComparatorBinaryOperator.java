/*
 * Adapts a Comparator into a java9 BinaryOperator that picks one of two arguments: type 0 uses
 * MinMaxOperators.minBy and any other value maxBy. andThen composes through BiFunctionHelper,
 * passing this operator along.
 */
package unnamed;

import java.util.Comparator;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

public final class ComparatorBinaryOperator implements BinaryOperator {
    public final int type;
    public final Comparator comparator;

    @Override
    public final BiFunction andThen(Function function) {
        int i = this.type;
        return BiFunctionHelper.andThen(this, function);
    }

    public ComparatorBinaryOperator(Comparator comparator, int i) {
        this.type = i;
        this.comparator = comparator;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return MinMaxOperators.minBy(this.comparator, obj, obj2);
            default:
                return MinMaxOperators.maxBy(this.comparator, obj, obj2);
        }
    }
}
