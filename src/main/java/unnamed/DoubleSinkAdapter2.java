/*
 * Adapts a double consumer to a static stream helper and chains further consumers through a shared
 * andThen helper.
 */
package unnamed;

import java9.util.function.DoubleConsumer;

public final class DoubleSinkAdapter2 implements DoubleConsumer {
    @Override
    public final void accept(final double n) {
        java9.util.stream.t.j(n);
    }

    @Override
    public final DoubleConsumer andThen(final DoubleConsumer doubleConsumer) {
        return DoubleConsumerAndThen.andThen(this, doubleConsumer);
    }
}
