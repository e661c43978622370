/*
 * Routes a long click to one of four static SettingActivity handlers chosen by selector, and
 * returns the handler's boolean as the consumed flag.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.SettingActivity;

public final class SettingLongClickListener implements View.OnLongClickListener {
    public final SettingActivity activity;
    public final int selector;

    public SettingLongClickListener(final SettingActivity activity, final int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(final View view) {
        // Selectors 0, 1 and 2 map to the primary, secondary and tertiary handlers. Any other
        // value, such as 3 or -1, reaches the fallback.
        switch (selector) {
            case 0: return SettingActivity.onPrimarySettingLongClick(activity, view);
            case 1: return SettingActivity.onSecondarySettingLongClick(activity, view);
            case 2: return SettingActivity.onTertiarySettingLongClick(activity, view);
            default: return SettingActivity.onFallbackSettingLongClick(activity, view);
        }
    }
}
