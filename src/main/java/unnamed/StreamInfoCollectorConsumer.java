/*
 * Consumer that commits each extractor it receives into a StreamInfoItemsCollector, so a forEach
 * over extractors fills the collector. Type 0 expects MediaCCCRecentKioskExtractor items and any
 * other type YoutubeStreamInfoItemExtractor items.
 */
package unnamed;

import java.util.function.Consumer;

import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCRecentKioskExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;

public final class StreamInfoCollectorConsumer implements Consumer {
    public final int type;
    public final StreamInfoItemsCollector collector;

    public StreamInfoCollectorConsumer(StreamInfoItemsCollector streamInfoItemsCollector, int i) {
        this.type = i;
        this.collector = streamInfoItemsCollector;
    }

    @Override
    public final void accept(Object obj) {
        // The element must match the type's cast, or ClassCastException is thrown before commit is
        // reached.
        switch (this.type) {
            case 0:
                this.collector.commit((MediaCCCRecentKioskExtractor) obj);
                return;
            default:
                this.collector.commit((YoutubeStreamInfoItemExtractor) obj);
                return;
        }
    }
}
