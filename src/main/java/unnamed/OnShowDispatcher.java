/*
 * Dialog show listener that passes a stored RecyclerView and the shown dialog to a static handler:
 * kind 0 to HomeActivity, any other kind to the weather manager's focus routine.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.custom.MiniWeatherManager;

public final class OnShowDispatcher implements DialogInterface.OnShowListener {
  public final RecyclerView view;
  public final int kind;

  public OnShowDispatcher(RecyclerView view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    switch (kind) {
      case 0:
        HomeActivity.onDialogShow(view, dialog);
        break;
      default:
        MiniWeatherManager.requestFocusOnDialogShow(view, dialog);
        break;
    }
  }
}
