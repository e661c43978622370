/*
 * Static helpers that compose a java9 BiFunction with a Function. andThen wraps the pair in a
 * DispatchAdapter of kind 0, and that adapter's apply calls back into applyThenAndThen.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.BiFunction;
import java9.util.function.Function;

public abstract class BiFunctionHelper {
    public static BiFunction andThen(BiFunction function1, Function function2) {
        // Only function2 is checked here. A null function1 is accepted and only fails when the
        // composed function is applied.
        Objects.requireNonNull(function2);
        return new DispatchAdapter(function1, function2, 0);
    }

    public static Object applyThenAndThen(BiFunction function1, Function function2, Object obj1, Object obj2) {
        // The first function's result feeds the second. For example, (a, b) -> a + b followed by x
        // -> x * 2, given 3 and 4, yields 14.
        return function2.apply(function1.apply(obj1, obj2));
    }
}
