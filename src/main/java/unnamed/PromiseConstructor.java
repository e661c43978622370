package unnamed;

import org.mozilla.javascript.Constructable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.Scriptable;

public final class PromiseConstructor implements Constructable {

    @Override
    public final Scriptable construct(Context cx, Scriptable scope, Object[] args) {
        return NativePromise.f(cx, scope, args);
    }
}
