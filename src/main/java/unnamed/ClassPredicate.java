/*
 * Guava Predicate whose index picks one of three tests, each expecting a different input type.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class ClassPredicate implements Predicate {
   public final int index;

   public ClassPredicate(int index) {
      super();
      this.index = index;
   }

   @Override
   public final boolean apply(Object input) {
      boolean matched = false;
      boolean result = matched;
      // Index 0 needs a ClassPath.ClassInfo, 1 a String checked by ClassNameFilter, and any other
      // value a Class tested with isInterface; a wrong input type throws ClassCastException.
      switch(this.index) {
         case 0:
            result = ((ClassPath.ClassInfo)input).isTopLevel();
            break;
         case 1:
            if (ClassNameFilter.accepts((String)input)) {
               matched = true;
            }

            result = matched;
            break;
         default:
            if (((Class)input).isInterface()) {
               matched = true;
            }

            result = matched;
      }

      return result;
   }
}
