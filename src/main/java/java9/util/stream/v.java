/*
 * Static helpers that give Node.OfLong its long-specific behaviour, mirroring the int helpers in
 * u. They box the node's long[] view into Long[] arrays, send traversal to the LongConsumer path
 * when the consumer allows it, and build truncated copies by skipping and then copying through the
 * node's long spliterator into a sized long builder. The rest report LONG_VALUE, allocate long
 * arrays or forward to the node.
 */
package java9.util.stream;

import java9.util.Spliterator;
import java9.util.function.Consumer;
import java9.util.function.IntFunction;
import java9.util.function.LongConsumer;

import unnamed.NoOpLongConsumer;

public abstract class v {

    /**
     * Copies each element of the long[] view into array from offset on; array must hold offset
     * plus length slots. A node {4, 5} with offset 0 fills array[0] and array[1].
     */
    public static void a(Node.OfLong node,Long[] array, int offset) {
        long[] rawArray = (long[]) node.asPrimitiveArray();
        for (int i=0; i < rawArray.length; i++) {
            array[offset+i] = rawArray[i];
        }
    }

    /**
     * Throws ClassCastException unless array is really a Long[].
     */
    public static void b(Node.OfLong node,Object[] array, int offset) {
        node.copyInto((Long[]) array, offset);
    }


    /**
     * LongConsumers take the unboxed forEach path; any other Consumer goes through the long
     * spliterator.
     */
    public static void c(Node.OfLong node, Consumer consumer) {
        if (consumer instanceof LongConsumer) {
            node.forEach((LongConsumer) consumer);
        }
        else {
            ((Spliterator.OfLong) node.spliterator_2()).forEachRemaining(consumer);
        }
    }

    public static StreamShape d(Node.OfLong node) {
        return StreamShape.LONG_VALUE;
    }

    public  static Object e(Node.OfLong node,int count) {
        return node.newArray_2(count);
    }

    public static long[] f(Node.OfLong node,int size) {
        return new long[size];
    }


    /**
     * A range covering the whole node returns the node unchanged. Otherwise from 3, to 7 on a node
     * of 10 skips three values and then copies four.
     */
    public static Node.OfLong g(Node.OfLong node, long from, long to, IntFunction generator) {
        if (from == 0 && to == node.count()) {
            return node;
        }

        long sizeLong = to - from;
        Spliterator.OfLong spliterator = (Spliterator.OfLong)node.spliterator_2();
        Node.Builder.OfLong nodeBuilder = Nodes.longBuilder(sizeLong);
        nodeBuilder.begin(sizeLong);
        // skip the elements before 'from'
        for (int i = 0; i < from && spliterator.tryAdvance(new NoOpLongConsumer()); i++);

        // A range ending at count is drained with one forEachRemaining call; shorter ranges stop
        // after sizeLong values.
        if (to == node.count()) {
            spliterator.forEachRemaining((LongConsumer) nodeBuilder);
        }
        else {
            for (int i = 0; i < sizeLong && spliterator.tryAdvance((LongConsumer) nodeBuilder); i++);
        }
        nodeBuilder.end();
        return nodeBuilder.build_2();
    }

    public static Node.OfPrimitive h(Node.OfLong node,long from, long to, IntFunction generator) {
        return node.truncate_3(from, to, generator);
    }

    public static Node i(Node.OfLong node,long from, long to, IntFunction generator) {
        return node.truncate_3(from, to, generator);
    }

    public static void j(long value) {
        // Intentionally ignore this value.
    }
}
