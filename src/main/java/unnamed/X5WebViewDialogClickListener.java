/*
 * Sends button clicks to X5WebViewDialog's static handlers with the dialog and the clicked view:
 * onFirstButtonClick for mode 0 and onSecondButtonClick for any other mode.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.dialog.X5WebViewDialog;

public final class X5WebViewDialogClickListener implements View.OnClickListener {
   public final X5WebViewDialog dialog;
   public final int mode;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            X5WebViewDialog.onFirstButtonClick(this.dialog, view);
            break;
         default:
            X5WebViewDialog.onSecondButtonClick(this.dialog, view);
      }
   }

   public X5WebViewDialogClickListener(X5WebViewDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }
}
