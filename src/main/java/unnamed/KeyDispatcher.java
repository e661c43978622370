/*
 * Routes a key event on a view to a static handler chosen by a fixed index. The stored target is
 * cast to the dialog or updater type that handler expects, and the handler's result is returned. A
 * true result tells Android the key was consumed, so default key handling skips it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.valraria.android.tv.Updater;
import com.valraria.android.tv.ui.dialog.BufferDialog;
import com.valraria.android.tv.ui.dialog.DanmuAlphaDialog;
import com.valraria.android.tv.ui.dialog.DanmuLineDialog;
import com.valraria.android.tv.ui.dialog.DanmuSizeDialog;
import com.valraria.android.tv.ui.dialog.LoginDialog;

public final class KeyDispatcher implements View.OnKeyListener {

    /**
     * Values 0 through 4 pick a dialog handler. Any other value, including a negative one, sends
     * the event to Updater and needs an Updater target.
     */
    public final int index;

    public KeyDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    public final Object target;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (index) {
            case 0:
                return BufferDialog.handleKey((BufferDialog) this.target, view, keyCode, event);
            case 1:
                return DanmuAlphaDialog.handleKey((DanmuAlphaDialog) this.target, view, keyCode, event);
            case 2:
                return DanmuLineDialog.handleKey((DanmuLineDialog) this.target, view, keyCode, event);
            case 3:
                return DanmuSizeDialog.handleKey((DanmuSizeDialog) this.target, view, keyCode, event);
            case 4:
                return LoginDialog.onEditTextDpadKey((LoginDialog) this.target, view, keyCode, event);
            default:
                return Updater.handleKey((Updater) this.target, view, keyCode, event);
            
        }
    }
}
