/*
 * Long-click listener that routes a view's long press to one of ten owners, cast from a single
 * stored object by the target number; the owner's result is returned, so the framework learns
 * whether the press was consumed.
 */
package unnamed;

import android.view.View;

import androidx.core.view.DragStartHelper;

import com.valraria.android.tv.ui.activity.CastActivity;
import com.valraria.android.tv.ui.activity.SettingCustomActivity;
import com.valraria.android.tv.ui.activity.SettingPlayerActivity;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.adapter.HistoryAdapter;
import com.valraria.android.tv.ui.adapter.KeepAdapter;
import com.valraria.android.tv.ui.adapter.PhotoAdapter;
import com.valraria.android.tv.ui.dialog.DialogRestartLayout;
import com.valraria.android.tv.ui.presenter.HistoryPresenter;

public final class LongClickDispatcher implements View.OnLongClickListener {
  public final int target;
  /**
   * Its runtime type must match target, since each case casts it; a mismatch throws
   * ClassCastException on the first long press.
   */
  public final Object func;

  public LongClickDispatcher(Object func, int target) {
    this.target = target;
    this.func = func;
  }

  @Override
  public final boolean onLongClick(View view) {
    switch (target) {
      case 0:
        return CastActivity.onViewLongClick((CastActivity) func, view);
      case 1:
        return DialogRestartLayout.onViewLongClick((DialogRestartLayout) func, view);
      case 2:
        // Unlike the other targets, this one calls the helper's own instance method rather than a
        // static one.
        return ((DragStartHelper) func).onLongClick(view);
      case 3:
        return HistoryAdapter.onItemLongClick((HistoryAdapter) func, view);
      case 4:
        return HistoryPresenter.onItemLongClick((HistoryPresenter) func, view);
      case 5:
        return KeepAdapter.onItemLongClick((KeepAdapter) func, view);
      case 6:
        return PhotoAdapter.onItemLongClick((PhotoAdapter) func, view);
      case 7:
        return SettingCustomActivity.onViewLongClick((SettingCustomActivity) func, view);
      case 8:
        return SettingPlayerActivity.onViewLongClick((SettingPlayerActivity) func, view);
      // Every target above 8 or below 0 reaches the logout handler.
      default:
        return UserActivity.logoutFromView((UserActivity) func, view);
    }
  }
}
