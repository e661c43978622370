/*
 * Packs many one-argument conversions into a single Guava Function, chosen by an integer code
 * fixed at construction. Most codes turn a media object into a Bundle or rebuild one from a
 * Bundle. Others call static helpers, take range bounds, open an iterator or copy a collection.
 * apply casts its argument to the type its code expects, so a mismatched input throws
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaExtractorCompat;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Range;
import com.google.common.net.MediaType;
import com.google.common.util.concurrent.ClosingFuture;

import java.util.Collection;

public final class ConverterFunction implements Function {
    /**
     * Codes 0 to 28 each have their own branch. Any other value, negative ones included, reaches
     * the default Format.fromBundle branch.
     */
    public final int kind;

    public ConverterFunction(int i) {
        this.kind = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return BundledExtractorsAdapter.a((Extractor) obj);
            case 1:
                return ClosingFuture.Combiner.a((ClosingFuture) obj);
            // Codes 2 and 5 produce two different Bundle forms of a Cue, serializable and
            // binder-based, while code 4 reads a Cue back from a Bundle.
            case 2:
                return ((Cue) obj).toSerializableBundle();
            case 3:
                return CueGroup.a((Cue) obj);
            case 4:
                return Cue.fromBundle((Bundle) obj);
            case 5:
                return ((Cue) obj).toBinderBasedBundle();
            case 6:
                return DefaultGainProvider.Builder.b((Pair) obj);
            // Codes 7 to 10 work in pairs: 7 and 9 write and read a TrackGroupArray, and 8 and 10
            // do the same for a selection override.
            case 7:
                return ((TrackGroupArray) obj).toBundle();
            case 8:
                return ((DefaultTrackSelector.SelectionOverride) obj).toBundle();
            case 9:
                return TrackGroupArray.fromBundle((Bundle) obj);
            case 10:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) obj);
            // Builds a new collector on each call, so applying the function twice yields two
            // separate collectors.
            case 11:
                return new DefaultAnalyticsCollector((Clock) obj);
            // Returns the Iterable's own iterator, not a copy of its elements.
            case 12:
                return ((Iterable) obj).iterator();
            case 13:
                return ((Label) obj).toBundle();
            case 14:
                return Label.fromBundle((Bundle) obj);
            case 15:
                return Format.a((Label) obj);
            case 16:
                return ((Range) obj).upperBound();
            // Codes 17 and 18 both return the lower bound, and only 16 returns the upper bound.
            // Guava throws IllegalStateException when the range has no bound on that side.
            case 17:
                return ((Range) obj).lowerBound();
            case 18:
                return ((Range) obj).lowerBound();
            case 19:
                return MediaExtractorCompat.a((Extractor) obj);
            // Codes 20 to 23 also work in pairs: 20 and 22 write and read a StreamKey, and 21 and
            // 23 do the same for a subtitle configuration.
            case 20:
                return ((StreamKey) obj).toBundle();
            case 21:
                return ((MediaItem.SubtitleConfiguration) obj).toBundle();
            case 22:
                return StreamKey.fromBundle((Bundle) obj);
            case 23:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) obj);
            case 24:
                return MediaType.a((String) obj);
            // Guava's copyOf rejects null elements with NullPointerException.
            case 25:
                return ImmutableMultiset.copyOf((Collection) obj);
            case 26:
                return Mp4Extractor.a((Track) obj);
            case 27:
                return Timeline.Window.fromBundle((Bundle) obj);
            case 28:
                return Timeline.Period.fromBundle((Bundle) obj);
            // Code 29 and any unlisted code end here.
            default:
                return Format.fromBundle((Bundle) obj);
        }
    }
}
