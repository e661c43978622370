/*
 * Wraps a java9 DoubleConsumer as a stream Sink.OfDouble. Primitive double values go straight to
 * the wrapped consumer. The begin, end, cancellation, int, long and boxed entry points, and both
 * andThen forms, are delegated to static helpers that receive this adapter.
 */
package unnamed;

import java9.util.function.Consumer;
import java9.util.function.DoubleConsumer;
import java9.util.stream.Sink;

public final class DoubleSinkAdapter implements Sink.OfDouble {
    public final DoubleConsumer consumer;

    public DoubleSinkAdapter(DoubleConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(double value) {
        // The one place in this class where the wrapped consumer is called directly.
        consumer.accept(value);
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        // The Consumer form of andThen goes to ConsumerCombinators, separately from the
        // DoubleConsumer form below.
        return ConsumerCombinators.andThen(this, consumer);
    }

    @Override
    public final void begin(long size) {
        java9.util.stream.y.d(this, size);
    }

    @Override
    public final boolean cancellationRequested() {
        return java9.util.stream.y.e(this);
    }

    @Override
    public final void end() {
        java9.util.stream.y.f(this);
    }

    @Override
    public final DoubleConsumer andThen(DoubleConsumer after) {
        return DoubleConsumerAndThen.andThen(this, after);
    }

    @Override
    public final void accept(int value) {
        java9.util.stream.y.b(this, value);
    }

    @Override
    public final void accept(long value) {
        java9.util.stream.y.c(this, value);
    }

    @Override
    public final void accept(Double value) {
        // Boxed and untyped values are handed to DoubleSinkAdapters with this adapter rather than
        // unboxed here, so a null Double is not dereferenced in this class.
        DoubleSinkAdapters.acceptDouble(this, value);
    }

    @Override
    public final void accept(Object object) {
        DoubleSinkAdapters.acceptObject(this, object);
    }
}
