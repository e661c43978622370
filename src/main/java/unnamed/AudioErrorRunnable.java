/*
 * Runnable that forwards a stored exception to an audio renderer event dispatcher when run,
 * choosing one of two static dispatcher methods by the tag given at construction.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorRunnable implements Runnable {
  public final Exception exception;
  public final AudioRendererEventListener.EventDispatcher dispatcher;
  public final int tag;

  public AudioErrorRunnable(AudioRendererEventListener.EventDispatcher dispatcher,
      Exception exception, int tag) {
    this.tag = tag;
    this.dispatcher = dispatcher;
    this.exception = exception;
  }

  @Override
  public final void run() {
    switch (tag) {
      case 0:
        AudioRendererEventListener.EventDispatcher.g(dispatcher, exception);
        break;
      // Every tag other than 0, including negative values, takes this branch, so only 0 selects
      // the other method.
      default:
        AudioRendererEventListener.EventDispatcher.k(dispatcher, exception);
        break;
    }
  }
}
