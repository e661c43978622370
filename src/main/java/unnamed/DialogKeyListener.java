/*
 * Serves as the single key listener for three kinds of dialog, picked by type. It forwards each
 * key event to the matching static intercept method together with the stored dialog object. Type 0
 * expects an InfoDialog, 1 a LoginDialog and any other value an Updater.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valraria.android.tv.Updater;
import com.valraria.android.tv.ui.dialog.InfoDialog;
import com.valraria.android.tv.ui.dialog.LoginDialog;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int type;
    public final Object dialog;

    public DialogKeyListener(Object obj, int i) {
        this.type = i;
        this.dialog = obj;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // The result follows the OnKeyListener contract, where true marks the key as consumed. A
        // dialog object that does not match its type fails with ClassCastException here.
        switch (this.type) {
            case 0:
                return InfoDialog.onDialogKeyIntercept((InfoDialog) this.dialog, dialogInterface, i, keyEvent);
            case 1:
                return LoginDialog.onDialogKeyIntercept((LoginDialog) this.dialog, dialogInterface, i, keyEvent);
            default:
                return Updater.onDialogKeyIntercept((Updater) this.dialog, dialogInterface, i, keyEvent);
        }
    }
}
