/*
 * One object that acts as a sink-forwarding consumer, an array-building long function or a boolean
 * supplier, depending on what b holds. Only getAsBoolean reads the kind; accept and apply just
 * cast b, so each instance must be used through the interface that matches the runtime type of b.
 */
package java9.util.stream;

import java9.util.function.BooleanSupplier;
import java9.util.function.Consumer;
import java9.util.function.IntFunction;
import java9.util.function.LongFunction;

import unnamed.ConsumerCombinators;

/**
 * Adapter whose behaviour is chosen by the kind passed to the constructor.
 */
public final class x implements LongFunction, Consumer, BooleanSupplier {
    /**
     * Values 2, 3 and 4 select the double, int and long wrapping spliterator; any other value
     * falls through to the reference variant.
     */
    public final int a;
    public final Object b;

    public x(Object instance, int kind)  {
        a = kind;
        b = instance;
    }

    @Override
    public void accept(Object o) {
        ((Sink)b).accept(o);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return ConsumerCombinators.andThen(this, consumer);
    }

    /**
     * Requires b to be an IntFunction; the long value is passed on unchanged.
     */
    @Override
    public Object apply(long value) { return Nodes.CollectorTask.OfRef.a((IntFunction)b, value); }

    @Override
    public boolean getAsBoolean() {
        // A kind that does not match the runtime type of b fails with ClassCastException.
        switch (a) {
            case 2:return StreamSpliterators.DoubleWrappingSpliterator.a((StreamSpliterators.DoubleWrappingSpliterator) b);
            case 3:return StreamSpliterators.IntWrappingSpliterator.a((StreamSpliterators.IntWrappingSpliterator) b);
            case 4:return StreamSpliterators.LongWrappingSpliterator.a((StreamSpliterators.LongWrappingSpliterator) b);
            default:
                return StreamSpliterators.WrappingSpliterator.a((StreamSpliterators.WrappingSpliterator) b);
        }
    }
}
