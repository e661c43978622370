/*
 * Runnable that, when run, calls one of two static update methods on CustomTypeView for the stored
 * view, chosen by the kind given at construction.
 */
package unnamed;

import com.valraria.android.tv.ui.custom.CustomTypeView;

public final class CustomTypeViewTask implements Runnable {
    public final int kind;
    public final CustomTypeView view;

    public CustomTypeViewTask(CustomTypeView customTypeView, int i) {
        this.kind = i;
        this.view = customTypeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CustomTypeView.runScheduledUpdate(this.view);
                return;
            // Any kind other than 0 takes this branch, not only 1.
            default:
                CustomTypeView.runDeferredUpdate(this.view);
                return;
        }
    }
}
