package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

import java.nio.ByteBuffer;

public abstract class AudioUtils {
    public static PlaybackParams setAudioFallbackModeFail(PlaybackParams playbackParams) {
        // Mode 2 is PlaybackParams.AUDIO_FALLBACK_MODE_FAIL.
        return playbackParams.setAudioFallbackMode(2);
    }

    public static int writeBuffer(AudioTrack audioTrack, ByteBuffer byteBuffer, int i, long j) {
        // Write mode 1 is WRITE_NON_BLOCKING, so fewer than i bytes may be written. The return
        // value gives the count actually written.
        return audioTrack.write(byteBuffer, i, 1, j);
    }

    public static AudioTrack.Builder withStreamTransferMode(AudioTrack.Builder builder) {
        // Mode 1 is AudioTrack.MODE_STREAM.
        return builder.setTransferMode(1);
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static void setPreferredOutputDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }
}
