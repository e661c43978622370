/*
 * Binds two captured values to one of three static extractor helpers so the pair can be passed
 * wherever a java.util.function.Consumer is expected, and each accepted element reaches that
 * helper. The type picks the helper and fixes how first, second and the element are cast: type 0
 * expects a StreamInfoItemsCollector, an ArrayList and JsonObject elements; type 1 a
 * YoutubeChannelExtractor, an ArrayList and String elements; any other type a String, a
 * MultiInfoItemsCollector and JsonObject elements.
 */
package unnamed;

import com.grack.nanojson.JsonObject;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.schabi.newpipe.extractor.MultiInfoItemsCollector;
import org.schabi.newpipe.extractor.services.soundcloud.extractors.SoundcloudPlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMusicSearchExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;

public final class ExtractorResultConsumer implements Consumer {
    public final int type;

    public final Object first;

    public final Object second;

    public ExtractorResultConsumer(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                SoundcloudPlaylistExtractor.a((StreamInfoItemsCollector) this.first, (ArrayList) this.second, (JsonObject) obj);
                return;
            case 1:
                YoutubeChannelExtractor.k((YoutubeChannelExtractor) this.first, (ArrayList) this.second, (String) obj);
                return;
            // Every type other than 0 or 1 lands here, so an unexpected type value is handled as
            // this case rather than rejected.
            default:
                YoutubeMusicSearchExtractor.f((String) this.first, (MultiInfoItemsCollector) this.second, (JsonObject) obj);
                return;
        }
    }
}
