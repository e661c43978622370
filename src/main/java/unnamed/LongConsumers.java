/*
 * Static helpers behind ChainedLongConsumer: give one value to two consumers in order, and build
 * such a pair.
 */
package unnamed;

import androidx.annotation.NonNull;

import java9.util.Objects;
import java9.util.function.LongConsumer;

public abstract class LongConsumers {
    public static void acceptBoth(LongConsumer longConsumer, LongConsumer longConsumer2, long j) {
        // If the first consumer throws, the second never runs.
        longConsumer.accept(j);
        longConsumer2.accept(j);
    }

    public static LongConsumer chain(LongConsumer longConsumer, @NonNull LongConsumer longConsumer2) {
        // Fails fast on a null second consumer; the first one is not checked.
        Objects.requireNonNull(longConsumer2);
        return new ChainedLongConsumer(longConsumer, longConsumer2);
    }
}
