/*
 * Bridges a grouping collector's accumulate step to one of three static Collectors routines. The
 * key function, map supplier and downstream consumer are captured once at construction and passed
 * on every accept(), along with the container and element. The index fixes which routine runs, and
 * therefore which map type the container must be.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.function.BiConsumer;
import java9.util.function.Function;
import java9.util.function.Supplier;
import java9.util.stream.Collectors;

// 分组收集器的累加器：按索引转发到 Collectors
public final class CollectorAccumulator implements BiConsumer {
    /**
     * Value 0 picks the Map routine and value 1 picks Collectors.u0; any other value, negative
     * included, picks Collectors.P.
     */
    public final int index;
    public final Function function;
    public final Supplier supplier;
    public final BiConsumer consumer;

    public CollectorAccumulator(Function function, Supplier supplier, BiConsumer consumer, int index) {
        this.index = index;
        this.function = function;
        this.supplier = supplier;
        this.consumer = consumer;
    }

    @Override
    public void accept(Object a, Object b) {
        // Case 0 casts the container to Map, while case 1 and the default cast to ConcurrentMap,
        // so an index paired with the wrong map type throws ClassCastException on the first
        // element.
        switch (index) {
            case 0:
                Collectors.c(function, supplier, consumer, (Map) a, b);
                break;
            case 1:
                Collectors.u0(function, supplier, consumer, (ConcurrentMap) a, b);
                break;
            default:
                Collectors.P(function, supplier, consumer, (ConcurrentMap) a, b);
                break;
        }
    }

    /**
     * Composition is delegated to BiConsumers.andThen with this instance as the first consumer.
     */
    @Override
    public BiConsumer andThen(BiConsumer biConsumer) {
        int i = index;
        return BiConsumers.andThen(this, biConsumer);
    }

}
