package unnamed;

import com.grack.nanojson.JsonObject;

import java.util.Map;
import java.util.function.Function;

import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampExtractorHelper;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCLiveStreamExtractor;
import org.schabi.newpipe.extractor.services.peertube.PeertubeParsingHelper;
import org.schabi.newpipe.extractor.services.soundcloud.SoundcloudParsingHelper;
import org.schabi.newpipe.extractor.services.youtube.YoutubeDescriptionHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMixPlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.utils.ImageSuffix;
import org.schabi.newpipe.extractor.utils.Utils;

public final class ExtractorMapper implements Function {

    public final int selector;
    public final String argument;

    public ExtractorMapper(String argument, int selector) {
        this.selector = selector;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object input) {
        switch (selector) {
            case 0:
                return BandcampExtractorHelper.c(argument, (ImageSuffix) input);
            case 1:
                return MediaCCCLiveStreamExtractor.d(argument, (JsonObject) input);
            case 2:
                return PeertubeParsingHelper.a(argument, (JsonObject) input);
            case 3:
                return SoundcloudParsingHelper.a(argument, (ImageSuffix) input);
            case 4:
                return Utils.b(argument, (Map.Entry) input);
            case 5:
                return YoutubeDescriptionHelper.e(argument, (String) input);
            case 6:
                return YoutubeMixPlaylistExtractor.c(argument, (ImageSuffix) input);
            case 7:
                return YoutubeStreamExtractor.f(argument, (JsonObject) input);
            default:
                return YoutubeStreamExtractor.d(argument, (JsonObject) input);
        }
    }
}
