package unnamed;

import java9.util.stream.IntStream;

public abstract class IntStreamBuilders {
  /** Adds the element to the builder and returns the same builder. */
  public static IntStream.Builder of(IntStream.Builder builder, int element) {
    // Returning the same builder lets calls chain on one instance.
    builder.accept(element);
    return builder;
  }
}
