/*
 * Carries a renderer event dispatcher, a name and two long values and forwards them when run: kind
 * 0 hands them to the audio dispatcher's static helper, and any other kind to the video one.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class RendererEventRunnable implements Runnable {
    public final int kind;
    public final Object dispatcher;
    public final String name;
    public final long firstTime;
    public final long secondTime;

    /**
     * The kind is the last argument. The dispatcher is held as Object and cast on run, so its type
     * must match the kind.
     */
    public RendererEventRunnable(Object obj, String str, long j, long j2, int i) {
        this.kind = i;
        this.dispatcher = obj;
        this.name = str;
        this.firstTime = j;
        this.secondTime = j2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) this.dispatcher, this.name, this.firstTime, this.secondTime);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) this.dispatcher, this.name, this.firstTime, this.secondTime);
                return;
        }
    }
}
