/*
 * Returns C.TIME_UNSET for any iterator without reading it, so callers always see an unset time.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.TimestampIterator;

public abstract class TimestampIterators {

    public static long getUnsetTimeUs(TimestampIterator iterator) {
        return C.TIME_UNSET;
    }
}
