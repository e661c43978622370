/*
 * Rhino Callable that stands in for eleven native functions. The opcode set at construction
 * chooses which static method of NativeJSON, NativeJavaMap, NativeJavaObject, NativePromise or
 * ScriptRuntimeES6 handles a call. The context, scope, this object and argument array are handed
 * on unchanged, and that method's return value becomes the script-visible result.
 */
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.NativeJavaMap;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.ScriptRuntimeES6;
import org.mozilla.javascript.Scriptable;

public final class NativeFunctionDispatcher implements Callable {
   /**
    * Values 0 and 1 select NativeJSON, 2 NativeJavaMap, 3 NativeJavaObject and 4 to 9
    * NativePromise; 10 and any other value fall to ScriptRuntimeES6.
    */
   public final int opcode;

   public NativeFunctionDispatcher(int opcode) {
      super();
      this.opcode = opcode;
   }

   @Override
   public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
      switch(this.opcode) {
         case 0:
            return NativeJSON.a(cx, scope, thisObj, args);
         case 1:
            return NativeJSON.b(cx, scope, thisObj, args);
         case 2:
            return NativeJavaMap.b(cx, scope, thisObj, args);
         case 3:
            return NativeJavaObject.a(cx, scope, thisObj, args);
         case 4:
            return NativePromise.g(cx, scope, thisObj, args);
         case 5:
            return NativePromise.o(cx, scope, thisObj, args);
         case 6:
            return NativePromise.l(cx, scope, thisObj, args);
         case 7:
            return NativePromise.h(cx, scope, thisObj, args);
         case 8:
            return NativePromise.n(cx, scope, thisObj, args);
         case 9:
            return NativePromise.c(cx, scope, thisObj, args);
         default:
            return ScriptRuntimeES6.a(cx, scope, thisObj, args);
      }
   }
}
