/*
 * Static helpers that walk or read a java9 PrimitiveIterator.OfLong. They accept a LongConsumer, a
 * general Consumer, or an untyped object, and read single values as a boxed Long or an Object.
 */
package unnamed;

import java9.util.Objects;
import java9.util.PrimitiveIterator;
import java9.util.function.Consumer;
import java9.util.function.LongConsumer;

public abstract class LongIteratorHelper {
    public static void forEachRemainingObject(PrimitiveIterator.OfLong ofLong, Object consumer) {
        // The consumer must really be a LongConsumer. Anything else throws ClassCastException
        // before any element is read.
        ofLong.forEachRemaining((LongConsumer) consumer);
    }

    public static void forEachRemainingConsumer(PrimitiveIterator.OfLong ofLong, Consumer consumer) {
        // A consumer that is already a LongConsumer is used directly. Any other consumer is
        // wrapped in a LongConsumerAdapter so the iterator can feed it.
        if (consumer instanceof LongConsumer) {
            ofLong.forEachRemaining((LongConsumer) consumer);
        } else {
            // Because instanceof is false for null, a null consumer reaches this check and throws
            // NullPointerException.
            Objects.requireNonNull(consumer);
            consumer.getClass();
            ofLong.forEachRemaining(new LongConsumerAdapter(consumer));
        }
    }

    public static void forEachRemainingLong(PrimitiveIterator.OfLong ofLong, LongConsumer consumer) {
        Objects.requireNonNull(consumer);
        // Drains the iterator by hand, so an empty iterator makes no calls. The null check makes a
        // null consumer fail even then.
        while (ofLong.hasNext()) {
            consumer.accept(ofLong.nextLong());
        }
    }

    public static Long nextBoxedLong(PrimitiveIterator.OfLong ofLong) {
        // nextLong's primitive result is autoboxed to Long on return.
        return ofLong.nextLong();
    }

    public static Object nextObject(PrimitiveIterator.OfLong ofLong) {
        return ofLong.next_2();
    }
}
