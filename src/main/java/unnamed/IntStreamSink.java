/*
 * IntConsumer that passes each int to the static java9.util.stream.u.j and leaves chaining to
 * IntConsumerChain.andThen.
 */
package unnamed;

import java9.util.function.IntConsumer;

public final class IntStreamSink implements IntConsumer {
    @Override // java9.util.function.IntConsumer
    public final void accept(int i) {
        java9.util.stream.u.j(i);
    }

    @Override // java9.util.function.IntConsumer
    public final IntConsumer andThen(IntConsumer intConsumer) {
        return IntConsumerChain.andThen(this, intConsumer);
    }
}
