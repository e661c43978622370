package unnamed;

import androidx.media3.exoplayer.source.ShuffleOrder;

/**
 * Helper class for {@link ShuffleOrder} implementations.
 */
public abstract class ShuffleOrderHelper {

    /**
     * Returns the given {@link ShuffleOrder} unchanged; the index arguments are ignored.
     */
    public static ShuffleOrder passThroughOrder(ShuffleOrder originalShuffleOrder, int insertionIndex, int insertionCount,
                                                int timeline) {
        // The same object is returned, so its length stays as it was and no insertionCount items
        // are added to it.
        return originalShuffleOrder;
    }
}
