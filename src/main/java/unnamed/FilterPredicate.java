/*
 * java.util.function Predicate whose test runs one of thirty checks chosen by selector. Most
 * checks are static helpers from the NewPipe extractor, applied to JsonObject, JsonArray, String
 * or other parsed values, and a few are inline null or type tests. Each instance keeps one
 * selector for its lifetime, so each check can be handed to a stream filter as its own object.
 */
package unnamed;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.util.Map;
import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampChannelExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampExtractorHelper;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCLiveStreamExtractor;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCRecentKiosk;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCRecentKioskExtractor;
import org.schabi.newpipe.extractor.services.peertube.PeertubeParsingHelper;
import org.schabi.newpipe.extractor.services.soundcloud.extractors.SoundcloudStreamExtractor;
import org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeMetaInfoHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelTabExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeCommentsExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMixOrPlaylistLockupInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMusicSearchExtractor;
import org.schabi.newpipe.extractor.utils.Parser;
import org.schabi.newpipe.extractor.utils.Utils;

public final class FilterPredicate implements Predicate {
    /**
     * Values 0 through 28 pick a listed case. Any other value, negatives included, uses the
     * default String check.
     */
    public final int selector;

    public FilterPredicate(final int selector) {
        this.selector = selector;
    }

    @Override
    public boolean test(final Object obj) {
        // Every case except 2, 13 and 22 casts obj to the type it expects. A non-null value of
        // another type throws ClassCastException instead of returning false, so a filter must only
        // see elements of that case's type.
        switch (selector) {
            case 0: return BandcampChannelExtractor.d((String) obj);
            // Cases 1 and 20 cast only to fix the type and then test for null. A null passes the
            // cast and returns false, but a non-null value of another type still throws.
            case 1: return (Element) obj != null;
            // Cases 2 and 13 use instanceof, which returns false for null and for other types
            // instead of throwing. This lets them filter mixed elements.
            case 2: return obj instanceof JsonObject;
            case 3: return BandcampExtractorHelper.d((String) obj);
            case 4: return MediaCCCLiveStreamExtractor.a((Map.Entry) obj);
            case 5: return MediaCCCRecentKiosk.a((MediaCCCRecentKioskExtractor) obj);
            case 6: return Parser.b((String[]) obj);
            case 7: return PeertubeParsingHelper.b((JsonObject) obj);
            case 8: return SoundcloudStreamExtractor.a((JsonObject) obj);
            case 9: return TimeAgoParser.b((Long) obj);
            case 10: return Utils.c((String) obj);
            case 11: return YoutubeChannelExtractor.c((JsonObject) obj);
            case 12: return YoutubeChannelExtractor.a((JsonArray) obj);
            case 13: return obj instanceof String;
            case 14: return YoutubeChannelHelper.d((JsonObject) obj);
            case 15: return YoutubeChannelHelper.i((JsonObject) obj);
            case 16: return YoutubeChannelHelper.g((JsonObject) obj);
            case 17: return YoutubeChannelTabExtractor.g((JsonObject) obj);
            case 18: return YoutubeChannelTabExtractor.c((JsonObject) obj);
            case 19: return YoutubeChannelTabExtractor.i((JsonObject) obj);
            case 20: return (JsonObject) obj != null;
            case 21: return YoutubeCommentsExtractor.d((JsonObject) obj);
            // The only case that passes obj uncast, so the type check, if any, is left to the
            // helper.
            case 22: return YoutubeMetaInfoHelper.b(obj);
            case 23: return YoutubeMixOrPlaylistLockupInfoItemExtractor.d((JsonObject) obj);
            case 24: return YoutubeMixOrPlaylistLockupInfoItemExtractor.c((JsonObject) obj);
            case 25: return YoutubeMusicSearchExtractor.e((JsonObject) obj);
            case 26: return YoutubeMusicSearchExtractor.b((JsonObject) obj);
            case 27: return YoutubeParsingHelper.b((JsonObject) obj);
            case 28: return YoutubeParsingHelper.i((JsonObject) obj);
            // The default branch needs obj to be a String or null.
            default: return YoutubeParsingHelper.j((String) obj);
        }
    }
}
