/*
 * Wraps a LongConsumer as a long-typed stream sink: long values go straight to the consumer, while
 * the sink lifecycle calls and the other accept overloads go to static helpers.
 */
package unnamed;

import java9.util.function.Consumer;
import java9.util.function.LongConsumer;
import java9.util.stream.Sink;

public final class LongSinkAdapter implements Sink.OfLong {
    /**
     * Never null-checked, so a null consumer only fails with NullPointerException when a long
     * value arrives.
     */
    public final LongConsumer consumer;

    public LongSinkAdapter(LongConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(double value) {
        java9.util.stream.y.a(this, value);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return ConsumerCombinators.andThen(this, after);
    }

    @Override
    public void begin(long size) {
        // Size and cancellation calls keep no state here; this class holds only the consumer.
        java9.util.stream.y.d(this, size);
    }

    @Override
    public boolean cancellationRequested() {
        return java9.util.stream.y.e(this);
    }

    @Override
    public void end() {
        java9.util.stream.y.f(this);
    }

    @Override
    public void accept(int value) {
        java9.util.stream.y.b(this, value);
    }

    @Override
    public LongConsumer andThen(LongConsumer after) {
        return LongConsumerCombinators.andThen(this, after);
    }

    @Override
    public void accept(long value) {
        consumer.accept(value);
    }

    /**
     * Boxed and untyped values are handed to helpers together with this sink rather than to the
     * consumer directly.
     */
    @Override
    public void accept(Long value) {
        LongSinkDefaults.acceptBoxed(this, value);
    }

    @Override
    public void accept(Object value) {
        LongSinkDefaults.acceptObject(this, value);
    }
}
