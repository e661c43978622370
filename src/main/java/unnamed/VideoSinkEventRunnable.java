/*
 * Runnable that delivers one video sink event to the stored listener when run: 0 for a dropped
 * frame, 1 for the first rendered frame, and anything else for a frame ready to render.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoSink;

public final class VideoSinkEventRunnable implements Runnable {
  public final int event;
  public final VideoSink.Listener listener;

  public VideoSinkEventRunnable(VideoSink.Listener listener, int event) {
    this.event = event;
    this.listener = listener;
  }

  @Override
  public final void run() {
    switch (event) {
      case 0:
        listener.onFrameDropped();
        break;
      case 1:
        listener.onFirstFrameRendered();
        break;
      default:
        listener.onFrameAvailableForRendering();
        break;
    }
  }
}
