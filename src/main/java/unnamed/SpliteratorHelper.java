/*
 * Default implementations of java9 spliterator methods, written as static helpers that take the
 * spliterator as their first argument.
 */
package unnamed;

import java.util.Comparator;

import java9.util.Spliterator;
import java9.util.function.Consumer;

public abstract class SpliteratorHelper {
   public static void forEachRemaining(Spliterator spliterator, Consumer consumer) {
      while(spliterator.tryAdvance(consumer)) {
      }
   }

   public static Comparator getComparator(Spliterator spliterator) {
      // Always throws IllegalStateException, which is what the spliterator contract requires of
      // one that is not sorted.
      throw new IllegalStateException();
   }

   public static long getExactSizeIfKnown(Spliterator spliterator) {
      long size;
      // 64 is the SIZED characteristic
      if ((spliterator.characteristics() & 64) == 0) {
         // Returns -1 when the size is not known exactly; otherwise SIZED makes the estimate
         // exact.
         size = -1L;
      } else {
         size = spliterator.estimateSize();
      }

      return size;
   }

   public static boolean hasCharacteristics(Spliterator spliterator, int characteristics) {
      boolean result;
      // Every requested bit must be set: with characteristics 0x50, asking for 0x40 gives true but
      // 0x41 gives false.
      if ((spliterator.characteristics() & characteristics) == characteristics) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
