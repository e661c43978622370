/*
 * Wraps a preload media source and one of three static routines, picked by type, into a Runnable
 * to run later.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PreloadRunnable implements Runnable
{
    public final int type;
    public final PreloadMediaSource source;
    
    @Override
    public final void run() {
        // Type 0 calls b, 1 calls c, and any other value calls d.
        switch (this.type) {
            case 1: {
                PreloadMediaSource.c(this.source);
                return;
            }
            default: {
                PreloadMediaSource.d(this.source);
                return;
            }
            case 0: {
                PreloadMediaSource.b(this.source);
                return;
            }
        }
    }
    
    public PreloadRunnable(final PreloadMediaSource preloadMediaSource, final int type) {
        this.type = type;
        this.source = preloadMediaSource;
    }
}
