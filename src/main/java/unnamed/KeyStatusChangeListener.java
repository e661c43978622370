/*
 * Bridges the platform MediaDrm key-status callback to an ExoMediaDrm listener. It passes every
 * callback argument, together with the owning FrameworkMediaDrm and the target listener, to one
 * static FrameworkMediaDrm method. The session id array and the key info list are handed on as the
 * same references.
 */
package unnamed;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

import java.util.List;

public final class KeyStatusChangeListener implements MediaDrm.OnKeyStatusChangeListener {

    public final FrameworkMediaDrm frameworkDrm;
    public final ExoMediaDrm.OnKeyStatusChangeListener listener;

    public KeyStatusChangeListener(FrameworkMediaDrm frameworkDrm, ExoMediaDrm.OnKeyStatusChangeListener listener) {
        this.frameworkDrm = frameworkDrm;
        this.listener = listener;
    }

    @Override
    public final void onKeyStatusChange(MediaDrm mediaDrm, byte[] sessionId, List keyInfo, boolean hasNewUsableKey) {
        FrameworkMediaDrm.d(this.frameworkDrm, this.listener, mediaDrm, sessionId, keyInfo, hasNewUsableKey);
    }
}
