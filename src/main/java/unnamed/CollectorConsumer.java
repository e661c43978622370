/*
 * Feeds each item it is given into one MultiInfoItemsCollector, with the kind code deciding how.
 * Kinds 0 and 1 cast the item to a nanojson JsonObject and pass it to static helpers of the
 * media.ccc channel tab extractor and the SoundCloud parsing helper. Any other kind commits it
 * straight to the collector.
 */
package unnamed;

import com.grack.nanojson.JsonObject;

import java.util.function.Consumer;

import org.schabi.newpipe.extractor.InfoItemExtractor;
import org.schabi.newpipe.extractor.MultiInfoItemsCollector;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCChannelTabExtractor;
import org.schabi.newpipe.extractor.services.soundcloud.SoundcloudParsingHelper;

public final class CollectorConsumer implements Consumer {
    public final int kind;
    public final MultiInfoItemsCollector collector;

    public CollectorConsumer(MultiInfoItemsCollector collector, int kind) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0x0: {
                MediaCCCChannelTabExtractor.a(this.collector, ((JsonObject) item));
                return;
            }
            case 1: {
                SoundcloudParsingHelper.b(this.collector, ((JsonObject) item));
                return;
            }
            default: {
                // Here the item must already be an InfoItemExtractor, so a JSON item would fail
                // the cast.
                this.collector.commit(((InfoItemExtractor) item));
            }
        }
    }
}
