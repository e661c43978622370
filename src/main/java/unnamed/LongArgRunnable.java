package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import com.valraria.android.tv.ui.activity.CastActivity;

public final class LongArgRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final long value;

    /**
     * kind 0 and 1 each pick a fixed call, and any other value takes the default. The target must
     * match the cast for its kind, or run throws ClassCastException.
     */
    @Override
    public final void run() {
        int i = kind;
        Object obj = target;
        long j = value;
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) obj, j);
                return;
            case 1:
                CastActivity.e((CastActivity) obj, j);
                return;
            default:
                PreloadMediaSource.e((PreloadMediaSource) obj, j);
                return;
        }
    }

    /**
     * The argument order is target, value, kind.
     */
    public LongArgRunnable(Object obj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.value = j;
    }
}
