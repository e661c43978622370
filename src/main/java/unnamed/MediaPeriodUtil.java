/*
 * Reports no stream keys for any period or selection, returning the shared immutable empty list.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public abstract class MediaPeriodUtil {
    public static List getStreamKeys(MediaPeriod period, List selections) {
        return Collections.emptyList();
    }
}
