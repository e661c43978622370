/*
 * Two static notification hooks for an ExoPlayer.AudioOffloadListener with empty bodies, so
 * calling either one leaves the listener and the flag untouched.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public abstract class AudioOffloadCallbacks {

  public static void notifyOffloadedPlayback(
          final ExoPlayer.AudioOffloadListener listener,
          final boolean offloadedPlayback
  ) {}

  public static void notifySleepingForOffload(
          final ExoPlayer.AudioOffloadListener listener,
          final boolean sleepingForOffload
  ) {}
}
