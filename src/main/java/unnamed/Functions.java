/*
 * Static helpers behind ComposedFunction: two factories that reject a null added function before
 * building one, and the two application orders it calls.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.Function;

abstract public class Functions
{
    public static Function andThenFunction(Function function, Function function2)
    {
        // The check runs when the chain is built, so a null argument fails here rather than on the
        // first apply.
        Objects.requireNonNull(function2);
        return new ComposedFunction(function, function2, 0);
    }

    public static Function composeFunction(Function function, Function function2)
    {
        Objects.requireNonNull(function2);
        return new ComposedFunction(function, function2, 1);
    }

    public static Object applyAndThen(Function function, Function function2, Object obj)
    {
        // Applies the left function first and feeds its result to the right one.
        return function2.apply(function.apply(obj));
    }

    public static Object applyCompose(Function function, Function function2, Object obj)
    {
        // Applies the right function first, the reverse of applyAndThen.
        return function.apply(function2.apply(obj));
    }

    public static Function identityFunction()
    {
        return new FunctionFactory(13);
    }

    public static Object identity(Object obj)
    {
        return obj;
    }
}
