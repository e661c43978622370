/*
 * Renderer hooks in which only the poll interval does anything; the enable, reset and speed hooks
 * are empty.
 */
package unnamed;

import androidx.media3.exoplayer.Renderer;

public abstract class RendererUtil {
    public static void onRendererEnabled(Renderer renderer) {
    }

    public static long getPollIntervalUs(Renderer renderer, long position, long timeElapsed) {
        // State 1 is Renderer.STATE_ENABLED: an enabled renderer that is ready or ended is polled
        // every second, and anything else every 10 ms.
        return ((renderer.getState() == 1) && (renderer.isReady() || renderer.isEnded())) ? 1000000L : 10000L;
    }

    public static void onRendererReset(Renderer renderer) {
    }

    public static void setPlaybackSpeed(Renderer renderer, float currentSpeed, float targetSpeed) {
    }
}
