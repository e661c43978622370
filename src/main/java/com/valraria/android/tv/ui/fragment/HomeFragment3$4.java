/*
 * Handles the reply to the three-day forecast request for HomeFragment3. The body goes through
 * Utils.dataDecryption and Gson, and an optional {"code":1,"data":...} envelope is unwrapped. When
 * the inner code is "200" and daily holds at least three entries, the text is cached and the first
 * three days are passed to updateForecastUI on the UI thread. Unlike the current-weather callback,
 * failures here only log or close the response, with no cache fallback or toast.
 */
package com.valraria.android.tv.ui.fragment;

import androidx.media3.common.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valraria.android.tv.lvdou.Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import unnamed.ErrorLogUtils;

class HomeFragment3$4 implements Callback {
        final HomeFragment3 fragment;

        public HomeFragment3$4(HomeFragment3 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A network failure is only logged; the forecast UI keeps whatever it showed before.
            Log.e("HomeFragment3", "Error fetching weather forecast: " + e.getMessage(), e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                try {
                    String jsonData = response.body().string();
                    jsonData = Utils.dataDecryption(jsonData, "天气预报API响应解密: ", false);
                    Gson gson = new Gson();
                    // An unwrapped body such as {"code":"200","daily":[...]} keeps its own object
                    // because getAsInt reads 200, not 1.
                    JsonObject jsonObject = gson.fromJson(jsonData, JsonObject.class);

                    // 处理外层包装格式: {"code":1,"data":{"code":"200","daily":[...]}}
                    if (jsonObject.has("code") && jsonObject.get("code").getAsInt() == 1 && jsonObject.has("data")) {
                        jsonObject = jsonObject.getAsJsonObject("data");
                    }

                    // 检查API返回是否成功
                    if (jsonObject.has("code") && "200".equals(jsonObject.get("code").getAsString())) {
                        // A missing daily array yields null, so the size call below throws into
                        // the catch block.
                        JsonArray dailyArray = jsonObject.getAsJsonArray("daily");
                        // 获取前三天的预报
                        if (dailyArray.size() >= 3) {
                            // Entries 0, 1 and 2 are taken as today, tomorrow and the day after;
                            // with only two entries nothing is cached or shown and nothing is
                            // logged.
                            JsonObject todayForecast = dailyArray.get(0).getAsJsonObject();
                            JsonObject tomorrowForecast = dailyArray.get(1).getAsJsonObject();
                            JsonObject dayAfterForecast = dailyArray.get(2).getAsJsonObject();
                            // The whole decrypted text is cached, so readers of this cache see the
                            // envelope whenever one was sent.
                            fragment.saveWeatherCache(jsonData);
                            // 更新UI显示
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().runOnUiThread(new
                                        Runnable() {
                                            @Override
                                            public void run() {
                                                updateForecastOnUi(todayForecast, tomorrowForecast, dayAfterForecast);
                                            }
                                        });

                            }
                        }
                    }
                } catch (Exception e) {
                    // Only logged; a bad forecast body leaves the cache and UI unchanged.
                    ErrorLogUtils.logException(e, new StringBuilder("Error parsing forecast data: "), "HomeFragment3", e);
                }
            } else {
                // The body is unread on this path, so the response is closed explicitly; the
                // status is not logged.
                response.close();
            }
        }

        private void updateForecastOnUi(JsonObject today, JsonObject tomorrow, JsonObject dayAfter) {
            // Runs on the UI thread, posted from onResponse.
            fragment.updateForecastUI(today, tomorrow, dayAfter);
        }
    }
