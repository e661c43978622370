/*
 * Routes a click to one of five static SiteDialog handlers, chosen by the buttonType given at
 * construction, and passes on the stored dialog and the clicked view.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.dialog.SiteDialog;

public final class SiteDialogClickListener implements android.view.View.OnClickListener {
  public final int buttonType;
  public final SiteDialog dialog;

  public SiteDialogClickListener(SiteDialog dialog, int buttonType) {
    this.buttonType = buttonType;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch(this.buttonType) {
      case 0:
         SiteDialog.toggleMode(this.dialog, view);
         break;
      case 1:
         SiteDialog.selectAllSites(this.dialog, view);
         break;
      case 2:
         SiteDialog.cancelAllSites(this.dialog, view);
         break;
      case 3:
         SiteDialog.toggleSearchType(this.dialog, view);
         break;
      // Any buttonType outside 0 to 3 lands here.
      default:
         SiteDialog.toggleChangeType(this.dialog, view);
         break;
    }
  }
}
