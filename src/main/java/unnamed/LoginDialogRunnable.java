/*
 * Runnable that, by type, calls one of six static LoginDialog routines, covering login-button
 * focus in several dialog states, captcha image fetching and first-key-view focus.
 */
package unnamed;

import com.valraria.android.tv.ui.dialog.LoginDialog;

public final class LoginDialogRunnable implements Runnable {
  public final LoginDialog dialog;
  public final int type;

  public LoginDialogRunnable(LoginDialog dialog, int type) {
    this.type = type;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        LoginDialog.focusLoginButtonOnWizard(dialog);
        break;
      case 1:
        LoginDialog.fetchCaptchaImage(dialog);
        break;
      case 2:
        LoginDialog.focusLoginButtonOnInit(dialog);
        break;
      case 3:
        LoginDialog.focusLoginButtonInLoginMode(dialog);
        break;
      case 4:
        LoginDialog.focusLoginButtonInRegisterMode(dialog);
        break;
      // Any type other than 0 to 4, including negatives, reaches this branch.
      default:
        LoginDialog.focusFirstKeyView(dialog);
        break;
    }
  }
}
