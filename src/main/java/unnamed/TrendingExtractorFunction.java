/*
 * Exposes four trending-page extractor routines as one java.util.function.Function, the routine
 * being chosen by the index given at construction.
 */
package unnamed;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeTrendingExtractor;

// 按索引分派到 YoutubeTrendingExtractor 的转换函数
public final class TrendingExtractorFunction implements Function {
    public final int index;

    public TrendingExtractorFunction(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object arg) {
        // The cast happens before the switch, so a non-JsonObject argument fails with
        // ClassCastException whatever the index.
        JsonObject ctx = (JsonObject) arg;
        switch (index) {
            case 0: return YoutubeTrendingExtractor.i(ctx);
            case 1: return YoutubeTrendingExtractor.l(ctx);
            case 2: return YoutubeTrendingExtractor.k(ctx);
            // Index 3 and every other unlisted value run this routine.
            default: return YoutubeTrendingExtractor.j(ctx);
        }
    }
}
