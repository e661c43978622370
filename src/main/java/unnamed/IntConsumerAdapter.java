/*
 * Adapts five index-driven operations to one IntConsumer. accept receives an index and, depending
 * on kind, either feeds it to two chained consumers or passes an array plus a generator function
 * to a J8Arrays helper. The array helpers cover object, double, long and int arrays.
 */
package unnamed;

import java9.util.J8Arrays;
import java9.util.function.IntConsumer;
import java9.util.function.IntFunction;
import java9.util.function.IntToDoubleFunction;
import java9.util.function.IntToLongFunction;
import java9.util.function.IntUnaryOperator;

//unnamed/IntConsumerAdapter.java  
public final class IntConsumerAdapter implements IntConsumer {
    /**
     * 0 chains two IntConsumers, 1 pairs object arrays with an IntFunction, 2 handles double
     * arrays, 3 handles long arrays, and any other value pairs int arrays with an
     * IntUnaryOperator.
     */
    public final int kind;
    public final Object target;
    public final Object delegate;
    
    public IntConsumerAdapter(Object arrayOrConsumer1, Object arrayOrConsumer2, int consumerType) {
        this.target = arrayOrConsumer1;
        this.delegate = arrayOrConsumer2;
        this.kind = consumerType;
    }
    
    @Override
    public final void accept(int index) {
        switch (kind) {
            case 0:
                IntConsumerChain.acceptBoth((IntConsumer) target, (IntConsumer) delegate, index);
                break;
            case 1:
                J8Arrays.d((Object[]) target, (IntFunction) delegate, index);
                break;
            case 2:
                J8Arrays.b((double[]) target, (IntToDoubleFunction) delegate, index);
                break;
            case 3:
                J8Arrays.a((long[]) target, (IntToLongFunction) delegate, index);
                break;
            default:
                J8Arrays.c((int[]) target, (IntUnaryOperator) delegate, index);
                break;
        }
    }
    
    @Override
    public final IntConsumer andThen(IntConsumer other) {
        return IntConsumerChain.andThen(this, other);
    }
}
