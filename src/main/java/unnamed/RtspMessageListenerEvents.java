/*
 * Gives RtspMessageChannel.MessageListener two no-op error bodies as static methods taking the
 * listener first; both ignore the exception, and the second also ignores the message list.
 */
package unnamed;

import androidx.media3.exoplayer.rtsp.RtspMessageChannel;

import java.util.List;

public abstract class RtspMessageListenerEvents {

    public static void onChannelError(RtspMessageChannel.MessageListener _this, Exception error) {
    }

    public static void onChannelErrorWithMessages(RtspMessageChannel.MessageListener _this, List list, Exception error) {
    }
}
