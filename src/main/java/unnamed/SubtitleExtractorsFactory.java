/*
 * An ExtractorsFactory for one container format that carries a SubtitleParser.Factory into its
 * extractors. Kind 0 selects fragmented MP4, 1 Matroska, 2 MP4, and any other value MPEG-TS. Only
 * createExtractors() is resolved here. The setters and the URI-aware createExtractors go through
 * ExtractorsFactoryHelpers, which receives this instance.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

import java.util.Map;

public final class SubtitleExtractorsFactory implements ExtractorsFactory {
    public final int kind;
    public final SubtitleParser.Factory factory;

    public SubtitleExtractorsFactory(SubtitleParser.Factory factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final Extractor[] createExtractors() {
        // The no-argument path returns whatever array the format's static method builds from the
        // stored parser factory.
        switch (this.kind) {
            case 0:
                return FragmentedMp4Extractor.a(factory);
            case 1:
                return MatroskaExtractor.a(factory);
            case 2:
                return Mp4Extractor.b(factory);
            // Any kind other than 0, 1 or 2, including negatives, falls through to the
            // transport-stream extractor.
            default:
                 return TsExtractor.b(factory);
        }
    }

    @Override
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecFlags) {
        int kind = this.kind;
        // Returns the helper's factory rather than this object, so callers must keep using the
        // returned value.
        return ExtractorsFactoryHelpers.withFlags(this, codecFlags);
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        int kind = this.kind;
        return ExtractorsFactoryHelpers.withFlag(this, enabled);
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        int kind = this.kind;
        // The stored factory field is final. The replacement parser factory goes to the helper
        // with this instance, and the helper's result is what callers should keep.
        return ExtractorsFactoryHelpers.withSubtitleParser(this, subtitleParserFactory);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        int kind = this.kind;
        // This overload's result depends on the helper, which gets the URI and headers together
        // with this factory.
        return ExtractorsFactoryHelpers.createExtractors(this, uri, responseHeaders);
    }
}
