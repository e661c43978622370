/*
 * Click listener that routes each click, with the captured SettingNavActivity and the clicked
 * view, to one of eight static handlers on that activity.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.SettingNavActivity;

public final class SettingNavClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingNavActivity activity;

    public SettingNavClickListener(SettingNavActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 6 map in order to handleClick, handleItemClick, handleOptionClick,
        // handleEntryClick, handleButtonClick, handleTabClick and handleMenuClick. Any other value
        // calls handleActionClick.
        switch (kind) {
            case 0:
                SettingNavActivity.handleClick(activity, view);
                return;
            case 1:
                SettingNavActivity.handleItemClick(activity, view);
                return;
            case 2:
                SettingNavActivity.handleOptionClick(activity, view);
                return;
            case 3:
                SettingNavActivity.handleEntryClick(activity, view);
                return;
            case 4:
                SettingNavActivity.handleButtonClick(activity, view);
                return;
            case 5:
                SettingNavActivity.handleTabClick(activity, view);
                return;
            case 6:
                SettingNavActivity.handleMenuClick(activity, view);
                return;
            default:
                SettingNavActivity.handleActionClick(activity, view);
        }
    }
}
