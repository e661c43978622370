/*
 * Static helpers for media3 extractors: one returns an empty immutable list and ignores its
 * argument, the other returns its argument unchanged.
 */
package unnamed;

import androidx.media3.extractor.Extractor;

import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class ExtractorHelpers {
    public static List emptyList(Extractor extractor) {
        return ImmutableList.of();
    }

    public static Extractor identityExtractor(Extractor extractor) {
        return extractor;
    }
}
