/*
 * Guava Supplier that, on each get call, passes the stored LoadControl to one of three builder
 * static methods chosen by selector, and returns that method's result.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
    public final LoadControl loadControl;
    public final int selector;

    public PlayerBuilderSupplier(final LoadControl loadControl, final int selector) {
        this.selector = selector;
        this.loadControl = loadControl;
    }

    @Override
    public Object get() {
        // 0 goes to DefaultPreloadManager.Builder.f, 1 to ExoPlayer.Builder.g, and any other value
        // to ExoPlayer.Builder.v.
        switch (selector) {
            case 0: return DefaultPreloadManager.Builder.f(loadControl);
            case 1: return ExoPlayer.Builder.g(loadControl);
            default: return ExoPlayer.Builder.v(loadControl);
        }
    }
}
