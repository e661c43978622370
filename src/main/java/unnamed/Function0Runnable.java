/*
 * Runnable that holds a Kotlin Function0 and an index; run hands the function to
 * InvisibleFragment.d when the index is 0 and to ViewKt.a for any other value.
 */
package unnamed;

import androidx.core.view.ViewKt;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.jvm.functions.Function0;

public final class Function0Runnable implements Runnable {
   public final int index;
   public final Function0 function;

   public Function0Runnable(int index, Function0 function) {
      super();
      this.index = index;
      this.function = function;
   }

   @Override
   public final void run() {
      switch(this.index) {
         case 0:
            InvisibleFragment.d(this.function);
            break;
         default:
            ViewKt.a(this.function);
      }

   }
}
