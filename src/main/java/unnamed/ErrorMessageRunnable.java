/*
 * Runnable that reads the "msg" string from a stored JSON object and reports it through the
 * callback's error method when run.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.valraria.android.tv.impl.Callback;

public final class ErrorMessageRunnable implements Runnable {
	public final int mode;
	public final Callback callback;
	public final JsonObject json;
	public ErrorMessageRunnable(Callback callback, JsonObject json, int mode) {
		this.mode = mode;
		this.callback = callback;
		this.json = json;
	}

	@Override
	public final void run() {
        switch (mode) {
            case 0: {
                // Gson returns null for a missing "msg" member, so this line then throws
                // NullPointerException. A non-primitive value may make getAsString throw.
                String message = this.json.get("msg").getAsString();
                this.callback.error(message);
                return;
            }
            default: {
                String message = this.json.get("msg").getAsString();
                this.callback.error(message);
                return;
            }
        }
	}
}
