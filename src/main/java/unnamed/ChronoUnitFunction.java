/*
 * A function over time units whose behavior is fixed by kind at construction.
 */
package unnamed;

import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.function.Function;

import org.schabi.newpipe.extractor.timeago.PatternsHolder;

public final class ChronoUnitFunction implements Function {
    public final int kind;

    public ChronoUnitFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // Kind 0 expects a ChronoUnit and returns PatternsHolder.a of it; any other kind expects a
        // Map.Entry keyed by a ChronoUnit and returns that key.
        switch (kind) {
            case 0:
                return PatternsHolder.a((ChronoUnit) input);
            default:
                return (ChronoUnit) ((Map.Entry) input).getKey();
        }
    }
}
