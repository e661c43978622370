/*
 * Routes a long click to one of four static ConfigurationActivity handlers chosen by selector. The
 * handler's boolean becomes the consumed flag that View.OnLongClickListener returns.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.ConfigurationActivity;

public final class ConfigLongClickListener implements View.OnLongClickListener {
    public final ConfigurationActivity activity;
    public final int selector;

    public ConfigLongClickListener(final ConfigurationActivity activity,
                            final int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(final View view) {
        // Selectors 0, 1 and 2 map to the primary, secondary and tertiary handlers. Any other
        // value, such as 3 or -1, goes to the fallback.
        switch (selector) {
            case 0: return ConfigurationActivity.onPrimaryLongClick(activity, view);
            case 1: return ConfigurationActivity.onSecondaryLongClick(activity, view);
            case 2: return ConfigurationActivity.onTertiaryLongClick(activity, view);
            default: return ConfigurationActivity.onFallbackLongClick(activity, view);
        }
    }
}
