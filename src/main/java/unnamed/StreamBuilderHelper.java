package unnamed;

import java9.util.stream.Stream;

public abstract class StreamBuilderHelper {

    public static Stream.Builder addToBuilder(Stream.Builder target, Object value) {
        target.accept(value);
        return target;
    }
}
