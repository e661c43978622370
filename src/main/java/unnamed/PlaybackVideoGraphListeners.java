/*
 * Video graph listener hooks that take no action: errors, initialization, flush completion, start
 * and output size changes are all ignored, leaving the listener and arguments unused.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

public abstract class PlaybackVideoGraphListeners {
  public static void onError(PlaybackVideoGraphWrapper.Listener listener,
      VideoFrameProcessingException exception) {}

  public static void onInitialized(PlaybackVideoGraphWrapper.Listener listener) {}

  public static void onFlushCompleted(PlaybackVideoGraphWrapper.Listener listener) {}

  public static void onStarted(PlaybackVideoGraphWrapper.Listener listener) {}

  public static void onOutputSizeChanged(PlaybackVideoGraphWrapper.Listener listener,
      VideoSize size) {}
}
