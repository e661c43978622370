/*
 * Holds no-op bodies for Player.Listener callbacks as static methods that take the listener as an
 * explicit first argument, so a listener can route any event it ignores here. No method reads its
 * arguments, touches state or returns a value, so every call completes without effect, whatever
 * the arguments, including null. Being abstract with no instance members, the class cannot be
 * instantiated itself; callers use only its static methods.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

public abstract class PlayerListenerEvents {

    public static void onMaxSeekToPreviousPositionChanged(Player.Listener _this, long maxSeekToPreviousPositionMs) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.Listener _this, int playbackSuppressionReason) {
    }

    public static void onSeekBackIncrementChanged(Player.Listener _this, long seekBackIncrementMs) {
    }

    public static void onSeekForwardIncrementChanged(Player.Listener _this, long seekForwardIncrementMs) {
    }

    public static void onIsLoadingChanged(Player.Listener _this, boolean isLoading) {
    }

    public static void onIsPlayingChanged(Player.Listener _this, boolean isPlaying) {
    }

    public static void onSurfaceSizeChanged(Player.Listener _this, int width, int height) {
    }

    public static void onTimelineChanged(Player.Listener _this, Timeline timeline, int reason) {
    }

    public static void onTrackSelectionParametersChanged(Player.Listener _this, TrackSelectionParameters parameters) {
    }

    public static void onTracksChanged(Player.Listener _this, Tracks tracks) {
    }

    public static void onVideoSizeChanged(Player.Listener _this, VideoSize videoSize) {
    }

    public static void onVolumeChanged(Player.Listener _this, float volume) {
    }

    public static void onAudioAttributesChanged(Player.Listener _this, AudioAttributes audioAttributes) {
    }

    public static void onRepeatModeChanged(Player.Listener _this, int repeatMode) {
    }

    public static void onAvailableCommandsChanged(Player.Listener _this, Player.Commands availableCommands) {
    }

    /**
     * There are two onCues overloads. A call passing a CueGroup binds here and one passing a List
     * binds to the next method; both do nothing.
     */
    public static void onCues(Player.Listener _this, CueGroup cueGroup) {
    }

    public static void onCues(Player.Listener _this, List list) {
    }

    public static void onDeviceInfoChanged(Player.Listener _this, DeviceInfo deviceInfo) {
    }

    /**
     * The volume and the mute flag arrive together and are both dropped.
     */
    public static void onDeviceVolumeChanged(Player.Listener _this, int volume, boolean muted) {
    }

    /**
     * Takes the player and the batch of events together and ignores both, so no per-event handling
     * happens from this body.
     */
    public static void onEvents(Player.Listener _this, Player player, Player.Events events) {
    }

    public static void onShuffleModeEnabledChanged(Player.Listener _this, boolean shuffleModeEnabled) {
    }

    public static void onSkipSilenceEnabledChanged(Player.Listener _this, boolean skipSilenceEnabled) {
    }

    public static void onPlayingChanged(Player.Listener _this, boolean isPlaying) {
    }

    public static void onMediaItemTransition(Player.Listener _this, MediaItem mediaItem, int reason) {
    }

    public static void onMediaMetadataChanged(Player.Listener _this, MediaMetadata mediaMetadata) {
    }

    public static void onMetadata(Player.Listener _this, Metadata metadata) {
    }

    public static void onPlayWhenReadyChanged(Player.Listener _this, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackParametersChanged(Player.Listener _this, PlaybackParameters playbackParameters) {
    }

    public static void onPlaybackStateChanged(Player.Listener _this, int playbackState) {
    }

    public static void onAudioSessionIdChanged(Player.Listener _this, int audioSessionId) {
    }

    /**
     * Neither this nor onPlayerErrorChanged rethrows or logs, so an error routed to either is
     * silently dropped.
     */
    public static void onPlayerError(Player.Listener _this, PlaybackException error) {
    }

    public static void onPlayerErrorChanged(Player.Listener _this, PlaybackException error) {
    }

    /**
     * Receives play-when-ready and playback state in one call, separately from
     * onPlayWhenReadyChanged and onPlaybackStateChanged; all three are empty, so routing to any
     * combination of them changes nothing.
     */
    public static void onPlayerStateChanged(Player.Listener _this, boolean playWhenReady, int playbackState) {
    }

    public static void onPlaylistMetadataChanged(Player.Listener _this, MediaMetadata mediaMetadata) {
    }

    public static void onMediaItemIndexChanged(Player.Listener _this, int currentItemIndex) {
    }

    /**
     * Both PositionInfo values and the reason are ignored, and no position is kept between calls.
     */
    public static void onPositionDiscontinuity(Player.Listener _this, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public static void onRenderedFirstFrame(Player.Listener _this) {
    }
}
