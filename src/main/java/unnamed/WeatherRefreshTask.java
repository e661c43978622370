/*
 * When run, calls one of four static MiniWeatherManager methods on the captured manager: kind 0
 * calls refreshVisibilityAndUpdate, and kinds 1, 2 and any other kind each call a different
 * load-cache method.
 */
package unnamed;

import com.valraria.android.tv.ui.custom.MiniWeatherManager;

public final class WeatherRefreshTask implements Runnable {
    public final int kind;
    public final MiniWeatherManager manager;

    /**
     * The kind is the second argument.
     */
    public WeatherRefreshTask(MiniWeatherManager miniWeatherManager, int i) {
        this.kind = i;
        this.manager = miniWeatherManager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MiniWeatherManager.refreshVisibilityAndUpdate(this.manager);
                return;
            case 1:
                MiniWeatherManager.loadCacheOnFetchException(this.manager);
                return;
            case 2:
                MiniWeatherManager.loadCacheOnTooManyRetries(this.manager);
                return;
            default:
                MiniWeatherManager.loadCacheOnEmptyCity(this.manager);
                return;
        }
    }
}
