/*
 * Callback that settles a Chromium Promise. Kind 0 fulfills it with the result. Any other kind
 * rejects it, and the result must then be an Exception or the cast throws ClassCastException.
 */
package unnamed;

import org.chromium.base.Callback;
import org.chromium.base.Promise;

public final class PromiseCallback implements Callback {
    public final int kind;
    public final Promise promise;

    public PromiseCallback(Promise promise, int kind) {
        this.kind = kind;
        this.promise = promise;
    }

    @Override
    public final void onResult(Object value) {
        switch (this.kind) {
            case 0x0: {
                this.promise.fulfill(value);
                return;
            }
            default: {
                this.promise.reject(((Exception) value));
            }
        }
    }
}
