/*
 * Callback that feeds a result into a Promise chain through Promise's static helpers. The
 * constructor's argument order sets the kind: (AsyncFunction, Promise) gives 1 and (Promise,
 * Function) gives 0. The function field is typed Object so it can hold either kind, and onResult
 * casts it back to match.
 */
package unnamed;

import org.chromium.base.Callback;
import org.chromium.base.Promise;

public final class PromiseResultCallback implements Callback {
    public final int kind;
    public final Object function;
    public final Promise promise;

    public PromiseResultCallback(Promise.AsyncFunction function, Promise promise) {
        this.kind = 1;
        this.function = function;
        this.promise = promise;
    }

    public PromiseResultCallback(Promise promise, Promise.Function function) {
        this.kind = 0;
        this.promise = promise;
        this.function = function;
    }

    @Override
    public final void onResult(Object value) {
        switch (this.kind) {
            case 0x0: {
                Promise.c(this.promise, ((Promise.Function) this.function), value);
                return;
            }
            default: {
                Promise promise = this.promise;
                Promise.d(((Promise.AsyncFunction) this.function), promise, value);
            }
        }
    }
}
