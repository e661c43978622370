/*
 * Collects static hooks, one for each audio renderer event, and each takes the listener plus that
 * event's data. Every method body is empty, so calling any of them has no effect: none touches the
 * listener and none returns a value. The parameter lists carry decoder names and timings, sink and
 * codec exceptions, track configs, underrun sizes, a session id, a skip-silence flag, a position
 * and a format change.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

//unnamed/AudioRendererEventDispatch.java
public abstract class AudioRendererEventDispatch {
    
    public static void dispatchDecoderInitialized(AudioRendererEventListener audioListener, String decoderClassName, long elapsedMs, long durationMs) {
    }
    
    public static void dispatchAudioSinkError(AudioRendererEventListener audioListener, Exception exception) {
    }
    
    public static void dispatchAudioTrackInitialized(AudioRendererEventListener audioListener, AudioSink.AudioTrackConfig config) {
    }
    
    public static void dispatchAudioTrackReleased(AudioRendererEventListener audioListener, AudioSink.AudioTrackConfig config) {
    }
    
    /**
     * Both trailing values are long milliseconds, so swapping them still compiles; callers must
     * keep the declared order of buffer size, buffer duration and start time.
     */
    public static void dispatchAudioUnderrun(AudioRendererEventListener audioListener, int bufferSize, long bufferDurationMs, long sinkStartTimeMs) {
    }
    
    public static void dispatchDecoderReleased(AudioRendererEventListener audioListener, String decoderClassName) {
    }
    
    public static void dispatchAudioEnabled(AudioRendererEventListener audioListener, DecoderCounters counters) {
    }
    
    public static void dispatchAudioCodecError(AudioRendererEventListener audioListener, Exception exception) {
    }
    
    public static void dispatchAudioSessionIdChanged(AudioRendererEventListener audioListener, int sessionId) {
    }
    
    public static void dispatchSkipSilenceEnabledChanged(AudioRendererEventListener audioListener, boolean skipSilence) {
    }
    
    public static void dispatchPositionAdvancing(AudioRendererEventListener audioListener, long positionMs) {
    }
    
    /**
     * Takes the reuse evaluation together with the new format, the same pairing that
     * AnalyticsEventInvoker5 carries.
     */
    public static void dispatchInputFormatChanged(AudioRendererEventListener audioListener, Format format, DecoderReuseEvaluation reuseEvaluation) {
    }
    
    public static void dispatchDisabled(AudioRendererEventListener audioListener, DecoderCounters counters) {
    }
}
