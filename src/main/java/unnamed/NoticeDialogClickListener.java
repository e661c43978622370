/*
 * A click listener that routes clicks to the confirm or cancel handler of its NoticeDialog.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.dialog.NoticeDialog;

public final class NoticeDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final NoticeDialog dialog;

    public NoticeDialogClickListener(NoticeDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 confirms. Any other kind, including unexpected values, runs the cancel
        // handler.
        switch (this.kind) {
            case 0:
                NoticeDialog.onConfirmClick(this.dialog, view);
                return;
            default:
                NoticeDialog.onCancelClick(this.dialog, view);
        }
    }
}
