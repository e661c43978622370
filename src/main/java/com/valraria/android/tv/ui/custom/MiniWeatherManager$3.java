/*
 * Handles the reply to a city lookup. On success it takes the first entry of the location array,
 * stores its id and name through saveCurrentCity and its province, city and county in Hawk, shows
 * the name on the UI thread, clears the weather cache and fetches weather for that id. Transport
 * errors, non-2xx statuses, a code other than 200, an empty body, an empty or missing location
 * list and any caught exception all save the fixed id 101010100 with the name 北京 and fetch weather
 * for it instead. On each of these paths isRequestInProgress is cleared right before
 * fetchActualWeatherData is called.
 */
package com.valraria.android.tv.ui.custom;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import unnamed.ErrorLogger;
import unnamed.ToastUtil;

// 内部类 - 处理城市ID查询结果
class MiniWeatherManager$3 implements Callback {

    /**
     * The manager receives the saved city and the follow-up weather fetch.
     */
    final MiniWeatherManager manager;
    /**
     * Passed unchanged to fetchActualWeatherData on both the success path and the fallback path.
     */
    final String apiKey;
    /**
     * The name that was looked up. It is only used in the log line when no location matches.
     */
    final String cityName;

    /**
     * Target of the runOnUiThread call in onResponse; it forwards to updateCityLabel.
     */
    public static void showCityName(MiniWeatherManager$3 callback, String name) {
        callback.updateCityLabel(name);
    }

    /**
     * The label is set only if weatherLocation exists, but the toast is shown either way.
     */
    private void updateCityLabel(String name) {
        if (this.manager.weatherLocation != null) {
            this.manager.weatherLocation.setText(name);
        }
        ToastUtil.showToast("已设置城市: " + name);
    }

    public MiniWeatherManager$3(MiniWeatherManager manager, String apiKey, String cityName) {
        this.manager = manager;
        this.apiKey = apiKey;
        this.cityName = cityName;
    }

    /**
     * No HTTP reply arrived. The fallback city is saved and the weather fetch is started directly
     * on OkHttp's callback thread.
     */
    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        Log.e("MiniWeatherManager", "查询城市ID失败: " + e.getMessage(), e);
        this.manager.saveCurrentCity("101010100", "北京");
        this.manager.isRequestInProgress = false;
        this.manager.fetchActualWeatherData("101010100", this.apiKey, false);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        try {
            try {
                // Any status outside 200 to 299 takes the fallback city, and the body is then
                // closed.
                if (!response.isSuccessful()) {
                    Log.e("MiniWeatherManager", "查询城市ID返回错误码: " + response.code());
                    this.manager.saveCurrentCity("101010100", "北京");
                    this.manager.isRequestInProgress = false;
                    this.manager.fetchActualWeatherData("101010100", this.apiKey, false);
                    if (response.body() != null) {
                        try {
                            response.body().close();
                            return;
                        } catch (Exception closeError) {
                            ErrorLogger.logError(closeError, new StringBuilder("关闭响应体失败: "), "MiniWeatherManager", closeError);
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (response.body() != null) {
                    // Reading the body consumes it. All later fields come from this single parsed
                    // JSON object.
                    String string = response.body().string();
                    JsonObject jsonObject = new Gson().fromJson(string, JsonObject.class);
                    // The lookup counts as successful only when code is present and equals the
                    // string 200.
                    if (!jsonObject.has("code") || !"200".equals(jsonObject.get("code").getAsString())) {
                        Log.e("MiniWeatherManager", "查询城市ID返回错误: " + jsonObject.get("code").getAsString());
                        this.manager.saveCurrentCity("101010100", "北京");
                        this.manager.isRequestInProgress = false;
                        this.manager.fetchActualWeatherData("101010100", this.apiKey, false);
                        if (response.body() != null) {
                            try {
                                response.body().close();
                                return;
                            } catch (Exception closeError) {
                                ErrorLogger.logError(closeError, new StringBuilder("关闭响应体失败: "), "MiniWeatherManager", closeError);
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        // Only the first match is used. A missing location field returns null and,
                        // like an empty array, leads to the fallback city.
                        JsonArray asJsonArray = jsonObject.getAsJsonArray("location");
                        if (asJsonArray != null && asJsonArray.size() > 0) {
                            JsonObject asJsonObject = asJsonArray.get(0).getAsJsonObject();
                            // The id, name and adm2 fields are required, and a missing one throws
                            // into the catch below. adm1 is optional and defaults to an empty
                            // string.
                            String locationId = asJsonObject.get("id").getAsString();
                            String locationName = asJsonObject.get("name").getAsString();
                            String city = asJsonObject.get("adm2").getAsString();
                            String province = asJsonObject.has("adm1") ? asJsonObject.get("adm1").getAsString() : "";
                            if (locationName.equals(city)) {
                                this.manager.saveCurrentCity(locationId, city);
                            } else {
                                this.manager.saveCurrentCity(locationId, locationName);
                            }
                            // The stored province is overwritten only when adm1 is non-empty, so
                            // an earlier value stays in place otherwise.
                            if (!TextUtils.isEmpty(province)) {
                                Hawk.put("province", province);
                            }
                            Hawk.put("city", city);
                            Hawk.put("county", locationName);
                            // The label update needs an activity to reach the UI thread. The fetch
                            // below runs whether or not an activity exists.
                            if (this.manager.activity != null) {
                                this.manager.activity.runOnUiThread(() -> showCityName(this, locationName));
                            }
                            // The weather cache is cleared before the fetch for the new id begins.
                            this.manager.clearWeatherCache();
                            this.manager.isRequestInProgress = false;
                            this.manager.fetchActualWeatherData(locationId, this.apiKey, false);
                            if (response.body() != null) {
                                try {
                                    response.body().close();
                                    return;
                                } catch (Exception closeError) {
                                    ErrorLogger.logError(closeError, new StringBuilder("关闭响应体失败: "), "MiniWeatherManager", closeError);
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            // The API returned 200 but no location matched the name, so the
                            // fallback city is used.
                            Log.e("MiniWeatherManager", "未找到城市: " + this.cityName);
                            this.manager.saveCurrentCity("101010100", "北京");
                            this.manager.isRequestInProgress = false;
                            this.manager.fetchActualWeatherData("101010100", this.apiKey, false);
                            if (response.body() != null) {
                                try {
                                    response.body().close();
                                    return;
                                } catch (Exception closeError) {
                                    ErrorLogger.logError(closeError, new StringBuilder("关闭响应体失败: "), "MiniWeatherManager", closeError);
                                    return;
                                }
                            } else {
                                return;
                            }
                        }
                    }
                } else {
                    // A 2xx reply with no body also falls back to the fixed city.
                    Log.e("MiniWeatherManager", "查询城市ID返回空响应体");
                    this.manager.saveCurrentCity("101010100", "北京");
                    this.manager.isRequestInProgress = false;
                    this.manager.fetchActualWeatherData("101010100", this.apiKey, false);
                    if (response.body() != null) {
                        try {
                            response.body().close();
                            return;
                        } catch (Exception closeError) {
                            ErrorLogger.logError(closeError, new StringBuilder("关闭响应体失败: "), "MiniWeatherManager", closeError);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            } catch (Exception e) {
                // Catches JSON parse errors, missing required fields and non-array location
                // values, and handles them like any other failed lookup.
                Log.e("MiniWeatherManager", "处理城市ID查询结果失败: " + e.getMessage(), e);
                this.manager.saveCurrentCity("101010100", "北京");
                this.manager.isRequestInProgress = false;
                this.manager.fetchActualWeatherData("101010100", this.apiKey, false);
                if (response.body() != null) {
                    try {
                        response.body().close();
                        return;
                    } catch (Exception closeError) {
                        ErrorLogger.logError(closeError, new StringBuilder("关闭响应体失败: "), "MiniWeatherManager", closeError);
                        return;
                    }
                } else {
                    return;
                }
            }
        } catch (Throwable th) {
            // Reached only by errors that escape the inner catch. The body is closed before the
            // error is rethrown to OkHttp.
            if (response.body() != null) {
                try {
                    response.body().close();
                } catch (Exception closeError) {
                    ErrorLogger.logError(closeError, new StringBuilder("关闭响应体失败: "), "MiniWeatherManager", closeError);
                }
            }
            throw th;
        }
    }
}
