/*
 * Provides a static method with an empty body for each HLS interstitial ads loader listener event:
 * timeline, ad playback state, view provider, asset list, load, metadata and interstitial start,
 * end and failure. Each method takes the listener first, then the media item and an untyped
 * object, then event-specific values, and reads none of them.
 */
package unnamed;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;

import java.io.IOException;

/**
 * Every body is empty, so calling any of these changes nothing on the listener or the loader. Code
 * that delegates here reacts to no event.
 */
public abstract class HlsAdsListenerStubs {
    public static void notifyAdPlaybackState(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object obj, AdPlaybackState adPlaybackState) {
    }

    public static void notifyAdViewProvider(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object obj, AdViewProvider adViewProvider) {
    }

    /**
     * The two ints carried by every per-interstitial method are accepted but never read.
     */
    public static void notifyAssetListLoaded(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object obj, int i, int i2, HlsInterstitialsAdsLoader.AssetList assetList) {
    }

    public static void notifyInterstitialEnded(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object obj, int i, int i2) {
    }

    public static void notifyInterstitialFailed(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object obj, int i, int i2, IOException iOException) {
    }

    public static void notifyInterstitialStarted(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object obj, int i, int i2) {
    }

    public static void notifyLoadCompleted(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object obj, int i, int i2) {
    }

    public static void notifyLoadFailed(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object obj, int i, int i2, IOException iOException, boolean z) {
    }

    public static void notifyMetadata(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object obj, int i, int i2, Metadata metadata) {
    }

    public static void notifyTimelineChanged(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object obj, Timeline timeline) {
    }
}
