/*
 * A Rhino Callable that keeps a scope, a target function and a this-value. On each call it
 * forwards these, together with the runtime's context, scope, this-object and arguments, to one of
 * two static NativePromise methods.
 */
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.Scriptable;

public final class PromiseCallable2 implements Callable {
   public final Object thisArg;
   public final Scriptable scope;
   public final Callable function;
   public final int mode;

   @Override
   public final Object call(Context context, Scriptable callScope, Scriptable thisObj, Object[] args) {
      // Mode 0 selects NativePromise.a, and every other mode selects q.
      switch (this.mode) {
         case 0:
            return NativePromise.a(this.scope, this.function, this.thisArg, context, callScope, thisObj, args);
         default:
            return NativePromise.q(this.scope, this.function, this.thisArg, context, callScope, thisObj, args);
      }
   }

   public PromiseCallable2(Scriptable scope, Callable function, Object thisArg, int mode) {
      this.mode = mode;
      this.scope = scope;
      this.function = function;
      this.thisArg = thisArg;
   }
}
