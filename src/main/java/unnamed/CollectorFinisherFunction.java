/*
 * Wraps a function as a finisher for map-based collectors and sends the map to one of two static
 * Collectors helpers by kind. Kind 0 treats the input as a plain Map, and anything else as a
 * ConcurrentMap. andThen and compose delegate to Functions, so chaining wraps this object instead
 * of changing it.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.function.Function;
import java9.util.stream.Collectors;

public final class CollectorFinisherFunction implements Function {
    public final int kind;
    public final Function function;

    public CollectorFinisherFunction(Function function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Function andThen(Function next) {
        final int mode = this.kind;
        return Functions.andThenFunction(this, next);
    }

    @Override
    public final Object apply(Object map) {
        switch (this.kind) {
            case 0x0: { return Collectors.c0(this.function, (Map)map); }
            default: { return Collectors.b0(this.function, (ConcurrentMap)map); }
        }
    }

    @Override
    public final Function compose(Function previous) {
        final int mode = this.kind;
        return Functions.composeFunction(this, previous);
    }
}
