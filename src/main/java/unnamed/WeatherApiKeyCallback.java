/*
 * Handles the response to a weather API key request. It decrypts the body and parses it as JSON;
 * on code 1 with a non-empty data.api_key, it stores the key through HawkConfig and passes it to
 * the optional ApiKeyCallback. Missing data, an empty key, another code, malformed JSON and
 * network errors go to WeatherApiManager.retryFetchApiKey with a message and the original
 * requestType. The exception is a code-0 reply whose msg contains 未配置, which goes straight to
 * callback.onError when a callback is set.
 */
package unnamed;

import android.util.Log;

import com.valraria.android.tv.lvdou.HawkConfig;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * API Key获取回调
 */
public class WeatherApiKeyCallback extends StringCallback {
    /**
     * May be null. Every direct use checks it first, but it is passed unchecked to
     * retryFetchApiKey.
     */
    public final ApiKeyCallback callback;
    /**
     * Read only when passed back to retryFetchApiKey, so a retry keeps the same request type.
     */
    public final int requestType;

    public WeatherApiKeyCallback(ApiKeyCallback callback, int requestType) {
        this.callback = callback;
        this.requestType = requestType;
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            // A JSONException from parsing the result is caught below, but any other exception
            // from decryption propagates out of onSuccess.
            String responseData = WeatherApiManager.decryptResponseBody(response, "weather/getApiKey");
            JSONObject jsonObject = new JSONObject(responseData);
            // A missing or non-numeric code reads as 0, which sends the reply down the failure
            // branch.
            int code = jsonObject.optInt("code", 0);

            if (code == 1) {
                // 成功获取API密钥
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    // An absent api_key yields the empty fallback and is handled like an
                    // unconfigured key.
                    String apiKey = data.optString("api_key", "");
                    if (apiKey != null && !apiKey.isEmpty()) {
                        // The key is stored before the callback runs, so the callback can read it
                        // back from HawkConfig.
                        HawkConfig.setWeatherApiKey(apiKey);
                        if (callback != null) {
                            callback.onSuccess(apiKey);
                        }
                    } else {
                        // 未配置
                        Log.e("WeatherApiManager", "API密钥为空，请联系管理员配置");
                        WeatherApiManager.retryFetchApiKey("和风天气API密钥未配置，请联系管理员", callback, requestType);
                    }
                } else {
                    Log.e("WeatherApiManager", "返回数据为空，获取API密钥失败");
                    WeatherApiManager.retryFetchApiKey("获取API密钥失败，返回数据格式错误", callback, requestType);
                }
            } else {
                // 失败
                String msg = jsonObject.optString("msg", "获取失败");
                Log.e("WeatherApiManager", "获取API密钥失败: " + msg + ", 完整响应: " + response.body());
                // For example, code 0 with a msg containing 未配置 and a callback set calls onError
                // once and does not retry. The same reply with a null callback, or any reply with
                // code 2, is retried.
                if (code == 0 && msg.contains("未配置") && callback != null) {
                    // API密钥未配置，记录错误并通知回调
                    callback.onError(msg);
                } else {
                    WeatherApiManager.retryFetchApiKey("获取API密钥失败: " + msg, callback, requestType);
                }
            }
        } catch (org.json.JSONException e) {
            // JSON解析异常
            Log.e("WeatherApiManager", "解析JSON异常: " + e.getMessage() + ", 原始数据: " + response.body());
            WeatherApiManager.retryFetchApiKey("解析返回数据失败: " + e.getMessage(), callback, requestType);
        }
    }

    @Override
    public void onError(Response<String> response) {
        // 网络错误，记录详细信息
        int statusCode = response.code();
        String message = response.message();
        String body = response.body();
        // A null body is logged as 空 rather than as the text null.
        Log.e("WeatherApiManager", "网络请求失败: 状态码=" + statusCode + ", 消息=" + message + ", 响应体=" + (body != null ? body : "空"));
        // 如果有异常信息，也记录
        Throwable exception = response.getException();
        if (exception != null) {
            Log.e("WeatherApiManager", "网络请求异常: " + exception.getMessage(), exception);
        }
        // Only the HTTP message is passed on to the retry; the status code and the exception are
        // logged but not forwarded.
        WeatherApiManager.retryFetchApiKey(ErrorLogUtils.concat("网络请求失败: ", message), callback, requestType);
    }
}
