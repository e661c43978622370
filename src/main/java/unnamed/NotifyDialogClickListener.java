/*
 * Click handler that routes to one of four NotifyDialog static methods by kind. Kind 0 calls
 * clickPositive, 1 calls clickNegative, 2 calls clickCopyPkgSign, and any other value calls
 * clickOpenUrl. Each call receives the dialog and the clicked view, so one class can serve every
 * button.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.dialog.NotifyDialog;

public final class NotifyDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final NotifyDialog dialog;

    public NotifyDialogClickListener(NotifyDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                NotifyDialog.clickPositive(this.dialog, view);
                return;
            }
            case 1: {
                NotifyDialog.clickNegative(this.dialog, view);
                return;
            }
            case 2: {
                NotifyDialog.clickCopyPkgSign(this.dialog, view);
                return;
            }
            default: {
                NotifyDialog.clickOpenUrl(this.dialog, view);
            }
        }
    }
}
