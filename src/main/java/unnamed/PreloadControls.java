/*
 * Exposes a static preload hook whose body is empty, so calls have no effect.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public abstract class PreloadControls {
    public static void ignorePreload(
            PreloadMediaSource.PreloadControl control,
            PreloadMediaSource source
    )  {}
}
