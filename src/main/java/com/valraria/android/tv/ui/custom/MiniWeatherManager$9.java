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
 * Callback for looking up a city ID from a user-entered name. Every path stores a city ID and
 * calls forceUpdateWeatherData(true), so a refresh follows any outcome. Failures store the fixed
 * default ID "101010100".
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
        // This runs on OkHttp's thread, and forceUpdateWeatherData is called directly, not posted.
        Hawk.put("weather_city_id", "101010100");
        this.manager.forceUpdateWeatherData(true);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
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
                // string() reads the whole body once. Everything below works on this copy.
                String string = response.body().string();
                // 确保立即关闭原始ResponseBody
                response.body().close();
                String strDataDecryption = Utils.dataDecryption(string, "MiniWeather查询城市ID解密: ", false);
                JsonObject asJsonObject = new Gson().fromJson(strDataDecryption, JsonObject.class);
                JsonObject asJsonObject2 = asJsonObject;
                // This uses the same envelope unwrapping as the location lookup: numeric code 1
                // plus "data" selects the inner object.
                if (asJsonObject.has("code") && asJsonObject.get("code").isJsonPrimitive() && asJsonObject.get("code").getAsJsonPrimitive().isNumber() && asJsonObject.get("code").getAsInt() == 1 && asJsonObject.has("data")) {
                    asJsonObject2 = asJsonObject.getAsJsonObject("data");
                }
                if (!asJsonObject2.has("code") || !"200".equals(asJsonObject2.get("code").getAsString())) {
                    Log.e("MiniWeatherManager", "查询城市ID返回错误: " + asJsonObject.get("code").getAsString());
                    Hawk.put("weather_city_id", "101010100");
                    this.manager.forceUpdateWeatherData(true);
                    return; // 使用finally块进行资源清理
                }
                JsonArray asJsonArray = asJsonObject2.getAsJsonArray("location");
                // When no city matches, the entered name is not shown; the user is told it was
                // not found, and the stored ID becomes the default.
                if (asJsonArray == null || asJsonArray.size() <= 0) {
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
                    Hawk.put("weather_city_id", "101010100");
                    this.manager.forceUpdateWeatherData(true);
                    return; // 使用finally块进行资源清理
                }
                JsonObject asJsonObject3 = asJsonArray.get(0).getAsJsonObject();
                // "id", "name" and "adm2" are required. If one is absent, get returns null and the
                // call throws, which lands in the catch and stores the default ID. "adm1" is
                // optional, and province is only overwritten when it is non-empty.
                String asString = asJsonObject3.get("id").getAsString();
                String asString2 = asJsonObject3.get("name").getAsString();
                String asString3 = asJsonObject3.get("adm2").getAsString();
                final String asString4 = asJsonObject3.has("adm1") ? asJsonObject3.get("adm1").getAsString() : "";
                asString2.equals(asString3);
                Hawk.put("weather_city_id", asString);
                Hawk.put("weather_city_name", asString2);
                if (!TextUtils.isEmpty(asString4)) {
                    Hawk.put("province", asString4);
                }
                if (this.manager.isSpecialRegion(asString2) || this.manager.isSpecialRegion(asString3)) {
                    Hawk.put("city", asString3);
                    Hawk.put("county", asString2);
                } else {
                    Hawk.put("city", asString3);
                    Hawk.put("county", asString2);
                }
                String str = Hawk.get("county", "");
                String str2 = Hawk.get("city", "");
                if (this.manager.activity != null) {
                    // A match named "市辖区" is displayed by its adm2 value instead.
                    final String str3 = "市辖区".equals(asString2) ? asString3 : asString2;
                    this.manager.activity.runOnUiThread(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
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
                                manager.weatherTemp.setText(tempText + " " + str3);
                            }
                            if (manager.weatherLocation != null) {
                                manager.weatherLocation.setText(str3);
                                manager.weatherLocation.setVisibility(View.GONE);
                            }
                            ToastUtil.show("已设置城市: " + str3);
                        }
                    });
                }
                // The cache is cleared before the forced refresh so weather for the previous city
                // is not shown.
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
                    ErrorLogger.logError(e2, new StringBuilder("关闭响应体失败: "), "MiniWeatherManager", e2);
                }
            }
        }
    }
}
