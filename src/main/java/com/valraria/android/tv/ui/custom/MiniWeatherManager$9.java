/*
 * Handles the result of looking up a city ID by the name in cityName. On a match it stores the ID,
 * name, province, city and county in Hawk, updates the temperature and location views through
 * activity.runOnUiThread, shows a toast, and clears the weather cache. On any failure it stores
 * the fixed default ID under "weather_city_id". Every outcome ends with
 * forceUpdateWeatherData(true), which, unlike the sibling callback, is called directly on the
 * OkHttp thread rather than posted to a handler.
 */
package com.valraria.android.tv.ui.custom;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valraria.android.tv.lvdou.Utils;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import unnamed.ErrorLogger;
import unnamed.ToastUtil;

/**
 * Keeps the manager and the name that was searched; the name is used only for logging and for the
 * not-found toast.
 */
class MiniWeatherManager$9 implements Callback {
    final MiniWeatherManager manager;
    final String cityName;

    public MiniWeatherManager$9(MiniWeatherManager manager, String cityName) {
        this.manager = manager;
        this.cityName = cityName;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        Log.e("MiniWeatherManager", "查询城市ID失败: " + e.getMessage(), e);
        // A network failure keeps no earlier city: the default ID replaces it before the forced
        // refresh.
        Hawk.put("weather_city_id", "101010100");
        this.manager.forceUpdateWeatherData(true);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        // The outer try exists only so the finally block closes the body on every return and
        // exception below.
        try {
            try {
                if (!response.isSuccessful()) {
                    Log.e("MiniWeatherManager", "查询城市ID返回错误码: " + response.code());
                    Hawk.put("weather_city_id", "101010100");
                    this.manager.forceUpdateWeatherData(true);
                    return; // 使用finally块进行资源清理
                }
                if (response.body() == null) {
                    Log.e("MiniWeatherManager", "查询城市ID返回空响应体");
                    Hawk.put("weather_city_id", "101010100");
                    this.manager.forceUpdateWeatherData(true);
                    return; // 使用finally块进行资源清理
                }
                // The body is read fully and closed at once; the finally block closes it again,
                // and any error from that second close is logged rather than thrown.
                String responseText = response.body().string();
                // 确保立即关闭原始ResponseBody
                response.body().close();
                String decryptedText = Utils.dataDecryption(responseText, "MiniWeather查询城市ID解密: ", false);
                // There is no separate JSON check here. A null or malformed decryption result
                // makes fromJson return null or throw, and either case ends in the catch below
                // with the default ID.
                JsonObject root = new Gson().fromJson(decryptedText, JsonObject.class);
                JsonObject payload = root;
                // Same envelope handling as the lookup callback: a numeric root code of 1 with
                // "data" makes the inner object the payload, otherwise the root is used.
                if (root.has("code") && root.get("code").isJsonPrimitive() && root.get("code").getAsJsonPrimitive().isNumber() && root.get("code").getAsInt() == 1 && root.has("data")) {
                    payload = root.getAsJsonObject("data");
                }
                if (!payload.has("code") || !"200".equals(payload.get("code").getAsString())) {
                    Log.e("MiniWeatherManager", "查询城市ID返回错误: " + root.get("code").getAsString());
                    Hawk.put("weather_city_id", "101010100");
                    this.manager.forceUpdateWeatherData(true);
                    return; // 使用finally块进行资源清理
                }
                JsonArray locations = payload.getAsJsonArray("location");
                // When no city matches, the entered name is not shown; the user is told it was
                // not found, and the stored ID becomes the default.
                if (locations == null || locations.size() <= 0) {
                    Log.e("MiniWeatherManager", "未找到城市: " + this.cityName);
                    // 在主线程中更新UI
                    if (this.manager.activity != null) {
                        final String notFoundName = this.cityName;
                        this.manager.activity.runOnUiThread(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                // Only the text before the first space is kept, so the previous
                                // place suffix is removed. For example,
                                // "23°C Oldtown" becomes "23°C". If the temperature text
                                // is empty, it is left unchanged.
                                String tempText;
                                if (manager.weatherTemp != null) {
                                    tempText = manager.weatherTemp.getText().toString();
                                    if (tempText.contains(" ")) {
                                        tempText = tempText.split(" ")[0];
                                    }
                                } else {
                                    tempText = "";
                                }
                                if (manager.weatherTemp != null && !TextUtils.isEmpty(tempText)) {
                                    manager.weatherTemp.setText(tempText);
                                }
                                if (manager.weatherLocation != null) {
                                    manager.weatherLocation.setText("");
                                    manager.weatherLocation.setVisibility(View.GONE);
                                }
                                ToastUtil.show("未找到城市: " + notFoundName);
                            }
                        });
                    }
                    // The UI runnable is only queued, so the default ID is stored and the refresh
                    // forced without waiting for the toast.
                    Hawk.put("weather_city_id", "101010100");
                    this.manager.forceUpdateWeatherData(true);
                    return; // 使用finally块进行资源清理
                }
                // The first match is taken, and "id", "name" and "adm2" must exist; if any is
                // missing, get returns null, the call throws, and the catch falls back to the
                // default ID. "adm1" is optional.
                JsonObject firstLocation = locations.get(0).getAsJsonObject();
                String cityId = firstLocation.get("id").getAsString();
                String county = firstLocation.get("name").getAsString();
                String city = firstLocation.get("adm2").getAsString();
                final String province = firstLocation.has("adm1") ? firstLocation.get("adm1").getAsString() : "";
                county.equals(city);
                Hawk.put("weather_city_id", cityId);
                Hawk.put("weather_city_name", county);
                // The province is written only when present, so a value stored for an earlier city
                // is otherwise left in place.
                if (!TextUtils.isEmpty(province)) {
                    Hawk.put("province", province);
                }
                if (this.manager.isSpecialRegion(county) || this.manager.isSpecialRegion(city)) {
                    Hawk.put("city", city);
                    Hawk.put("county", county);
                } else {
                    Hawk.put("city", city);
                    Hawk.put("county", county);
                }
                String storedCounty = Hawk.get("county", "");
                String storedCity = Hawk.get("city", "");
                if (this.manager.activity != null) {
                    // When the county name is "市辖区", the city name is shown instead; any other
                    // county name is shown as is.
                    final String displayName = "市辖区".equals(county) ? city : county;
                    this.manager.activity.runOnUiThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            // The old suffix is cut and the new name appended; "23°C Oldtown" with
                            // displayName "Newtown" becomes "23°C Newtown". An empty temperature
                            // text is left untouched.
                            String tempText;
                            if (manager.weatherTemp != null) {
                                tempText = manager.weatherTemp.getText().toString();
                                if (tempText.contains(" ")) {
                                    tempText = tempText.split(" ")[0];
                                }
                            } else {
                                tempText = "";
                            }
                            if (manager.weatherTemp != null && !TextUtils.isEmpty(tempText)) {
                                manager.weatherTemp.setText(tempText + " " + displayName);
                            }
                            if (manager.weatherLocation != null) {
                                manager.weatherLocation.setText(displayName);
                                // The location view gets the name as text but stays hidden; the
                                // name is visible only as part of the temperature text.
                                manager.weatherLocation.setVisibility(View.GONE);
                            }
                            ToastUtil.show("已设置城市: " + displayName);
                        }
                    });
                }
                // The stored weather is cleared before the forced refresh, which then runs with
                // the new ID already stored above.
                this.manager.clearWeatherCache();
                this.manager.forceUpdateWeatherData(true);
            } catch (Exception e) {
                Log.e("MiniWeatherManager", "处理城市ID查询结果失败: " + e.getMessage(), e);
                Hawk.put("weather_city_id", "101010100");
                this.manager.forceUpdateWeatherData(true);
            }
        } finally {
            // 确保响应资源被关闭
            if (response.body() != null) {
                try {
                    response.body().close();
                } catch (Exception e2) {
                    // Unlike the sibling callback, a failed close is reported through ErrorLogger
                    // instead of being ignored.
                    ErrorLogger.logError(e2, new StringBuilder("关闭响应体失败: "), "MiniWeatherManager", e2);
                }
            }
        }
    }
}
