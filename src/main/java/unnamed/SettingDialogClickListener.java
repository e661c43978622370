/*
 * Forwards dialog clicks to SettingCustomActivity, passing the activity, the dialog and the which
 * value to onFirstDialogClick for mode 0 and to onSecondDialogClick for any other mode.
 */
package unnamed;

import android.content.DialogInterface;

import com.valraria.android.tv.ui.activity.SettingCustomActivity;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
   public final SettingCustomActivity activity;
   public final int mode;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.mode) {
         case 0:
            // which is passed through unchanged, so the handler itself tells buttons or list items
            // apart.
            SettingCustomActivity.onFirstDialogClick(this.activity, dialog, which);
            break;
         default:
            SettingCustomActivity.onSecondDialogClick(this.activity, dialog, which);
      }
   }

   public SettingDialogClickListener(SettingCustomActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
}
