/*
 * A completion callback that carries a queue and a future and forwards each result and error pair
 * to one of two static CompletableFuture members, chosen by kind.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

import java9.util.concurrent.CompletableFuture;
import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class CompletionBiFunction implements BiFunction {
    public final int kind;
    public final ArrayBlockingQueue queue;
    public final CompletableFuture future;

    public CompletionBiFunction(ArrayBlockingQueue queue, CompletableFuture future, int kind) {
        this.kind = kind;
        this.queue = queue;
        this.future = future;
    }

    @Override
    public final BiFunction andThen(Function function) {
        int kind = this.kind;
        // Composition is delegated to BiFunctionHelper; kind plays no part in it.
        return BiFunctionHelper.andThen(this, function);
    }

    @Override
    public final Object apply(Object result, Object error) {
        int kind = this.kind;
        // The error argument must be a Throwable or null; any other object throws
        // ClassCastException here.
        Throwable throwable = (Throwable) error;
        switch (kind) {
            case 0:
                return CompletableFuture.a(queue, future, result, throwable);
            default:
                return CompletableFuture.b(queue, future, result, throwable);
        }
    }
}
