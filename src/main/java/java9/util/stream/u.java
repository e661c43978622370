/*
 * Static helpers that give Node.OfInt its int-specific behaviour, each taking the node as its
 * first argument. They box the node's int[] view into Integer[] arrays, send Consumer traversal
 * down the int path when possible, and build a truncated copy by walking the node's int
 * spliterator into a sized int builder. The remaining helpers report the INT_VALUE shape, allocate
 * int arrays or forward to the node's own methods.
 */
package java9.util.stream;

import java9.util.Spliterator;
import java9.util.function.Consumer;
import java9.util.function.IntConsumer;
import java9.util.function.IntFunction;

import unnamed.IntStreamSink;

public abstract class u {

    /**
     * Boxes each element of the node's int[] view into array starting at offset, so array needs at
     * least offset plus length slots or ArrayIndexOutOfBoundsException is thrown. For a node
     * holding {7, 9} and offset 3, array[3] becomes 7 and array[4] becomes 9.
     */
    public static void a(Node.OfInt _this,Integer[] array, int offset) {
        int[] rawArray = (int[]) _this.asPrimitiveArray();
        for (int i=0; i < rawArray.length; i++) {
            array[offset+i] = rawArray[i];
        }
    }

    /**
     * The cast requires array to really be an Integer[]; any other Object[] throws
     * ClassCastException before anything is copied.
     */
    public static void b(Node.OfInt _this,Object[] array, int offset) {
        _this.copyInto((Integer[]) array, offset);
    }


    /**
     * An IntConsumer gets the values unboxed through forEach; any other Consumer is handed to the
     * node's int spliterator instead.
     */
    public static void c(Node.OfInt nodeOfInt,final Consumer consumer) {
        if (consumer instanceof IntConsumer) {
            nodeOfInt.forEach((IntConsumer) consumer);
        }
        else {
            ((Spliterator.OfInt) nodeOfInt.spliterator_2()).forEachRemaining(consumer);
        }
    }

    public static StreamShape d(Node.OfInt node) {
        return StreamShape.INT_VALUE;
    }

    public static Object e(Node.OfInt node,int count) {
        return node.newArray_2(count);
    }

    public static int[] f(Node.OfInt node,int size) {
        return new int[size];
    }


    /**
     * Returns positions from (inclusive) to to (exclusive), and a request covering the whole node
     * returns the node itself without copying. Example: count 10, from 2, to 5 gives a builder
     * sized 3 that receives positions 2, 3 and 4.
     */
    public static Node.OfInt g(Node.OfInt nodeOfInt,long from, long to, IntFunction generator) {
        if (from == 0 && to == nodeOfInt.count()) {
            return nodeOfInt;
        }

        long sizeLong = to - from;
        Spliterator.OfInt spliterator = (Spliterator.OfInt)nodeOfInt.spliterator_2();
        // The builder is sized to exactly to minus from, and begin is called before any value is
        // pushed into it.
        Node.Builder.OfInt nodeBuilder = Nodes.intBuilder(sizeLong);
        nodeBuilder.begin(sizeLong);
        // skip the elements before 'from'
        for (int i = 0; i < from && spliterator.tryAdvance(new IntStreamSink()); i++);

        // When the range runs to the end, the remaining elements are drained in one call instead
        // of being counted.
        if (to == nodeOfInt.count()) {
            spliterator.forEachRemaining((IntConsumer) nodeBuilder);
        }
        else {
            // Stops after sizeLong values, or earlier if the spliterator runs out.
            for (int i = 0; i < sizeLong && spliterator.tryAdvance((IntConsumer) nodeBuilder); i++);
        }
        nodeBuilder.end();
        return nodeBuilder.build_2();
    }

    public static Node.OfPrimitive h(Node.OfInt node,long from, long to, IntFunction generator) {
        return node.truncate_3(from, to, generator);
    }

    public static Node i(Node.OfInt node,long from, long to, IntFunction generator) {
        return node.truncate_3(from, to, generator);
    }

    public static void j(int value) {
        // Intentionally ignore this value.
    }
}
