/*
 * Click listener that passes the Updater and clicked view to its primary handler for kind 0 and to
 * its secondary handler for every other kind.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.Updater;

public final class UpdaterClickListener implements View.OnClickListener {
  public final int kind;
  public final Updater updater;

  public UpdaterClickListener(Updater updater, int kind) {
    this.kind = kind;
    this.updater = updater;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        Updater.handlePrimaryClick(updater, view);
        break;
      default:
        Updater.handleSecondaryClick(updater, view);
        break;
    }
  }
}
