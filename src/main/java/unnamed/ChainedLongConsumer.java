/*
 * LongConsumer that gives each value to two consumers in order, first then second, through
 * LongConsumers.acceptBoth.
 */
package unnamed;

import androidx.annotation.NonNull;

import java9.util.function.LongConsumer;

public final class ChainedLongConsumer implements LongConsumer {
    public final LongConsumer first;
    public final LongConsumer second;

    public ChainedLongConsumer(LongConsumer others, LongConsumer others2) {
        this.first = others;
        this.second = others2;
    }

    @Override
    public final void accept(long value) {
        LongConsumers.acceptBoth(this.first, this.second, value);
    }

    @Override
    public final LongConsumer andThen(@NonNull LongConsumer longConsumer) {
        // The new chain runs this pair before longConsumer, which must be non-null.
        return LongConsumers.chain(this, longConsumer);
    }
}
