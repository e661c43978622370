/*
 * Static notifiers for an IMediaPlayer listener whose bodies are empty. Timed text, buffering
 * percentage, position and video size with its sample aspect ratio parts are accepted and dropped,
 * and the listener is never called.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public abstract class MediaPlayerListenerNotifier {
    public static void notifyTimedText(IMediaPlayer.Listener listener, IMediaPlayer mp, IjkTimedText text) {}
    public static void notifyBufferingUpdate(IMediaPlayer.Listener listener, IMediaPlayer mp, int percent) {}
    public static void notifyCurrentPosition(IMediaPlayer.Listener listener, IMediaPlayer mp, long position) {}
    public static void notifyVideoSizeChanged(IMediaPlayer.Listener listener, IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {}
}
