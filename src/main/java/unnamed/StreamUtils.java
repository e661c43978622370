/*
 * Static helpers around java.util.stream spliterators, each using the characteristic value 16,
 * which is Spliterator.ORDERED.
 */
package unnamed;

import java.util.Iterator;
import java.util.Optional;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class StreamUtils {
    /**
     * Always returns a present Optional holding negative infinity, never an empty one.
     */
    public static Optional negativeInfinityOptional() {
        return Optional.of(Double.NEGATIVE_INFINITY);
    }

    public static Spliterator unknownSizeSpliterator(Iterator it) {
        return Spliterators.spliteratorUnknownSize(it, 16);
    }

    public static Stream streamOf(SupplierAdapter spliterator) {
        // false asks for a sequential stream, and StreamSupport fetches the spliterator from the
        // supplier only when a terminal operation starts.
        return StreamSupport.stream(spliterator, 16, false);
    }

    public static boolean isOrdered(Spliterator spliterator) {
        return spliterator.hasCharacteristics(16);
    }
}
