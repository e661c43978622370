/*
 * Handles a retried weather-config response. On success it decrypts and parses the body and, when
 * code is 1, stores the data object's show_weather flag. An error, any other code or a decrypt or
 * parse failure switches weather display on.
 */
package unnamed;

import android.util.Log;

import com.valraria.android.tv.lvdou.HawkConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class WeatherConfigCallback extends StringCallback {
    @Override
    public final void onError(Response response) {
        Log.e("WeatherApiManager", "重试获取天气配置也失败了: " + response.message());
        if (!HawkConfig.isShowWeather()) { // 避免重复设置
            HawkConfig.setShowWeather(true);
        }
    }

    @Override
    public final void onSuccess(Response response) {
        try {
            String decryptedContent = ResponseDecoder.decryptResponseBody(response, "weather/getConfig_retry");
            JSONObject retryJson = new JSONObject(decryptedContent);
            // optInt returns 0 when code is missing, so that case takes the else branch; a code of
            // 1 with no data object leaves the setting unchanged.
            if (retryJson.optInt("code") == 1) {
                JSONObject data = retryJson.optJSONObject("data");
                if (data != null) {
                    // show_weather defaults to 0, so a missing field turns display off.
                    HawkConfig.setShowWeather(data.optInt("show_weather", 0) == 1);
                }
            } else {
                if (!HawkConfig.isShowWeather()) { // 避免重复设置
                    HawkConfig.setShowWeather(true);
                }
            }
        } catch (Exception e) {
            Log.e("WeatherApiManager", "重试解析天气配置数据时出错: " + e.getMessage());
            if (!HawkConfig.isShowWeather()) { // 避免重复设置
                HawkConfig.setShowWeather(true);
            }
        }
    }
}
