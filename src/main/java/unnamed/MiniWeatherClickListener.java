/*
 * Dispatches a click to a static MiniWeatherManager handler for the captured manager: type 0 calls
 * onWeatherSettingsClick and any other type calls onWeatherLayoutClick, each given the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.custom.MiniWeatherManager;

public final class MiniWeatherClickListener implements View.OnClickListener {
    public final MiniWeatherManager manager;
    public final int type;

    public MiniWeatherClickListener(MiniWeatherManager miniWeatherManager, int i) {
        this.type = i;
        this.manager = miniWeatherManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MiniWeatherManager.onWeatherSettingsClick(this.manager, view);
                return;
            default:
                MiniWeatherManager.onWeatherLayoutClick(this.manager, view);
                return;
        }
    }
}
