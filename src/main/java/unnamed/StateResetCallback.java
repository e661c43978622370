/*
 * Wraps a callback so the shared loading flag is cleared before the wrapped callback hears of
 * success or error, meaning the wrapped callback already sees loading as false.
 */
package unnamed;

import com.valraria.android.tv.impl.Callback;

public final class StateResetCallback extends Callback {
    public final AppState state;
    public final Callback callback;

    public StateResetCallback(AppState state, Callback callback) {
        super();
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void error(String msg) {
        state.loading = false;
        callback.error(msg);
    }

    @Override
    public final void success() {
        state.loading = false;
        callback.success();
    }
}
