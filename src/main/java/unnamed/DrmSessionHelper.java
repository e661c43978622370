/*
 * Supplies no-op DRM session manager hooks. Prepare and release do nothing, and acquiring a
 * session reference always returns the empty reference without reading the manager, dispatcher or
 * format.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

public abstract class DrmSessionHelper {
    public static void prepareManager(DrmSessionManager manager) {
    }

    public static void releaseManager(DrmSessionManager manager) {
    }

    public static DrmSessionManager.DrmSessionReference acquireSessionReference(DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }
}
