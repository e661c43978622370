/*
 * Static handlers for each AudioSink.Listener event. Every method has an empty body, so it ignores
 * its listener and arguments and returns at once.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;

public abstract class AudioSinkDispatch {
    public static void onAudioCapabilitiesChanged(AudioSink.Listener listener) {
    }

    public static void onAudioSessionIdChanged(AudioSink.Listener listener, int i) {
    }

    public static void onAudioSinkError(AudioSink.Listener listener, Exception exception) {
    }

    public static void onOffloadBufferEmptying(AudioSink.Listener listener) {
    }

    public static void onOffloadBufferFull(AudioSink.Listener listener) {
    }

    public static void onSilenceSkipped(AudioSink.Listener listener) {
    }

    /**
     * Like the other handlers, the position value j is received and discarded.
     */
    public static void onPositionAdvancing(AudioSink.Listener listener, long j) {
    }

    /**
     * Both track callbacks receive the AudioTrackConfig but do nothing with it.
     */
    public static void onAudioTrackInitialized(AudioSink.Listener listener, AudioSink.AudioTrackConfig audioTrackConfig) {
    }

    public static void onAudioTrackReleased(AudioSink.Listener listener, AudioSink.AudioTrackConfig audioTrackConfig) {
    }
}
