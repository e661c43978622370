/*
 * Packages a DecoderCounters hand-off to an audio EventDispatcher as a Runnable so that it can be
 * posted and run later. run picks one of two static EventDispatcher methods by kind and passes
 * them the stored dispatcher and counters.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

//unnamed/AudioDispatchRunnable.java
public final class AudioDispatchRunnable implements Runnable {
    public final DecoderCounters counters;
    /**
     * 0 routes run to c, and every other value routes it to d.
     */
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    
    public AudioDispatchRunnable(AudioRendererEventListener.EventDispatcher disp, DecoderCounters cnt, int event) {
        this.dispatcher = disp;
        this.counters = cnt;
        this.kind = event;
    }
    
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.c(dispatcher, counters);
                break;
            default:
                AudioRendererEventListener.EventDispatcher.d(dispatcher, counters);
                break;
        }
    }
}
