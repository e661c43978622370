// Stand-in for the com.android.cast DLNA library's renderer service (library not served). No UPnP
// device is announced here, so no phone can find or control the TV; the class only keeps what the
// app tells the renderer: the cast screen's transport state (PLAYING, PAUSED_PLAYBACK, STOPPED),
// which the real service passes on to the sending phone.
package com.android.cast.dlna.dmr;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DLNARendererService extends Service {

    private static volatile String transportState = "NO_MEDIA_PRESENT";

    public static void notifyTransportState(String state) {
        transportState = state;
    }

    public static String getTransportState() {
        return transportState;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
