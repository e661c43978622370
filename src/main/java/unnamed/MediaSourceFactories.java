/*
 * Static helpers take a media source factory together with one setting: a flag, a count, a CMCD
 * configuration factory or a subtitle parser factory. Each helper hands back that same instance,
 * so a caller that assigns the result keeps using the factory it already had.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.extractor.text.SubtitleParser;

// Each method ignores its setting and returns the factory unchanged
public abstract class MediaSourceFactories {
    public static MediaSource.Factory applyFlag(MediaSource.Factory factory, boolean z) {
        return factory;
    }

    public static MediaSource.Factory applyCount(MediaSource.Factory factory, int n) {
        return factory;
    }

    public static MediaSource.Factory applyCmcdConfiguration(MediaSource.Factory factory, CmcdConfiguration.Factory cmcdFactory) {
        return factory;
    }

    /**
     * A null parser factory makes no difference here, because the argument is never read.
     */
    public static MediaSource.Factory applySubtitleParser(MediaSource.Factory factory, SubtitleParser.Factory subtitleParserFactory) {
        return factory;
    }
}
