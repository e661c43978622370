/*
 * Static helpers for a media3 ExtractorsFactory. Three of them return the factory they receive
 * without applying the flag, flags or subtitle parser factory passed in.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public abstract class ExtractorsFactoryHelpers {
    /**
     * The uri and map are not read; the result is whatever the factory's no-argument
     * createExtractors returns.
     */
    public static Extractor[] createExtractors(ExtractorsFactory extractorsFactory, Uri uri, Map map) {
        return extractorsFactory.createExtractors();
    }

    public static Extractor[] emptyExtractors() {
        // Returns a new zero-length array on each call, so callers get no extractors.
        return new Extractor[0];
    }

    public static ExtractorsFactory withFlag(ExtractorsFactory extractorsFactory, boolean enabled) {
        return extractorsFactory;
    }

    public static ExtractorsFactory withFlags(ExtractorsFactory extractorsFactory, int flags) {
        return extractorsFactory;
    }

    public static ExtractorsFactory withSubtitleParser(ExtractorsFactory extractorsFactory, SubtitleParser.Factory factory) {
        return extractorsFactory;
    }
}
