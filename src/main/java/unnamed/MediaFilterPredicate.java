/*
 * Puts twelve string-keyed tests behind one java.util.function.Predicate, so a String can be bound
 * now and checked against many elements later. The constructor stores the String and a type. test
 * casts its argument to the kind that branch expects (JsonObject, MediaFormat, StreamingService or
 * Map.Entry) and returns the boolean from the matching static helper in the extractor library.
 */
package unnamed;

import com.grack.nanojson.JsonObject;

import java.util.Map;
import java.util.function.Predicate;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCLiveStreamExtractor;
import org.schabi.newpipe.extractor.services.peertube.linkHandler.PeertubeTrendingLinkHandlerFactory;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelTabExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeCommentsExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;

public final class MediaFilterPredicate implements Predicate {
    public final int type;
    /**
     * Passed as the first argument to every helper; the predicate never changes it.
     */
    public final String value;

    public MediaFilterPredicate(String str, int i) {
        this.type = i;
        this.value = str;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                return MediaCCCLiveStreamExtractor.g(this.value, (JsonObject) obj);
            case 1:
                return MediaCCCLiveStreamExtractor.j(this.value, (JsonObject) obj);
            case 2:
                return MediaFormat.a(this.value, (MediaFormat) obj);
            case 3:
                return MediaFormat.d(this.value, (MediaFormat) obj);
            case 4:
                return MediaFormat.b(this.value, (MediaFormat) obj);
            case 5:
                return NewPipe.d(this.value, (StreamingService) obj);
            case 6:
                return PeertubeTrendingLinkHandlerFactory.a(this.value, (Map.Entry) obj);
            case 7:
                return YoutubeChannelTabExtractor.f(this.value, (JsonObject) obj);
            case 8:
                return YoutubeCommentsExtractor.b(this.value, (JsonObject) obj);
            case 9:
                return YoutubeParsingHelper.f(this.value, (JsonObject) obj);
            case 10:
                return YoutubeParsingHelper.c(this.value, (JsonObject) obj);
            default:
                return YoutubeStreamExtractor.j(this.value, (JsonObject) obj);
        }
    }
}
