/*
 * Defers one of six static calls on a stored string until get is invoked, with type choosing the
 * call. Localization.a, MediaCCCStreamExtractor.a, NewPipe.a, SubtitlesStream.a and
 * TimeAgoParser.c take types 0 to 4. Every other type, including negative ones, goes to
 * TimeAgoParser.d.
 */
package unnamed;

import java.util.function.Supplier;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.localization.TimeAgoParser;
import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCStreamExtractor;
import org.schabi.newpipe.extractor.stream.SubtitlesStream;

public final class ExtractorSupplier implements Supplier {
    public final int type;
    public final String value;

    public ExtractorSupplier(String str, int i) {
        this.type = i;
        this.value = str;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return Localization.a(this.value);
            case 1:
                return MediaCCCStreamExtractor.a(this.value);
            case 2:
                return NewPipe.a(this.value);
            case 3:
                return SubtitlesStream.a(this.value);
            case 4:
                return TimeAgoParser.c(this.value);
            default:
                return TimeAgoParser.d(this.value);
        }
    }
}
