/*
 * Routes focus changes from views to static LoginDialog handlers, passing the captured dialog, the
 * view and its new focus state. Kinds 0, 1 and 2 each have their own handler, and any other kind
 * uses onCaptchaHintFocusChange.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.dialog.LoginDialog;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final LoginDialog dialog;

    public LoginFocusListener(LoginDialog loginDialog, int i) {
        this.kind = i;
        this.dialog = loginDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                LoginDialog.onEditTextFocusChange(this.dialog, view, z);
                return;
            case 1:
                LoginDialog.onInputFocusShowKeyboard(this.dialog, view, z);
                return;
            case 2:
                LoginDialog.onQrcodeFocusChange(this.dialog, view, z);
                return;
            default:
                LoginDialog.onCaptchaHintFocusChange(this.dialog, view, z);
                return;
        }
    }
}
