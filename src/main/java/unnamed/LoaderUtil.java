/*
 * A load error hook whose body is empty, so all of its arguments are ignored.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.Loader;

public abstract class LoaderUtil {
    public static void onLoadError(Loader.Callback callback, Loader.Loadable loadable, long elapsedMs, long durationMs, int errorCount) {
    }
}
