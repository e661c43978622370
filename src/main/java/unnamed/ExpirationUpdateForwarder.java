/*
 * Adapts the platform MediaDrm expiration callback to the media3 ExoMediaDrm listener. The
 * FrameworkMediaDrm and the media3 listener are captured once, and every platform callback is
 * handed, together with both of them, to a static FrameworkMediaDrm method.
 */
package unnamed;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

/** 将 MediaDrm 的过期更新桥接到 androidx.media3 的 ExoMediaDrm 接口 */
public final class ExpirationUpdateForwarder implements MediaDrm.OnExpirationUpdateListener {
    public final FrameworkMediaDrm framework;
    public final ExoMediaDrm.OnExpirationUpdateListener listener;

    public ExpirationUpdateForwarder(FrameworkMediaDrm framework, ExoMediaDrm.OnExpirationUpdateListener listener) {
        this.framework = framework;
        this.listener = listener;
    }

    @Override
    public void onExpirationUpdate(MediaDrm mediaDrm, byte[] sessionId, long expirationTimeMs) {
        // The session id array and the expiry time in milliseconds are passed through unchanged.
        FrameworkMediaDrm.a(framework, listener, mediaDrm, sessionId, expirationTimeMs);
    }
}
