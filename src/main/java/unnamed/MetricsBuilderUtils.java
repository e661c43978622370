/*
 * Gives static access to the platform media-metrics builders: one group of methods fills a track
 * change event and the other fills playback metrics. Each setter wrapper passes its value to the
 * builder unchanged and returns nothing, so callers keep their own builder reference. The two
 * player identity methods return the builder so calls can be chained.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

// TrackChangeEvent.Builder 与 PlaybackMetrics.Builder 的静态包装
public abstract class MetricsBuilderUtils {

    /**
     * Values reach the platform setter unchanged; this class does no range checking of its own.
     */
    public static void setTrackChannelCount(TrackChangeEvent.Builder builder, int i) { builder.setChannelCount(i); }

    public static void setTrackAudioSampleRate(TrackChangeEvent.Builder builder, int value) { builder.setAudioSampleRate(value); }

    public static void setTrackContainerMimeType(TrackChangeEvent.Builder builder, String str) { builder.setContainerMimeType(str); }

    public static void setTrackSampleMimeType(TrackChangeEvent.Builder builder, String str) { builder.setSampleMimeType(str); }

    public static void setTrackCodecName(TrackChangeEvent.Builder builder, String str) { builder.setCodecName(str); }

    public static void setTrackBitrate(TrackChangeEvent.Builder builder, int i) { builder.setBitrate(i); }

    public static void setTrackWidth(TrackChangeEvent.Builder builder, int i) { builder.setWidth(i); }

    public static void setTrackHeight(TrackChangeEvent.Builder builder, int i) { builder.setHeight(i); }

    /**
     * Uses a fixed name instead of a caller value, so every report built here carries the same
     * player name.
     */
    public static PlaybackMetrics.Builder setPlayerName(PlaybackMetrics.Builder builder) { return builder.setPlayerName("AndroidXMedia3"); }

    /**
     * Also a fixed constant; changing the player library version will not update this string.
     */
    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) { return builder.setPlayerVersion("1.8.0"); }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int value) { builder.setPlaybackType(value); }

    public static void setDrmType(PlaybackMetrics.Builder builder, int value) { builder.setDrmType(value); }

    public static void setStreamType(PlaybackMetrics.Builder builder, int value) { builder.setStreamType(value); }

    /**
     * The duration is in milliseconds, as the name of the platform setter states.
     */
    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long value) { builder.setMediaDurationMillis(value); }
}
