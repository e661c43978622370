/*
 * Lets a Handler deliver each Message to a static helper of one media3 component picked by type: 0
 * ConcatenatingMediaSource, 1 ConcatenatingMediaSource2, 2 DownloadManager, 3 ListenerSet,
 * anything else PlayerNotificationManager. The helper's boolean is returned unchanged, and under
 * the Handler.Callback contract true tells the Handler the message was handled, so its own
 * handleMessage is skipped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.ui.PlayerNotificationManager;

public final class MessageHandlerCallback implements Handler.Callback {
    public final int type;

    public final Object target;

    public MessageHandlerCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0:
                return ConcatenatingMediaSource.b((ConcatenatingMediaSource) this.target, message);
            case 1:
                return ConcatenatingMediaSource2.b((ConcatenatingMediaSource2) this.target, message);
            case 2:
                return DownloadManager.b((DownloadManager) this.target, message);
            case 3:
                return ListenerSet.b((ListenerSet) this.target, message);
            default:
                return PlayerNotificationManager.a((PlayerNotificationManager) this.target, message);
        }
    }
}
