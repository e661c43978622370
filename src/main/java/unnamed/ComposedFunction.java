/*
 * A Function built from two stored functions, applied in one of two orders chosen by kind.
 * Functions creates it for andThen (kind 0: first, then second) and for compose (kind 1: second,
 * then first).
 */
package unnamed;

import java9.util.function.Function;

public final class ComposedFunction implements Function
{
    public final int kind;
    public final Function first;
    public final Function second;

    public ComposedFunction(Function function, Function function2, int i)
    {
        this.kind = i;
        this.first = function;
        this.second = function2;
    }

    @Override
    public final Function andThen(Function function)
    {
        int i = this.kind;
        // Chaining further wraps this object as one step of a new ComposedFunction, so long chains
        // nest one level per call.
        return Functions.andThenFunction(this, function);
    }

    @Override
    public final Object apply(Object obj)
    {
        // Example: with first = x+1 and second = x*2, input 3 gives (3+1)*2 = 8 for kind 0 and
        // 3*2+1 = 7 for kind 1.
        switch (this.kind)
        {
            case 0:
                return Functions.applyAndThen(this.first, this.second, obj);
            default:
                return Functions.applyCompose(this.first, this.second, obj);
        }
    }

    @Override
    public final Function compose(Function function)
    {
        int i = this.kind;
        return Functions.composeFunction(this, function);
    }
}
