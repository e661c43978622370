/*
 * Static one-line wrappers over Android AudioTrack, PlaybackParams and StaticLayout.Builder calls,
 * so callers reach these framework methods through a single class; the wrappers hold no state and
 * can be called in any order.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

import java.nio.ByteBuffer;

public abstract class AudioUtils {
    /**
     * Returns the object the setter returns, now set so that a speed or pitch the platform cannot
     * honour makes playback fail rather than be approximated.
     */
    public static PlaybackParams setAudioFallbackModeFail(PlaybackParams playbackParams) {
        return playbackParams.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_FAIL);
    }

    public static int writeBuffer(AudioTrack audioTrack, ByteBuffer byteBuffer, int size, long timestamp) {
        // Non-blocking write, so fewer than size bytes may be written. The return
        // value gives the count actually written.
        return audioTrack.write(byteBuffer, size, AudioTrack.WRITE_NON_BLOCKING, timestamp);
    }

    /**
     * MODE_STREAM means audio is fed by repeated write calls while the track plays, as writeBuffer
     * does, rather than loaded once as a static buffer.
     */
    public static AudioTrack.Builder withStreamTransferMode(AudioTrack.Builder builder) {
        return builder.setTransferMode(AudioTrack.MODE_STREAM);
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    /**
     * The boolean that setPreferredDevice reports is not passed on, so callers cannot tell from
     * this method whether the device was accepted.
     */
    public static void setPreferredOutputDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }
}
