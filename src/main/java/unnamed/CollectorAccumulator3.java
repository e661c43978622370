/*
 * Turns a consumer and a function into a two-argument accumulator whose accept calls one of two
 * static helpers in Collectors. Which helper runs depends on which constructor was used, because
 * the argument order sets the kind. A (Function, BiConsumer) call gives kind 0, and a (BiConsumer,
 * Function) call gives kind 1.
 */
package unnamed;

import java9.util.function.BiConsumer;
import java9.util.function.Function;
import java9.util.stream.Collectors;

public final class CollectorAccumulator3 implements BiConsumer {
    public final int kind;
    public final BiConsumer consumer;
    public final Function function;

    public CollectorAccumulator3(BiConsumer consumer, Function function) {
        this.kind = 1;
        this.consumer = consumer;
        this.function = function;
    }

    public CollectorAccumulator3(Function function, BiConsumer consumer) {
        this.kind = 0;
        this.function = function;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object first, Object second) {
        switch (this.kind) {
            case 0x0: {
                Function function = this.function;
                Collectors.q(this.consumer, function, first, second);
                return;
            }
            // Kind 1 comes from the consumer-first constructor, and any other stored value would
            // also land here.
            default: { Collectors.W(this.consumer, this.function, first, second); }
        }
    }

    @Override
    public final BiConsumer andThen(BiConsumer after) {
        final int mode = this.kind;
        return BiConsumers.andThen(this, after);
    }
}
