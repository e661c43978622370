/*
 * Defaults for media source calls: preparation passes straight through to the source, while the
 * other methods answer without touching it.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;

public abstract class MediaSourceUtil {
    public static void prepareSource(MediaSource source, MediaSource.MediaSourceCaller caller, TransferListener listener) {
        source.prepareSource(caller, listener, PlayerId.UNSET);
    }

    /**
     * Media item updates are never accepted; in the same way, no initial timeline is offered
     * (null), updateMediaItem does nothing, and single-window support is always reported.
     */
    public static boolean canUpdateMediaItem(MediaSource source, MediaItem item) {
        return false;
    }

    public static Timeline getInitialTimeline(MediaSource source) {
        return null;
    }

    public static void updateMediaItem(MediaSource source, MediaItem item) {
    }

    public static boolean supportsSingleWindow(MediaSource source) {
        return true;
    }
}
