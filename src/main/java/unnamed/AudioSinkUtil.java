/*
 * Maps a channel count to an AudioTrack channel configuration by delegating to Media3's
 * Util.getAudioTrackChannelConfig.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public abstract class AudioSinkUtil {
    public static int getChannelConfig(DefaultAudioSink.AudioTrackProvider audioTrackProvider, int channelCount) {
        return Util.getAudioTrackChannelConfig(channelCount);
    }
}
