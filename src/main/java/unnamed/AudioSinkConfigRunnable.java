/*
 * Runnable that hands a stored audio track configuration to an audio renderer event dispatcher
 * when run; the kind set at construction picks which of two static dispatcher methods receives it.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioSinkConfigRunnable implements Runnable {
  public final int kind;
  public final AudioSink.AudioTrackConfig arg;
  public final AudioRendererEventListener.EventDispatcher dispatcher;

  public AudioSinkConfigRunnable(AudioRendererEventListener.EventDispatcher dispatcher,
      AudioSink.AudioTrackConfig arg, int kind) {
    this.kind = kind;
    this.dispatcher = dispatcher;
    this.arg = arg;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        AudioRendererEventListener.EventDispatcher.i(dispatcher, arg);
        break;
      // Any kind except 0, including negative values, lands here.
      default:
        AudioRendererEventListener.EventDispatcher.f(dispatcher, arg);
        break;
    }
  }
}
