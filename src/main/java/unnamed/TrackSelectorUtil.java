/*
 * An invalidation hook whose body is empty, so calling it invalidates nothing.
 */
package unnamed;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public abstract class TrackSelectorUtil {
    public static void invalidate(TrackSelector.InvalidationListener listener, Renderer renderer) {
    }
}
