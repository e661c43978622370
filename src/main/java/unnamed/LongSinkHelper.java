/*
 * Static helpers that feed a Long, given typed or as an Object cast to Long, into a Sink.OfLong.
 */
package unnamed;

import java9.util.stream.Sink;

public abstract class LongSinkHelper {

    public static void acceptLong(Sink.OfLong sink, Long n) {
        sink.accept(n.longValue());
    }

    public static void acceptBoxed(Sink.OfLong sink, Object object) {
        sink.accept((Long) object);
    }
}
