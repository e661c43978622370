/*
 * Focus listener that forwards each focus change to one of three static SettingNavActivity
 * handlers. Each handler receives the captured activity, the view and whether it gained focus.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.SettingNavActivity;

public final class SettingNavFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final SettingNavActivity activity;

    public SettingNavFocusListener(SettingNavActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        // Kinds 0 and 1 have their own handlers; any other value uses handleOptionFocusChange.
        switch (kind) {
            case 0:
                SettingNavActivity.handleFocusChange(activity, view, focused);
                return;
            case 1:
                SettingNavActivity.handleItemFocusChange(activity, view, focused);
                return;
            default:
                SettingNavActivity.handleOptionFocusChange(activity, view, focused);
                return;
        }
    }
}
