/*
 * Handles the OkHttp reply to a weather request. onResponse checks the HTTP status, decodes the
 * body with Utils.dataDecryption, screens the text for emptiness, garbled characters and invalid
 * JSON, and then parses its now block. Results computed on the network thread are posted to the
 * manager's handler, so UI changes and the isRequestInProgress flag are handled on that handler's
 * thread. Each static handle method is a posted entry point that forwards to a private on method,
 * which restores cached weather, shows a short error tag and clears the flag. On success, the
 * decoded JSON and a timestamp go to Hawk before one posted task updates the UI, broadcasts and
 * schedules the next update.
 */
package com.valraria.android.tv.ui.custom;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valraria.android.tv.lvdou.HawkConfig;
import com.valraria.android.tv.lvdou.Utils;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.WeatherApiManager;

// 内部类 - 专门处理天气更新
class MiniWeatherManager$11 implements Callback {

    /**
     * Outer manager whose handler, cache loading, UI methods and request flag this callback
     * drives; it is assigned once in the constructor.
     */
    final MiniWeatherManager manager;

    /**
     * The posted lambdas call these static methods. Each one only delegates to the matching
     * private method, so that method runs on the handler thread the lambda was posted to.
     */
    public static void handleEmptyContent(MiniWeatherManager$11 callback) {
        callback.onEmptyContent();
    }

    public static void handleMissingNow(MiniWeatherManager$11 callback) {
        callback.onMissingNow();
    }

    public static void handleResponseError(MiniWeatherManager$11 callback) {
        callback.onResponseError();
    }

    public static void handleInvalidJson(MiniWeatherManager$11 callback) {
        callback.onInvalidJson();
    }

    public static void handleParseError(MiniWeatherManager$11 callback, Exception e) {
        callback.onParseError(e);
    }

    public static void handleNetworkFailure(MiniWeatherManager$11 callback) {
        callback.onNetworkFailure();
    }

    public static void handleEmptyResponse(MiniWeatherManager$11 callback) {
        callback.onEmptyResponse();
    }

    public static void handleHttpError(MiniWeatherManager$11 callback, Response response) {
        callback.onHttpError(response);
    }

    public static void handleApiError(MiniWeatherManager$11 callback, String code) {
        callback.onApiError(code);
    }

    public static void handleGarbledContent(MiniWeatherManager$11 callback) {
        callback.onGarbledContent();
    }

    /**
     * Every private error method follows the same order: it loads cached weather first, passes a
     * tag to updateUIOnError, and clears isRequestInProgress last.
     */
    private void onNetworkFailure() {
        this.manager.loadFromCache();
        this.manager.updateUIOnError("network");
        this.manager.isRequestInProgress = false;
    }

    /**
     * The tag carries the HTTP status, so a 404 reply gives http_error_404. Only response.code()
     * is read, and that value is still available after onResponse has closed the response.
     */
    private void onHttpError(Response response) {
        this.manager.loadFromCache();
        MiniWeatherManager miniWeatherManager = this.manager;
        StringBuilder sb = new StringBuilder();
        sb.append("http_error_");
        sb.append(response.code());
        miniWeatherManager.updateUIOnError(sb.toString());
        this.manager.isRequestInProgress = false;
    }

    private void onResponseError() {
        this.manager.loadFromCache();
        this.manager.updateUIOnError("response_error");
        this.manager.isRequestInProgress = false;
    }

    private void onEmptyResponse() {
        this.manager.loadFromCache();
        this.manager.updateUIOnError("empty_response");
        this.manager.isRequestInProgress = false;
    }

    private void onEmptyContent() {
        this.manager.loadFromCache();
        this.manager.updateUIOnError("empty_content");
        this.manager.isRequestInProgress = false;
    }

    private void onGarbledContent() {
        this.manager.loadFromCache();
        this.manager.updateUIOnError("garbled_content");
        this.manager.isRequestInProgress = false;
    }

    private void onInvalidJson() {
        this.manager.loadFromCache();
        this.manager.updateUIOnError("invalid_json");
        this.manager.isRequestInProgress = false;
    }

    /**
     * The code is the API's own code string from the JSON, so a body with code 401 yields
     * api_error_401, and a body without a code field yields api_error_unknown.
     */
    private void onApiError(String code) {
        this.manager.loadFromCache();
        MiniWeatherManager miniWeatherManager = this.manager;
        StringBuilder sb = new StringBuilder();
        sb.append("api_error_");
        sb.append(code);
        miniWeatherManager.updateUIOnError(sb.toString());
        this.manager.isRequestInProgress = false;
    }

    private void onMissingNow() {
        this.manager.loadFromCache();
        this.manager.updateUIOnError("missing_now");
        this.manager.isRequestInProgress = false;
    }

    /**
     * The exception message may be null, and StringBuilder then appends the text parse_error:
     * null.
     */
    private void onParseError(Exception e) {
        this.manager.loadFromCache();
        MiniWeatherManager miniWeatherManager = this.manager;
        StringBuilder sb = new StringBuilder();
        sb.append("parse_error: ");
        sb.append(e.getMessage());
        miniWeatherManager.updateUIOnError(sb.toString());
        this.manager.isRequestInProgress = false;
    }

    public MiniWeatherManager$11(MiniWeatherManager manager) {
        this.manager = manager;
    }

    /**
     * This is called when no HTTP reply arrived at all. The failure is counted in
     * WeatherApiManager and the fallback is posted to the handler, because OkHttp runs enqueued
     * callbacks on its own dispatcher thread.
     */
    @Override // okhttp3.Callback
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        Log.e("MiniWeatherManager", "天气API请求失败: " + e.getMessage(), e);
        WeatherApiManager.incrementFailCount();
        this.manager.handler.post(() -> handleNetworkFailure(this));
    }

    @Override // okhttp3.Callback
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // Declared outside both try blocks so that the catch handlers can close the body if it was
        // already obtained.
        ResponseBody body = null;
        // The inner catch turns ordinary exceptions into a response_error. The outer Throwable
        // catch only closes resources and rethrows, which covers Errors and anything thrown by the
        // inner catch.
        try {
            try {
                // isSuccessful holds only for codes 200 to 299. Any other status counts as a
                // failure and is reported together with its code.
                if (!response.isSuccessful()) {
                    Log.e("MiniWeatherManager", "天气API响应错误: 状态码=" + response.code());
                    WeatherApiManager.incrementFailCount();
                    this.manager.handler.post(() -> handleHttpError(this, response));
                    // Each early exit closes the response itself. A failure to close is ignored,
                    // because the outcome has already been posted.
                    try {
                        if (response.body() != null) {
                            response.close();
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                body = response.body();
                if (body == null) {
                    Log.e("MiniWeatherManager", "响应体为空");
                    this.manager.handler.post(() -> handleEmptyResponse(this));
                    try {
                        if (response.body() != null) {
                            response.close();
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                // string() reads the whole body into memory and consumes it, so the body cannot be
                // read a second time.
                String string = body.string();
                // The decoded text is what every later check, the parse and the Hawk cache work
                // on; the raw body is not used again.
                String dataDecryption = Utils.dataDecryption(string, "MiniWeather天气数据解密: ", false);
                // isEmpty treats both a null result and a zero-length result as empty content.
                if (TextUtils.isEmpty(dataDecryption)) {
                    Log.e("MiniWeatherManager", "响应内容为空");
                    this.manager.handler.post(() -> handleEmptyContent(this));
                    try {
                        body.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (response.body() != null) {
                            response.close();
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                // Garbled text is caught before the JSON check, so it is reported with its own tag
                // instead of invalid_json.
                if (MiniWeatherManager.containsGarbledText(dataDecryption)) {
                    Log.e("MiniWeatherManager", "响应包含乱码字符");
                    this.manager.handler.post(() -> handleGarbledContent(this));
                    try {
                        body.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (response.body() != null) {
                            response.close();
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                // Validating first means malformed text gets invalid_json rather than falling
                // through to a Gson exception and parse_error.
                if (!this.manager.isValidJson(dataDecryption)) {
                    Log.e("MiniWeatherManager", "响应不是有效的JSON格式");
                    this.manager.handler.post(() -> handleInvalidJson(this));
                    try {
                        body.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (response.body() != null) {
                            response.close();
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                try {
                    JsonObject fromJson = new Gson().fromJson(dataDecryption, JsonObject.class);
                    // code 为 1 时天气数据包装在 data 字段中
                    if (fromJson.has("code")) {
                        // getAsInt throws on a non-numeric code, and that exception ends in
                        // parse_error. If the code is 1 but there is no data field, the outer
                        // object stays as it is, fails the 200 check and gives api_error_1.
                        int asInt = fromJson.get("code").getAsInt();
                        if (asInt == 1 && fromJson.has("data")) {
                            fromJson = fromJson.getAsJsonObject("data");
                        }
                    }
                    // The code is compared as a string, so both a numeric 200 and the string "200"
                    // pass.
                    if (fromJson.has("code") && "200".equals(fromJson.get("code").getAsString())) {
                        if (!fromJson.has("now")) {
                            Log.e("MiniWeatherManager", "天气数据中缺少now字段");
                            this.manager.handler.post(() -> handleMissingNow(this));
                            try {
                                body.close();
                            } catch (Exception ignored) {
                            }
                            try {
                                if (response.body() != null) {
                                    response.close();
                                    return;
                                }
                                return;
                            } catch (Exception ignored) {
                                return;
                            }
                        }
                        // The cache holds the full decoded text, including any outer code and data
                        // wrapper, rather than only the unwrapped object. The timestamp is in
                        // epoch milliseconds.
                        Hawk.put(HawkConfig.WEATHER_NOW_CACHE, dataDecryption);
                        Hawk.put(HawkConfig.WEATHER_LAST_UPDATE, System.currentTimeMillis());
                        JsonObject asJsonObject = fromJson.getAsJsonObject("now");
                        // Missing fields get defaults. A temp of 23 displays as 23°, a missing
                        // temp as --°, a missing text as 未知, and a missing icon as 999.
                        final String temp = asJsonObject.has("temp") ? asJsonObject.get("temp").getAsString() + "°" : "--°";
                        final String text = asJsonObject.has("text") ? asJsonObject.get("text").getAsString() : "未知";
                        final String icon = asJsonObject.has("icon") ? asJsonObject.get("icon").getAsString() : "999";
                        String cityName = Hawk.get("weather_city_name", "");
                        if (TextUtils.isEmpty(cityName)) {
                            String fallbackName = Hawk.get("county", "");
                            if (TextUtils.isEmpty(fallbackName)) {
                                fallbackName = Hawk.get("city", "北京");
                            }
                            cityName = fallbackName;
                        }
                        // Success has no private handler method, so this single task clears the
                        // flag itself. It runs updateUI, the flag reset, the broadcast and
                        // scheduleNextUpdate in that order.
                        this.manager.handler.post(() -> {
                            this.manager.updateUI(text, temp, icon);
                            this.manager.isRequestInProgress = false;
                            this.manager.broadcastWeatherUpdate(text, temp, icon);
                            this.manager.scheduleNextUpdate();
                        });
                        try {
                            body.close();
                        } catch (Exception ignored) {
                        }
                        try {
                            if (response.body() != null) {
                                response.close();
                                return;
                            }
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    // Every code other than 200 ends here, as does a missing code, which is
                    // reported as unknown. Unlike empty, garbled, invalid or unparsable content,
                    // this case is counted as an API failure.
                    final String asString = fromJson.has("code") ? fromJson.get("code").getAsString() : "unknown";
                    Log.e("MiniWeatherManager", "天气API返回错误码: " + asString);
                    WeatherApiManager.incrementFailCount();
                    this.manager.handler.post(() -> handleApiError(this, asString));
                    try {
                        body.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (response.body() != null) {
                            response.close();
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } catch (Exception parseError) {
                    // Any exception from Gson or from the get and getAs calls lands here, for
                    // example a now field that is a string instead of an object. It is reported
                    // with its message and is not counted in WeatherApiManager.
                    Log.e("MiniWeatherManager", "解析天气数据失败: " + parseError.getMessage(), parseError);
                    this.manager.handler.post(() -> handleParseError(this, parseError));
                    try {
                        body.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (response.body() != null) {
                            response.close();
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
            } catch (Exception e) {
                // Reached by exceptions raised before the parse block, such as an IOException from
                // body.string() or a failure inside decoding or validation.
                Log.e("MiniWeatherManager", "处理天气响应失败: " + e.getMessage(), e);
                this.manager.handler.post(() -> handleResponseError(this));
                if (body != null) {
                    try {
                        body.close();
                    } catch (Exception ignored) {
                    }
                }
                try {
                    if (response.body() != null) {
                        response.close();
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Throwable th) {
            // Runs only when something escapes the inner catch. The body and response are closed
            // before the Throwable is rethrown to OkHttp.
            if (body != null) {
                try {
                    body.close();
                } catch (Exception ignored) {
                }
            }
            try {
                if (response.body() != null) {
                    response.close();
                }
            } catch (Exception ignored) {
            }
            throw th;
        }
    }
}
