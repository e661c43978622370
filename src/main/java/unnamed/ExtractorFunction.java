/*
 * Packs 30 unrelated one-argument conversions into a single java.util.function.Function type. The
 * index stored at construction picks the conversion, so an instance always applies the same one.
 * The conversions cover Material dynamic colours, NewPipe extractor helpers for YouTube, PeerTube
 * and media.ccc JSON, media formats, dates, regex compilation and table building. The caller must
 * pass an argument of the type the chosen case casts to.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

import org.mozilla.javascript.NativeConsole;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.localization.DateWrapper;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCLiveStreamExtractor;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCRecentKioskExtractor;
import org.schabi.newpipe.extractor.services.peertube.extractors.PeertubeStreamExtractor;
import org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelExtractor;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.utils.Parser;

// 按索引分派到各库中的转换函数
public final class ExtractorFunction implements Function {
    /**
     * Indexes 0 to 28 each have their own case; any other value, negative included, reaches the
     * default case.
     */
    public final int index;

    public ExtractorFunction(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object arg) {
        // Each case casts arg before calling its target, so an argument that does not match the
        // index throws ClassCastException before the target runs.
        switch (index) {
            case 0: return MaterialDynamicColors.P1((DynamicScheme) arg);
            case 1: return MaterialDynamicColors.h1((DynamicScheme) arg);
            case 2: return MediaCCCLiveStreamExtractor.b((JsonObject) arg);
            case 3: return MediaCCCLiveStreamExtractor.e((JsonObject) arg);
            // Cases 4, 6, 8, 9 and 10 call an accessor on the argument itself instead of a static
            // helper.
            case 4: return ((StreamInfoItem) arg).getUploadDate();
            // Builds a new extractor from the JSON object on each call instead of reading a value
            // from it.
            case 5: return new MediaCCCRecentKioskExtractor((JsonObject) arg);
            case 6: return ((DateWrapper) arg).offsetDateTime();
            case 7: return MediaFormat.e((MediaFormat) arg);
            case 8: return ((MediaFormat) arg).getMimeType();
            case 9: return ((MediaFormat) arg).getName();
            case 10: return ((MediaFormat) arg).getSuffix();
            case 11: return NativeConsole.a((String) arg);
            case 12: return Parser.e((String) arg);
            case 13: return Parser.d((String[]) arg);
            case 14: return Parser.c((String[]) arg);
            case 15: return PeertubeStreamExtractor.b((JsonObject) arg);
            // The cast makes a non-String entry key fail here rather than further down the stream.
            case 16: return (String) ((Map.Entry) arg).getKey();
            // Finishes the accumulated builder; building an ImmutableTable rejects duplicate row
            // and column pairs.
            case 17: return ((ImmutableTable.Builder) arg).build();
            // The pattern is compiled again on every call; an invalid expression throws
            // PatternSyntaxException.
            case 18: return Pattern.compile((String) arg);
            case 19: return YoutubeChannelExtractor.d((JsonObject) arg);
            case 20: return YoutubeChannelExtractor.e((JsonObject) arg);
            case 21: return YoutubeChannelExtractor.i((YoutubeChannelHelper.ChannelHeader) arg);
            case 22: return YoutubeParsingHelper.getImagesFromThumbnailsArray((JsonArray) arg);
            // String.class.cast returns null unchanged and throws ClassCastException for any
            // non-String value.
            case 23: return (String) String.class.cast(arg);
            case 24: return YoutubeChannelExtractor.j((YoutubeChannelHelper.ChannelHeader) arg);
            case 25: return YoutubeChannelHelper.a((JsonObject) arg);
            case 26: return YoutubeChannelHelper.l((JsonObject) arg);
            case 27: return YoutubeChannelHelper.e((JsonObject) arg);
            case 28: return YoutubeChannelHelper.h((JsonObject) arg);
            // Index 29 and every other index not listed above arrive here.
            default: return YoutubeChannelHelper.k((JsonObject) arg);
        }
    }
}
