/*
 * Rhino Callable that forwards a script call to one of two NativePromise static methods. It passes
 * along the context, scope, this object and arguments, plus the promise constructor stored at
 * creation.
 */
package unnamed;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaConstructor;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.Scriptable;

public final class PromiseCallable implements Callable {

    public final LambdaConstructor promiseConstructor;
    /**
     * 0 selects NativePromise.k, and every other value selects NativePromise.m. The choice is
     * fixed when the instance is built.
     */
    public final int selector;

    public PromiseCallable(final LambdaConstructor promiseConstructor, final int selector) {
        this.selector = selector;
        this.promiseConstructor = promiseConstructor;
    }

    @Override
    public Object call(final Context cx, final Scriptable scope, final Scriptable thisObj, final Object[] args) {
        switch (selector) {
            case 0: return NativePromise.k(promiseConstructor, cx, scope, thisObj, args);
            default: return NativePromise.m(promiseConstructor, cx, scope, thisObj, args);
        }
    }
}
