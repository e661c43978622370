/*
 * Handles a background refresh of the weather API key. A decrypted JSON reply with code 1 and a
 * non-empty data.api_key that differs from the key in HawkConfig overwrites the stored key. Any
 * other reply is ignored, exceptions are logged and network errors are dropped, so no result
 * reaches the caller.
 */
package unnamed;

import com.valraria.android.tv.lvdou.HawkConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * 后台更新API密钥回调（不阻塞主流程）
 */
public class WeatherApiKeyRefreshCallback extends StringCallback {
    @Override
    public void onSuccess(Response<String> response) {
        try {
            String responseData = WeatherApiManager.decryptResponseBody(response, "weather/getApiKey_refresh");
            JSONObject jsonObject = new JSONObject(responseData);
            int code = jsonObject.optInt("code", 0);

            if (code == 1) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    String apiKey = data.optString("api_key", "");
                    // Comparing with the stored key skips the write when the value is unchanged,
                    // and an empty key never replaces a stored one.
                    if (apiKey != null && !apiKey.isEmpty() && !apiKey.equals(HawkConfig.getWeatherApiKey())) {
                        // 只有密钥变化时才更新
                        HawkConfig.setWeatherApiKey(apiKey);
                    }
                }
            }
        } catch (Exception e) {
            // Catches every Exception, unlike WeatherApiKeyCallback, which catches only
            // JSONException, so errors from decryption are logged here too.
            ErrorLogger.logError(e, new StringBuilder().append("后台更新API密钥失败: "), "WeatherApiManager");
        }
    }

    @Override
    public void onError(Response<String> response) {
        // 静默失败，不影响主流程
    }
}
