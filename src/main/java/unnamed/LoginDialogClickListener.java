/*
 * Click listener for LoginDialog views that forwards the clicked view to one of five static dialog
 * handlers selected by type.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.dialog.LoginDialog;

public final class LoginDialogClickListener implements View.OnClickListener {
  public final LoginDialog dialog;
  public final int type;

  public LoginDialogClickListener(LoginDialog dialog, int type) {
    this.type = type;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        LoginDialog.onLoginButtonClick(dialog, view);
        break;
      case 1:
        LoginDialog.onRegisterModeClick(dialog, view);
        break;
      case 2:
        LoginDialog.onLoginModeClick(dialog, view);
        break;
      case 3:
        LoginDialog.onRandomAccountClick(dialog, view);
        break;
      // Types other than 0 to 3, including negatives, all reach the captcha refresh handler.
      default:
        LoginDialog.onCaptchaRefreshClick(dialog, view);
        break;
    }
  }
}
