/*
 * Static fallbacks for an AudioSink that ignore both the sink and every other argument. Seven of
 * the eight methods return void and do nothing. getOffloadSupport always reports offload as
 * unsupported. The class is abstract and holds no state, so callers use it only through its static
 * methods.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import androidx.media3.common.Format;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;
import androidx.media3.exoplayer.audio.AudioSink;

/* Default no-op implementations for AudioSink methods. */
public abstract class AudioSinkDefaults {
    /**
     * The format is never read, so every format, null included, gets the same DEFAULT_UNSUPPORTED
     * answer.
     */
    public static AudioOffloadSupport getOffloadSupport(AudioSink audioSink, Format format) {
        return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
    }

    public static void onSinkReset(AudioSink audioSink) {
    }

    public static void setSinkClock(AudioSink audioSink, Clock clock) {
    }

    public static void setSinkSizes(AudioSink audioSink, int i, int i2) {
    }

    public static void setSinkMode(AudioSink audioSink, int i) {
    }

    public static void setSinkOffset(AudioSink audioSink, long j) {
    }

    public static void setPlayerId(AudioSink audioSink, PlayerId playerId) {
    }

    public static void setPreferredDevice(AudioSink audioSink, AudioDeviceInfo audioDeviceInfo) {
    }
}
