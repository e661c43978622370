/*
 * Binds an OfflineLicenseHelper, a DrmSession and a SettableFuture so that one of the helper's
 * static routines can run later as a Runnable. Type 0 calls e, type 1 calls a and any other value
 * calls c, each receiving session, helper and future in that order.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;

public final class OfflineLicenseRunnable implements Runnable {
    public final OfflineLicenseHelper helper;
    public final int type;
    public final SettableFuture future;
    public final DrmSession session;

    /**
     * Takes the session first, unlike the other constructor, and always fixes the type at 1.
     */
    public OfflineLicenseRunnable(DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture) {
        this.type = 1;
        this.helper = offlineLicenseHelper;
        this.session = drmSession;
        this.future = settableFuture;
    }

    /**
     * Takes the type explicitly, so this is the only way to reach e or c.
     */
    public OfflineLicenseRunnable(OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture, DrmSession drmSession, int i) {
        this.type = i;
        this.helper = offlineLicenseHelper;
        this.future = settableFuture;
        this.session = drmSession;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                OfflineLicenseHelper.e(this.session, this.helper, this.future);
                return;
            case 1:
                SettableFuture settableFuture = this.future;
                OfflineLicenseHelper offlineLicenseHelper = this.helper;
                OfflineLicenseHelper.a(this.session, offlineLicenseHelper, settableFuture);
                return;
            default:
                OfflineLicenseHelper.c(this.session, this.helper, this.future);
                return;
        }
    }
}
