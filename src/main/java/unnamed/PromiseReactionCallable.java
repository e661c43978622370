/*
 * Rhino Callable that forwards a script call, with its context, scope, this object and arguments,
 * to one of two NativePromise static methods, together with a stored target.
 */
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.Scriptable;

public final class PromiseReactionCallable implements Callable {
    /**
     * Held as Object and passed on without a cast, so its type is checked only by the
     * NativePromise method that receives it.
     */
    public final Object target;
    public final int selector;

    public PromiseReactionCallable(final Object context, final int selector) {
        this.selector = selector;
        this.target = context;
    }

    @Override
    public Object call(final Context cx,
                       final Scriptable scope,
                       final Scriptable thisObj,
                       final Object[] args) {
        // 0 calls NativePromise.d, and any other value calls NativePromise.b.
        switch (selector) {
            case 0: return NativePromise.d(target, cx, scope, thisObj, args);
            default: return NativePromise.b(target, cx, scope, thisObj, args);
        }
    }
}
