/*
 * Fallback bodies for ExoTrackSelection callbacks: the enable, disable and playing-state hooks do
 * nothing, chunk loads are never cancelled, and a fixed minimum duration is returned.
 */
package unnamed;

import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.List;

public abstract class TrackSelectionDefaults {
   public static long getMinimumDuration(ExoTrackSelection selection) {
      return -2147483647L;
   }

   public static void onEnable(ExoTrackSelection selection) {
   }

   public static void onDisable(ExoTrackSelection selection) {
   }

   public static void setPlayingState(ExoTrackSelection selection, boolean playing) {
   }

   /**
    * Returning false keeps every in-flight chunk load, whatever the position or queue.
    */
   public static boolean shouldCancelChunkLoad(ExoTrackSelection selection, long playbackPositionUs, Chunk loadingChunk, List queue) {
      return false;
   }
}
