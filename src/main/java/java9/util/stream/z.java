/*
 * Double sink that appends every accepted primitive double to the SpinedBuffer.OfDouble it was
 * built with, doing no work in begin or end and never asking for early cancellation. Int and long
 * values are rejected through y with IllegalStateException. Boxed Double and plain Object values
 * are handed to DoubleSinkAdapters.
 */
package java9.util.stream;

import java9.util.function.Consumer;
import java9.util.function.DoubleConsumer;

import unnamed.ConsumerCombinators;
import unnamed.DoubleConsumerAndThen;
import unnamed.DoubleSinkAdapters;

public final class z implements Sink.OfDouble {
    // buffer that receives the accepted values
    public final SpinedBuffer.OfDouble a;

    public z(SpinedBuffer.OfDouble buffer) {
        this.a = buffer;
    }

    @Override
    public final void accept(double value) {
        a.accept(value);
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return ConsumerCombinators.andThen(this, consumer);
    }

    /**
     * The size hint is ignored.
     */
    @Override
    public final void begin(long size) {
        y.d(this, size);
    }

    /**
     * Always false, so this sink never causes upstream stages to stop early.
     */
    @Override
    public final boolean cancellationRequested() {
        return y.e(this);
    }

    @Override
    public final void end() {
        y.f(this);
    }

    /**
     * Rejects ints; this sink accepts only double values.
     */
    @Override
    public final void accept(int value) {
        y.b(this, value);
    }

    @Override
    public final void accept(Double value) {
        DoubleSinkAdapters.acceptDouble(this, value);
    }

    @Override
    public final void accept(long value) {
        y.c(this, value);
    }

    @Override
    public final void accept(Object value) {
        DoubleSinkAdapters.acceptObject(this, value);
    }

    @Override
    public final DoubleConsumer andThen(DoubleConsumer consumer) {
        return DoubleConsumerAndThen.andThen(this, consumer);
    }
}
