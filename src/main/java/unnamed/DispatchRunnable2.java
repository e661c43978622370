/*
 * Deferred call that carries a target, an int and a payload to one of four static routines chosen
 * by kind. Kind 0 calls DeviceProfileWriter, 1 calls the DRM EventDispatcher, 2 calls
 * HomeActivity.applyAdm with an AdmUtils payload, and any other value calls ListenerSet over a
 * CopyOnWriteArraySet. The two constructors store the same fields and differ only in parameter
 * order.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import com.valraria.android.tv.lvdou.AdmUtils;
import com.valraria.android.tv.ui.activity.HomeActivity;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Where this int goes depends on kind. For kinds 1 and 2 it is passed after the payload, and
     * for kind 0 and the default it sits between target and payload.
     */
    public final int arg;
    public final Object payload;

    public DispatchRunnable2(Object target, int arg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0x0: {
                DeviceProfileWriter.a(((DeviceProfileWriter) this.target), this.arg, this.payload);
                return;
            }
            case 1: {
                int v0 = this.arg;
                DrmSessionEventListener.EventDispatcher.c(((DrmSessionEventListener.EventDispatcher) this.target),
                        ((DrmSessionEventListener) this.payload), v0);
                return;
            }
            case 2: {
                int v1 = this.arg;
                HomeActivity.applyAdm(((HomeActivity) this.target), ((AdmUtils) this.payload), v1);
                return;
            }
            default: {
                ListenerSet.a(
                        ((CopyOnWriteArraySet) this.target),
                        this.arg,
                        ((ListenerSet.Event) this.payload));
            }
        }
    }

    /**
     * Takes the same values in the order target, payload, arg, kind.
     */
    public DispatchRunnable2(Object target, Object payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }
}
