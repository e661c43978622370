/*
 * ToIntFunction that maps an element to an int through one of two static calls, fixed at
 * construction by countType.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

public final class MultisetCounter implements ToIntFunction {
  public final int countType;

  public MultisetCounter(int countType) {
    this.countType = countType;
  }

  @Override
  public final int applyAsInt(Object element) {
    switch(this.countType) {
      // Only 0 selects ImmutableMultiset; any other value uses ImmutableSortedMultiset.
      case 0:
         return ImmutableMultiset.a(element);
      default:
         return ImmutableSortedMultiset.d(element);
    }
  }
}
