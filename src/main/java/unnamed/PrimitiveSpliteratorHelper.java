/*
 * Default traversal and splitting for primitive spliterators; the consumer is typed Object so one
 * helper serves every primitive kind.
 */
package unnamed;

import java9.util.Spliterator;

public abstract class PrimitiveSpliteratorHelper {
   public static void forEachRemaining(Spliterator.OfPrimitive spliterator, Object consumer) {
      // Stops at the first false from tryAdvance.
      while(spliterator.tryAdvance(consumer)) {
      }
   }

   public static Spliterator splitSpliterator(Spliterator.OfPrimitive spliterator) {
      return spliterator.trySplit();
   }
}
