/*
 * Feeds a boxed value into a primitive double sink. A null value makes acceptDouble throw
 * NullPointerException when it unboxes.
 */
package unnamed;

import java9.util.stream.Sink;

public abstract class DoubleSinkAdapters {
    public static void acceptObject(Sink.OfDouble ofDouble, Object obj) {
        ofDouble.accept((Double) obj);
    }

    public static void acceptDouble(Sink.OfDouble ofDouble, Double d) {
        ofDouble.accept(d.doubleValue());
    }
}
