/*
 * Activity-result callback tied to one InvisibleFragment; its fixed index picks which of nine
 * static InvisibleFragment methods receives the fragment and the result. Because the result
 * arrives as Object, each branch casts it to the type that method expects.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.Map;

public final class InvisibleFragmentResultCallback implements ActivityResultCallback {
   public final int index;
   public final InvisibleFragment fragment;

   public InvisibleFragmentResultCallback(InvisibleFragment fragment, int index) {
      super();
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      // Indexes 0 and 3 expect a Boolean, 2 a Map, and 1, 4 to 7 and any other value an
      // ActivityResult; a launcher that delivers a different result type causes a
      // ClassCastException here.
      switch(this.index) {
         case 0:
            InvisibleFragment.b(this.fragment, (Boolean)result);
            return;
         case 1:
            InvisibleFragment.f(this.fragment, (ActivityResult)result);
            return;
         case 2:
            InvisibleFragment.a(this.fragment, (Map)result);
            return;
         case 3:
            InvisibleFragment.g(this.fragment, (Boolean)result);
            return;
         case 4:
            InvisibleFragment.h(this.fragment, (ActivityResult)result);
            return;
         case 5:
            InvisibleFragment.c(this.fragment, (ActivityResult)result);
            return;
         case 6:
            InvisibleFragment.e(this.fragment, (ActivityResult)result);
            return;
         case 7:
            InvisibleFragment.j(this.fragment, (ActivityResult)result);
            return;
         default:
            InvisibleFragment.i(this.fragment, (ActivityResult)result);
      }
   }
}
