/*
 * Packages a video event dispatcher and decoder counters so that a later run call passes both to a
 * static EventDispatcher helper chosen by kind.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderCountersRunnable implements Runnable {
	private final int kind;
	private final VideoRendererEventListener.EventDispatcher dispatcher;
	private final DecoderCounters counters;

	public DecoderCountersRunnable(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters,
			int kind) {
		this.kind = kind;
		this.dispatcher = dispatcher;
		this.counters = counters;
	}

	@Override
	public final void run() {
		// Kind 0 selects e; every other kind falls to d rather than failing.
		switch (kind) {
		case 0:
			VideoRendererEventListener.EventDispatcher.e(dispatcher, counters);
			return;
		default:
			VideoRendererEventListener.EventDispatcher.d(dispatcher, counters);
		}
	}
}
