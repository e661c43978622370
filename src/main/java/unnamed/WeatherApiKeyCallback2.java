/*
 * String callback for the request that stores a weather API key: a success reply is decrypted and
 * parsed, and a code of 1 saves the key locally before notifying the optional callback; other
 * codes, JSON errors and network failures report an error instead.
 */
package unnamed;

import android.util.Log;

import com.valraria.android.tv.lvdou.HawkConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherApiKeyCallback2 extends StringCallback {
  public final ApiKeyCallback callback;
  public final String apiKey;

  public WeatherApiKeyCallback2(String apiKey, ApiKeyCallback callback) {
    this.apiKey = apiKey;
    this.callback = callback;
  }

  @Override
  public final void onError(Response<String> response) {
    Log.e("WeatherApiManager", "网络请求失败: " + response.message());
    if (callback != null) {
      callback.onError("网络请求失败: " + response.message());
    }
  }

  @Override
  public final void onSuccess(Response<String> response) {
    ApiKeyCallback callback = this.callback;
    String apiKey = this.apiKey;
    try {
      String responseBody = WeatherApiManager.decryptResponseBody(response, "weather/setApiKey");
      JSONObject json = new JSONObject(responseBody);
      // optInt yields 0 when code is missing or not numeric, so such a reply takes the error path.
      int code = json.optInt("code");

      if (code == 1) {
        // The key is saved before the callback runs, so a callback reading the configuration
        // already sees the new key.
        HawkConfig.setWeatherApiKey(apiKey);
        if (apiKey != null && apiKey.length() > 6) {
          String head = apiKey.substring(0, 3);
          String tail = apiKey.substring(apiKey.length() - 3);
        }
        if (callback != null) {
          callback.onSuccess(apiKey);
        }
      } else {
        // Without a msg field, the fixed default text is passed to the callback.
        String errorMsg = json.optString("msg", "设置失败");
        Log.e("WeatherApiManager", "设置API密钥失败: " + errorMsg);
        if (callback != null) {
          callback.onError(errorMsg);
        }
      }
    } catch (JSONException e) {
      Log.e("WeatherApiManager", "解析JSON异常: " + e.getMessage());
      if (callback != null) {
        callback.onError("解析返回数据失败");
      }
    }
  }
}
