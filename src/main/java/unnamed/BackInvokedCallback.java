/*
 * Routes a platform back-invoked event to one of three targets picked by type, casting the stored
 * object to what that route needs.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

public final class BackInvokedCallback implements OnBackInvokedCallback {
    public final int type;
    public final Object target;

    public final void onBackInvoked() {
        // Type 0 needs a MaterialBackHandler, 1 a Kotlin Function0, and any other type a Runnable
        // that is simply run.
        switch (this.type) {
            default: {
                ((Runnable)this.target).run();
                return;
            }
            case 0: {
                ((MaterialBackHandler)this.target).handleBackInvoked();
                return;
            }
            case 1: {
                OnBackPressedDispatcher.Api33Impl.a((Function0)this.target);
                return;
            }
        }
    }

    public BackInvokedCallback(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
}
