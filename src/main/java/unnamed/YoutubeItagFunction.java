/*
 * Wraps a YouTube stream extractor and its context (video id, language and itag type) as a
 * java.util.function.Function, so per-item conversion can run inside a mapping pipeline. The
 * constructor used fixes kind, and kind decides whether the input is treated as a Pair or a
 * JsonObject.
 */
package unnamed;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

import org.schabi.newpipe.extractor.services.youtube.ItagItem;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.utils.Pair;

public final class YoutubeItagFunction implements Function {
    public final int kind;
    public final YoutubeStreamExtractor extractor;
    public final String videoId;
    public final String language;
    public final ItagItem.ItagType itagType;

    /**
     * Picked when the arguments come as two strings and then the type. This sets kind 0, so apply
     * expects a Pair.
     */
    public YoutubeItagFunction(YoutubeStreamExtractor youtubeStreamExtractor, String videoId, String language, ItagItem.ItagType itagType) {
        this.kind = 0;
        this.extractor = youtubeStreamExtractor;
        this.videoId = videoId;
        this.language = language;
        this.itagType = itagType;
    }

    /**
     * Picked when the type comes first, before the two strings. This sets kind 1, so apply expects
     * a JsonObject.
     */
    public YoutubeItagFunction(YoutubeStreamExtractor youtubeStreamExtractor, ItagItem.ItagType itagType, String videoId, String language) {
        this.kind = 1;
        this.extractor = youtubeStreamExtractor;
        this.itagType = itagType;
        this.videoId = videoId;
        this.language = language;
    }

    @Override
    public final Object apply(Object input) {
        // Passing the wrong input type for the kind throws ClassCastException. The two branches
        // also pass the stored fields in different orders.
        switch (this.kind) {
            case 0:
                return YoutubeStreamExtractor.b(this.extractor, this.videoId, this.language, this.itagType, (Pair) input);
            default:
                return YoutubeStreamExtractor.p(this.extractor, this.itagType, this.videoId, this.language, (JsonObject) input);
        }
    }
}
