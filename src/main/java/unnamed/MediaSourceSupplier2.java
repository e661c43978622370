/*
 * Guava Supplier that hands the captured MediaSource.Factory to one of five static builder methods
 * on each get and returns the result. Kind 0 uses the preload manager builder. Kinds 1 to 3 and
 * every other value use ExoPlayer.Builder methods.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class MediaSourceSupplier2 implements Supplier {
    public final int kind;
    public final MediaSource.Factory factory;

    public MediaSourceSupplier2(MediaSource.Factory factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        // Nothing is cached here; each get repeats the call.
        switch (kind) {
            case 0:
                return DefaultPreloadManager.Builder.c(factory);
            case 1:
                return ExoPlayer.Builder.j(factory);
            case 2:
                return ExoPlayer.Builder.p(factory);
            case 3:
                return ExoPlayer.Builder.c(factory);
            default:
                return ExoPlayer.Builder.h(factory);
        }
    }
}
