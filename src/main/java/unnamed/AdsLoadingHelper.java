/*
 * Supplies a static ads-deferral check that ignores its loader, media source and timeline and
 * returns false on every call.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

public abstract class AdsLoadingHelper {
    public static boolean shouldDeferAds(
            AdsLoader adsLoader,
            AdsMediaSource source,
            Timeline timeline
    )  {
        return false;
    }
}
