/*
 * Static helpers that take an ExoPlayer; getPlaybackError returns the player's current error,
 * which is null while no error is set.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.Renderer;

public abstract class ExoPlayerHelper {
   public static PlaybackException getPlaybackError(ExoPlayer exoPlayer) {
      return exoPlayer.getPlayerError();
   }

   public static Renderer getRenderer(ExoPlayer exoPlayer, int index) {
      return null;
   }
}
