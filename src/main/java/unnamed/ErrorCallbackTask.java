package unnamed;

import com.valraria.android.tv.R;
import com.valraria.android.tv.impl.Callback;

/**
 * Reports a failed config load (kind 0 live sources, kind 2 wallpaper) to the callback on the
 * main thread, with the error text and the exception's message.
 */
public final class ErrorCallbackTask implements Runnable {
    public final Callback callback;
    public final Throwable error;
    public final int kind;

    public ErrorCallbackTask(Callback callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        callback.error(ToastUtil.formatError(R.string.error_config_get, error));
    }
}
