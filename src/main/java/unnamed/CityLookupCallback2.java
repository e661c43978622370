package unnamed;

import android.text.TextUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

/**
 * Parses the IP location response, stores the resolved city, then requests a weather API key.
 */
public class CityLookupCallback2 extends StringCallback {
    public final CityResolvedListener listener;

    public CityLookupCallback2(CityResolvedListener cityResolvedListener) {
        this.listener = cityResolvedListener;
    }

    @Override
    public final void onSuccess(Response<String> response) {
        // The listener is optional, and every call to it is null-checked.
        CityResolvedListener cityResolvedListener = this.listener;
        try {
            JSONObject jSONObject = new JSONObject(response.body());
            // A missing ret reads as -1, so a response without it counts as an error.
            int optInt = jSONObject.optInt("ret", -1);
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            // Only ret 200 with a data object goes on. Otherwise the listener gets "ret=" plus the
            // code, e.g. "ret=-1".
            if (optInt != 200 || optJSONObject == null) {
                if (cityResolvedListener != null) {
                    StringBuilder stringBuilder = new StringBuilder("ret=");
                    stringBuilder.append(optInt);
                    cityResolvedListener.onError(stringBuilder.toString());
                }
                return;
            }
            String string = optJSONObject.optString("city");
            String optString = optJSONObject.optString("area");
            String optString2 = optJSONObject.optString("prov");
            // Fall back to area, then province, when no city is given.
            if (TextUtils.isEmpty(string)) {
                if (!TextUtils.isEmpty(optString)) {
                    string = optString;
                } else {
                    string = optString2;
                }
            }
            // Still empty only when city, area and province are all empty or absent.
            if (TextUtils.isEmpty(string)) {
                if (cityResolvedListener != null) {
                    cityResolvedListener.onError("empty city");
                }
                return;
            }
            // County and province are cleared and the stored weather city id is removed, so no id
            // from an earlier city stays stored.
            Hawk.put("city", string);
            Hawk.put("county", "");
            Hawk.put("province", "");
            Hawk.put("weather_city_name", string);
            Hawk.delete("weather_city_id");
            WeatherApiManager.fetchApiKey(new CityLookupCallback(this, cityResolvedListener, string), 0);
        } catch (Exception e) {
            StringBuilder stringBuilder2 = new StringBuilder("\u89e3\u6790IP\u5b9a\u4f4d\u57ce\u5e02\u5931\u8d25: ");
            ErrorLogger.logError(e, stringBuilder2, "WeatherApiManager", e);
            if (cityResolvedListener != null) {
                cityResolvedListener.onError(e.getMessage());
            }
        }
    }

    @Override
    public final void onError(Response<String> response) {
        // Transport failures pass only the response message on.
        CityResolvedListener cityResolvedListener = this.listener;
        if (cityResolvedListener != null) {
            cityResolvedListener.onError(response.message());
        }
    }
}
