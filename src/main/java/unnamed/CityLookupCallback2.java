/*
 * Handles an HTTP string response from a location lookup. It parses the JSON, picks a city name
 * and stores it through Hawk. It then asks WeatherApiManager for an API key, using a
 * CityLookupCallback that carries this object, the listener and the city. Each failure goes to the
 * listener's onError when a listener is set, and exceptions are also logged.
 */
package unnamed;

import android.text.TextUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

public class CityLookupCallback2 extends StringCallback {
    public final CityResolvedListener listener;

    public CityLookupCallback2(CityResolvedListener cityResolvedListener) {
        this.listener = cityResolvedListener;
    }

    @Override
    public final void onSuccess(Response<String> response) {
        CityResolvedListener cityResolvedListener = this.listener;
        try {
            JSONObject json = new JSONObject(response.body());
            // A missing ret defaults to -1, so it fails the 200 check below.
            int ret = json.optInt("ret", -1);
            JSONObject data = json.optJSONObject("data");
            // Only ret 200 with a data object goes on. For example, ret 404 reports the message
            // "ret=404".
            if (ret != 200 || data == null) {
                if (cityResolvedListener != null) {
                    StringBuilder error = new StringBuilder("ret=");
                    error.append(ret);
                    cityResolvedListener.onError(error.toString());
                }
                return;
            }
            // optString returns an empty string for an absent key, and TextUtils.isEmpty treats
            // that as missing.
            String city = data.optString("city");
            String area = data.optString("area");
            String province = data.optString("prov");
            // Fall back to area, then province, when no city is given.
            if (TextUtils.isEmpty(city)) {
                if (!TextUtils.isEmpty(area)) {
                    city = area;
                } else {
                    city = province;
                }
            }
            // This is reached only if city, area and prov are all empty or absent.
            if (TextUtils.isEmpty(city)) {
                if (cityResolvedListener != null) {
                    cityResolvedListener.onError("empty city");
                }
                return;
            }
            // The Hawk writes finish before the key fetch starts, so the stored city is already
            // updated when the fetch runs.
            Hawk.put("city", city);
            Hawk.put("county", "");
            Hawk.put("province", "");
            Hawk.put("weather_city_name", city);
            Hawk.delete("weather_city_id");
            WeatherApiManager.fetchApiKey(new CityLookupCallback(this, cityResolvedListener, city), 0);
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("\u89e3\u6790IP\u5b9a\u4f4d\u57ce\u5e02\u5931\u8d25: ");
            ErrorLogger.logError(e, message, "WeatherApiManager", e);
            if (cityResolvedListener != null) {
                cityResolvedListener.onError(e.getMessage());
            }
        }
    }

    @Override
    public final void onError(Response<String> response) {
        CityResolvedListener cityResolvedListener = this.listener;
        if (cityResolvedListener != null) {
            // Only the response's message text is passed on; nothing is stored on failure.
            cityResolvedListener.onError(response.message());
        }
    }
}
