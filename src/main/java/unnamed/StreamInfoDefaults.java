/*
 * Fixed fallback values for a StreamInfoItemExtractor: null text, an empty list and false, each
 * ignoring the extractor passed in.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;

public abstract class StreamInfoDefaults {
    public static String getNullText(StreamInfoItemExtractor streamInfoItemExtractor) {
        return null;
    }

    public static List getEmptyList(StreamInfoItemExtractor streamInfoItemExtractor) {
        // Collections.emptyList is immutable, so callers cannot add to it.
        return Collections.emptyList();
    }

    public static boolean isDefaultFlag(StreamInfoItemExtractor streamInfoItemExtractor) {
        return false;
    }
}
