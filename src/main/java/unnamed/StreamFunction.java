/*
 * A java9 Function that applies a stored BiConsumer to a value through one of four static Stream
 * helpers picked by mode. andThen and compose pass this object to Functions helpers, so chained
 * functions still use the mode-based apply.
 */
package unnamed;

import java9.util.function.BiConsumer;
import java9.util.function.Function;
import java9.util.stream.Stream;

public final class StreamFunction implements Function {
   public final BiConsumer consumer;
   public final int mode;

   @Override
   public final Object apply(Object value) {
      // Modes 0, 1 and 2 call p, o and n; 3 and any other value call q.
      switch (this.mode) {
         case 0:
            return Stream.p(this.consumer, value);
         case 1:
            return Stream.o(this.consumer, value);
         case 2:
            return Stream.n(this.consumer, value);
         default:
            return Stream.q(this.consumer, value);
      }
   }

   @Override
   public final Function andThen(Function after) {
      // All four branches make the same call, so mode does not change chaining; the same holds for
      // compose below.
      switch (this.mode) {
         case 0:
            return Functions.andThenFunction(this, after);
         case 1:
            return Functions.andThenFunction(this, after);
         case 2:
            return Functions.andThenFunction(this, after);
         default:
            return Functions.andThenFunction(this, after);
      }
   }

   @Override
   public final Function compose(Function before) {
      switch (this.mode) {
         case 0:
            return Functions.composeFunction(this, before);
         case 1:
            return Functions.composeFunction(this, before);
         case 2:
            return Functions.composeFunction(this, before);
         default:
            return Functions.composeFunction(this, before);
      }
   }

   public StreamFunction(BiConsumer consumer, int mode) {
      this.mode = mode;
      this.consumer = consumer;
   }
}
