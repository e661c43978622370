/*
 * Adds one value to a double stream builder and returns that same builder so calls can chain.
 */
package unnamed;

import java9.util.stream.DoubleStream;

public abstract class DoubleStreamBuilders {
    public static DoubleStream.Builder addDouble(DoubleStream.Builder builder, double d) {
        builder.accept(d);
        return builder;
    }
}
