/*
 * Produces a value from one of three static Collectors helpers, chosen by kind. Kind 0 needs the
 * stored object to be a Collector, kind 1 a BinaryOperator, and any other kind passes it uncast.
 * Every get call makes a fresh helper call.
 */
package unnamed;

import java9.util.function.BinaryOperator;
import java9.util.function.Supplier;
import java9.util.stream.Collector;
import java9.util.stream.Collectors;

public final class CollectorSupplier implements Supplier {
    public final int kind;
    public final Object value;

    public CollectorSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0x0: { return Collectors.g(((Collector) this.value)); }
            case 1: {
                return Collectors.e0(((BinaryOperator) this.value));
            }
            default: { return Collectors.s(this.value); }
        }
    }
}
