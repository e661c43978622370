/*
 * Routes a view click to one of several static handlers, chosen by a fixed index given at
 * construction. The stored target is cast to the type that handler expects, so one class can serve
 * many click bindings.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valraria.android.tv.ui.activity.HistoryActivity;
import com.valraria.android.tv.ui.activity.SettingWeatherActivity;
import com.valraria.android.tv.ui.custom.CustomTitleView;
import com.valraria.android.tv.ui.dialog.PassDialog;
import com.valraria.android.tv.ui.fragment.HomeFragment;
import com.valraria.android.tv.ui.fragment.HomeFragment3;
import com.valraria.android.tv.ui.presenter.ArrayPresenter;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the handler. The target must match the type that case casts to, or onClick throws
     * ClassCastException.
     */
    public final int index;

    public ClickDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 1:
                CustomTitleView.handleClick((CustomTitleView.Listener) target, v);
                break;
            case 3:
                HistoryActivity.handleClick((HistoryActivity) target, v);
                break;
            case 4:
                HomeFragment.handleClick((HomeFragment) target, v);
                break;
            case 5:
                // The target here is a Dialog, not a fragment; it goes to a static method on
                // HomeFragment3.
                HomeFragment3.handleDialogClick((Dialog) target, v);
                break;
            case 7:
                PassDialog.clickPass((PassDialog) target, v);
                break;
            default:
                // Reached for every unlisted index, such as 2 or 6, so those need a
                // SettingWeatherActivity target.
                SettingWeatherActivity.onCheckStatusClick((SettingWeatherActivity) target, v);
                break;
            case 0:
                ArrayPresenter.handleClick((ArrayPresenter) target, v);
                break;
            
        }
    }
}
