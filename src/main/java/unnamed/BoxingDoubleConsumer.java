/*
 * Adapts a Consumer of boxed values to the primitive DoubleConsumer interface: each double is
 * wrapped as a Double and handed on, and chaining goes to DoubleConsumerAndThen.
 */
package unnamed;

import java9.util.function.Consumer;
import java9.util.function.DoubleConsumer;

public final class BoxingDoubleConsumer implements DoubleConsumer {
    public final Consumer consumer;

    public BoxingDoubleConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override // java9.util.function.DoubleConsumer
    public final void accept(double d) {
        // The raw Consumer takes Object, so the primitive must be boxed before forwarding.
        Double boxed = Double.valueOf(d);
        this.consumer.accept(boxed);
    }

    @Override // java9.util.function.DoubleConsumer
    public final DoubleConsumer andThen(DoubleConsumer doubleConsumer) {
        return DoubleConsumerAndThen.chain(this, doubleConsumer);
    }
}
