/*
 * Builds a MediaSessionManager.RemoteUserInfo from a package name, process id and user id, passing
 * the three values to its constructor in that order.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public abstract class MediaSessionHelper {

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(
            final String packageName,
            final int pid,
            final int uid
    ) {
        final MediaSessionManager.RemoteUserInfo remoteUserInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
        return remoteUserInfo;
    }
}
