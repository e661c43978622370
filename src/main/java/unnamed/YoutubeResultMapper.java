/*
 * Maps one parsed JSON value, or another input, to a result through one of thirty static extractor
 * helpers selected by an integer type fixed at construction. The instance holds no state besides
 * that type, so one instance per type can be reused for any number of apply() calls. Each case
 * casts its input to the type its helper expects, and a mismatch throws ClassCastException when
 * apply runs.
 */
package unnamed;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.util.function.Function;

import org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeDescriptionHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeMetaInfoHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelTabExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeCommentsExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMixPlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMusicSearchExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubePlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeSuggestionExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeTrendingExtractor;

public final class YoutubeResultMapper implements Function {
    /**
     * Valid cases are 0 to 29; any other value, including negatives, takes the default branch,
     * which behaves like 29.
     */
    public final int type;

    @Override
    public final Object apply(final Object o) {
        // Most cases expect a JsonObject; the exceptions are case 1, which takes a channel header,
        // case 6, a String, case 7, any Object, and cases 26 and 27, which take a JsonArray.
        switch (this.type) {
            case 29: {
                return YoutubeTrendingExtractor.e((JsonObject)o);
            }
            case 28: {
                return YoutubeTrendingExtractor.h((JsonObject)o);
            }
            case 27: {
                return YoutubeSuggestionExtractor.a((JsonArray)o);
            }
            case 26: {
                // Class.cast returns null for null input and throws ClassCastException for
                // anything that is not a JsonArray, so this case only checks and narrows the type.
                return JsonArray.class.cast(o);
            }
            case 25: {
                return YoutubeStreamInfoItemExtractor.b((JsonObject)o);
            }
            case 24: {
                // Cases 18 to 24 each call a different stream extractor helper on the JsonObject.
                return YoutubeStreamExtractor.l((JsonObject)o);
            }
            case 23: {
                return YoutubeStreamExtractor.e((JsonObject)o);
            }
            case 22: {
                return YoutubeStreamExtractor.t((JsonObject)o);
            }
            case 21: {
                return YoutubeStreamExtractor.o((JsonObject)o);
            }
            case 20: {
                return YoutubeStreamExtractor.i((JsonObject)o);
            }
            case 19: {
                return YoutubeStreamExtractor.n((JsonObject)o);
            }
            case 18: {
                return YoutubeStreamExtractor.m((JsonObject)o);
            }
            case 17: {
                return YoutubePlaylistExtractor.d((JsonObject)o);
            }
            case 16: {
                return YoutubePlaylistExtractor.c((JsonObject)o);
            }
            case 15: {
                return YoutubePlaylistExtractor.g((JsonObject)o);
            }
            case 14: {
                return YoutubeParsingHelper.d((JsonObject)o);
            }
            case 13: {
                return YoutubeParsingHelper.e((JsonObject)o);
            }
            case 12: {
                return YoutubeParsingHelper.a((JsonObject)o);
            }
            case 11: {
                return YoutubeMusicSearchExtractor.a((JsonObject)o);
            }
            case 10: {
                return YoutubeMusicSearchExtractor.c((JsonObject)o);
            }
            case 9: {
                return YoutubeMusicSearchExtractor.d((JsonObject)o);
            }
            case 8: {
                return YoutubeMixPlaylistExtractor.b((JsonObject)o);
            }
            case 7: {
                // Unlike its neighbours, this passes the input without a cast, so any object type
                // reaches the helper.
                return YoutubeMetaInfoHelper.a(o);
            }
            case 6: {
                return YoutubeDescriptionHelper.a((String)o);
            }
            case 5: {
                return YoutubeCommentsExtractor.a((JsonObject)o);
            }
            case 4: {
                return YoutubeChannelTabExtractor.b((JsonObject)o);
            }
            case 3: {
                return YoutubeChannelTabExtractor.d((JsonObject)o);
            }
            case 2: {
                return YoutubeChannelHelper.c((JsonObject)o);
            }
            case 1: {
                // Needs a ChannelHeader instance; passing the JsonObject used by cases 0 and 2
                // throws ClassCastException.
                return YoutubeChannelHelper.b((YoutubeChannelHelper.ChannelHeader)o);
            }
            case 0: {
                return YoutubeChannelHelper.f((JsonObject)o);
            }
            default: {
                // Same call as case 29, so a type of 30 or -1 gives the same result as 29.
                return YoutubeTrendingExtractor.e((JsonObject)o);
            }
        }
    }

    public YoutubeResultMapper(final int type) {
        // Stores the route only; no helper runs until apply is called.
        this.type = type;
    }
}
