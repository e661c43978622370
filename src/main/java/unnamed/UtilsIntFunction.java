/*
 * IntFunction that forwards each int to the static Utils.a and returns its result.
 */
package unnamed;

import java.util.function.IntFunction;

import org.schabi.newpipe.extractor.utils.Utils;

public final class UtilsIntFunction implements IntFunction {
    @Override
    public final Object apply(int value) {
        return Utils.a(value);
    }
}
