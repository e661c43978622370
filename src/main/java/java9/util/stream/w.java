/*
 * Shared static behaviour for primitive nodes: boxing the contents into an object array made by a
 * caller-supplied factory, rejecting child access, and forwarding spliterator and truncation
 * requests to the node itself.
 */
package java9.util.stream;

import java9.util.Spliterator;
import java9.util.function.IntFunction;

public abstract class w {
    /**
     * Counts at or above 2147483639 are rejected before the int cast, so the factory never
     * receives a wrapped size. The new array is then filled from index 0.
     */
    public static Object[] a(Node.OfPrimitive _this,IntFunction arrayFactory) {
        if (_this.count() >= 2147483639L)
            throw new IllegalArgumentException("Stream size exceeds max array size");
        Object[] array = (Object[]) arrayFactory.apply((int) _this.count());
        _this.copyInto(array, 0);
        return array;
    }

    /**
     * Always throws, whatever the index.
     */
    public static Node.OfPrimitive b(Node.OfPrimitive _this,int i) {
        throw new IndexOutOfBoundsException();
    }

    public static Node c(Node.OfPrimitive _this,int i) {
        return _this.getChild(i);
    }

    public static Spliterator d(Node.OfPrimitive primitive) {
        return primitive.spliterator_2();
    }

    public static Node e(Node.OfPrimitive primitive, long from, long to, IntFunction gen) {
        return primitive.truncate(from, to, gen);
    }
}
