/*
 * Holds three static value helpers: apply a function to a string, read key "s" from a map, and
 * unwrap an Optional.
 */
package unnamed;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public abstract class DefaultValues {
    public static Object applyFunction(
            String defaultValue,
            Function conv
    ) {
        return conv.apply(defaultValue);
    }

    public static Object getMapOrEmpty(Map map) {
        return map.getOrDefault("s", "");
    }

    public static Object getOptionalOrEmpty(Optional opt) {
        return opt.orElse("");
    }
}
