package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The extractors for special live addresses, picked by the address's scheme.
 */
public final class SourceManager {
    private final List<UrlExtractor> extractors = Arrays.asList(new ParseExtractor());

    /**
     * The extractor for the address's scheme, or null when the address plays as it is.
     */
    public UrlExtractor getExtractor(String url) {
        String scheme = UriUtils.getScheme(url);
        for (UrlExtractor extractor : extractors) if (extractor.match(scheme)) return extractor;
        return null;
    }

    /**
     * Stops whatever the extractors still run for the previous channel.
     */
    public void reset() {
        for (UrlExtractor extractor : extractors) extractor.stop();
    }
}
