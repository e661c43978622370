/*
 * Static min and max helpers driven by a Comparator, plus factories that wrap the comparator in a
 * ComparatorBinaryOperator, with kind 1 for min and 0 for max.
 */
package unnamed;

import java.util.Comparator;

import java9.util.Objects;
import java9.util.function.BinaryOperator;

abstract public class MinMaxOperators
{
    public static Object maxBy(Comparator comparator, Object o, Object o2)
    {
        // When compare returns 0, the first argument wins; o2 is returned only when it is strictly
        // greater.
        return comparator.compare(o, o2) < 0 ? o2 : o;
    }

    public static Object minBy(Comparator comparator, Object o, Object o2)
    {
        // Ties also keep the first argument, so both helpers favour the earlier element among
        // equals.
        return comparator.compare(o, o2) > 0 ? o2 : o;
    }

    public static BinaryOperator minByOperator(Comparator comparator)
    {
        // A null comparator is rejected when the operator is built, not on first use.
        Objects.requireNonNull(comparator);
        return new ComparatorBinaryOperator(comparator, 1);
    }

    public static BinaryOperator maxByOperator(Comparator comparator)
    {
        Objects.requireNonNull(comparator);
        return new ComparatorBinaryOperator(comparator, 0);
    }
}
