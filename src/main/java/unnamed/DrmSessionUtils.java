/*
 * Replaces one DRM session reference with another, acquiring the new session before releasing the
 * old one. The method does nothing when both arguments are the same object, and it skips either
 * side that is null.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;

//unnamed/DrmSessionUtils.java
public abstract class DrmSessionUtils {
    
    public static void replaceSession(DrmSession currentSession, DrmSession newSession) {
        if (currentSession == newSession) {
            return;
        }
        
        if (newSession != null) {
            newSession.acquire(null);
        }
        
        if (currentSession != null) {
            currentSession.release(null);
        }
    }
    
    /**
     * Always reports false, whatever session is passed.
     */
    public static boolean isPlaceholderSession(DrmSession session) {
        return false;
    }
}
