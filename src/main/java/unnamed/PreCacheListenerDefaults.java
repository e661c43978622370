/*
 * No-op defaults for four PreCacheHelper.Listener callbacks. A listener that does not supply its
 * own version silently ignores item errors, progress reports, failures and transitions between the
 * precaching item and the playing item.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

import java.io.IOException;

public abstract class PreCacheListenerDefaults {
   public static void onItemError(PreCacheHelper.Listener listener, MediaItem mediaItem, IOException e) {
   }

   public static void onItemProgress(PreCacheHelper.Listener listener, MediaItem mediaItem, long precachedBytes, long totalLoadableBytes, float cachePercentage) {
   }

   public static void onItemFailed(PreCacheHelper.Listener listener, MediaItem mediaItem, IOException e) {
   }

   public static void onItemTransition(PreCacheHelper.Listener listener, MediaItem precachingMediaItem, MediaItem currentlyPlayingMediaItem) {
   }
}
