/*
 * Registers a back-invocation callback at overlay priority, which offers it back events ahead of
 * callbacks registered at default priority.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackHelper {

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.a onBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                onBackInvokedCallback
        );
    }
}
