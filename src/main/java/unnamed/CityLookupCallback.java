/*
 * A callback for an API key request that reports a fixed city to a listener. It reports the same
 * city whether the request succeeds or fails, and on failure it also logs the error message.
 */
package unnamed;

import android.util.Log;

public class CityLookupCallback implements ApiKeyCallback {

    public final String city;

    public final CityResolvedListener listener;

    public CityLookupCallback(CityLookupCallback2 owner, CityResolvedListener resolvedListener, String city) {
        this.listener = resolvedListener;
        this.city = city;
    }

    @Override
    public final void onSuccess(Object obj) {
        CityResolvedListener cityResolvedListener = this.listener;
        // A null listener is accepted, and the result is then simply dropped.
        if (cityResolvedListener != null) {
            cityResolvedListener.onCityResolved(this.city);
        }
    }

    @Override
    public final void onError(String apiException) {
        // String.valueOf turns a null message into the text "null" rather than throwing, so the
        // listener below is still reached.
        Log.e("WeatherApiManager", "IP\u5b9a\u4f4d\u540e\u83b7\u53d6API\u5bc6\u94a5\u5931\u8d25: ".concat(String.valueOf(apiException)));
        CityResolvedListener cityResolvedListener = this.listener;
        if (cityResolvedListener != null) {
            cityResolvedListener.onCityResolved(this.city);
        }
    }
}
