/*
 * Offers static pass-through methods over an HlsExtractorFactory. Each returns its factory or
 * format argument unchanged and ignores the other parameters, so the parser factory, the flag and
 * the mode have no effect.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.extractor.text.SubtitleParser;

//unnamed/HlsExtractorFactoryDecorators.java
public abstract class HlsExtractorFactoryDecorators {
    
    public static HlsExtractorFactory withSubtitleParserFactory(HlsExtractorFactory factory, SubtitleParser.Factory parserFactory) {
        return factory;
    }
    
    public static Format withFormat(HlsExtractorFactory factory, Format format) {
        return format;
    }
    
    public static HlsExtractorFactory withFlag(HlsExtractorFactory factory, boolean enabled) {
        return factory;
    }
    
    public static HlsExtractorFactory withMode(HlsExtractorFactory factory, int mode) {
        return factory;
    }
}
