/*
 * Handles the reply to a city lookup by name for HomeFragment3. A successful body is passed
 * through Utils.dataDecryption, parsed with Gson and unwrapped from an optional envelope. If the
 * inner code is "200" and location is non-empty, the first match's id, name, adm1 and adm2 are
 * stored through saveCurrentCity and Hawk, mLastWeatherUpdateTime is reset and fetchWeatherData
 * runs. The other outcomes only log and, while an activity is attached, show a toast on the UI
 * thread: a network error, an HTTP error status, an API error or no match, an empty id, or a parse
 * exception.
 */
package com.valraria.android.tv.ui.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.media3.common.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valraria.android.tv.R;
import com.valraria.android.tv.databinding.FragmentHomeUi3Binding;
import com.valraria.android.tv.lvdou.Utils;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import unnamed.ToastUtil;
import unnamed.ErrorLogUtils;

class HomeFragment3$8 implements Callback {
        final HomeFragment3 fragment;
        /**
         * The name the user searched for; it is the fallback display name and appears in the
         * not-found toast.
         */
        final String cityName;

        public HomeFragment3$8(HomeFragment3 fragment, String cityName) {
            this.fragment = fragment;
            this.cityName = cityName;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Log.e("HomeFragment3", "查询城市信息失败: " + e.getMessage(), e);
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCityQueryFailureToast();
                    }
                });
            }
        }

        /**
         * Posted to the UI thread from onFailure.
         */
        private static void showCityQueryFailureToast() {
            ToastUtil.showToast("查询城市信息失败，请检查网络连接");
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                try {
                    String jsonData = response.body().string();
                    jsonData = Utils.dataDecryption(jsonData, "城市查询API响应解密: ", false);
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(jsonData, JsonObject.class);

                    // 处理外层包装格式: {"code":1,"data":{"code":"200","location":[...]}}
                    JsonObject dataObject;
                    // Same envelope rule as the weather callbacks, but the outer object stays in
                    // jsonObject so its code can still be reported when the inner one is missing.
                    if (jsonObject.has("code") && jsonObject.get("code").getAsInt() == 1 && jsonObject.has("data")) {
                        dataObject = jsonObject.getAsJsonObject("data");
                    } else {
                        dataObject = jsonObject;
                    }

                    // 检查API返回是否成功且有匹配的城市
                    if (dataObject.has("code") && "200".equals(dataObject.get("code").getAsString())
                            && dataObject.has("location") && dataObject.getAsJsonArray("location").size() > 0) {
                        // 取第一个匹配的城市
                        JsonObject cityInfo = dataObject.getAsJsonArray("location").get(0).getAsJsonObject();
                        // 提取城市ID并直接设置
                        String cityId = cityInfo.has("id") ? cityInfo.get("id").getAsString() : "";
                        // Only id decides success below; a missing name falls back to the searched
                        // cityName and a missing adm1 or adm2 becomes an empty string, so a match
                        // with no name stores the searched text as both display name and county.
                        String name = cityInfo.has("name") ? cityInfo.get("name").getAsString() : cityName;
                        String province = cityInfo.has("adm1") ? cityInfo.get("adm1").getAsString() : "";
                        String city = cityInfo.has("adm2") ? cityInfo.get("adm2").getAsString() : "";

                        // An empty id, including a missing one, skips every save and shows the ID
                        // failure toast instead.
                        if (!TextUtils.isEmpty(cityId)) {
                            // 保存城市信息到本地
                            fragment.saveCurrentCity(cityId, name);
                            // 保存省市信息到缓存
                            Hawk.put("province", province);
                            // province, city and county are stored from adm1, adm2 and name, after
                            // saveCurrentCity has stored the id and name.
                            Hawk.put("city", city);
                            Hawk.put("county", name);
                            // 强制刷新天气数据
                            fragment.mLastWeatherUpdateTime = 0;
                            // 更新UI显示
                            if (fragment.getActivity() != null) {
                                // With an activity, the label update and the weather fetch run
                                // together on the UI thread; without one, fetchWeatherData is
                                // still called here on the callback thread so the new city is
                                // used.
                                fragment.getActivity().runOnUiThread(new
                                        Runnable() {
                                            @Override
                                            public void run() {
                                                applyCityOnUi(name);
                                            }
                                        });
                            } else {
                                // 刷新天气信息
                                fragment.fetchWeatherData();
                            }
                        } else {
                            // Nothing is saved on this path; it only logs and shows a toast.
                            Log.e("HomeFragment3", "获取到的城市ID为空，无法设置");
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showCityIdFailureToast();
                                    }
                                });
                            }
                        }
                    } else {
                        // API返回错误或未找到匹配的城市
                        String errorCode = jsonObject.has("code") ?
                                (jsonObject.get("code").isJsonPrimitive() &&
                                        jsonObject.get("code").getAsJsonPrimitive().isNumber() ?
                                        String.valueOf(jsonObject.get("code").getAsInt()) :
                                        jsonObject.get("code").getAsString()) : "未知";
                        // The inner code wins when present, and errorCode is only used when
                        // dataObject has no code: {"code":1,"data":{}} logs 1, a body with no code
                        // logs the fallback text, and a "200" reply with an empty location array
                        // also lands here, logging 200.
                        Log.e("HomeFragment3", "城市查询返回错误码: " +
                                (dataObject.has("code") ? dataObject.get("code").getAsString() : errorCode));
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showCityNotFoundToast(cityName);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // A non-numeric outer code, a body that is not a JSON object or a location
                    // entry that is not an object throws into this block.
                    ErrorLogUtils.logException(e, new StringBuilder("解析城市信息失败: "), "HomeFragment3", e);
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showCityParseFailureToast();
                            }
                        });
                    }
                }
            } else {
                Log.e("HomeFragment3", "城市查询请求失败，HTTP状态码: " + response.code());
                // The body is never read on this path, so it is closed here; only the status code
                // is used afterwards.
                response.close();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The closed response is still passed on, because only its status code
                            // is read there.
                            showCityHttpFailureToast(response);
                        }
                    });
                }
            }
        }

        private static void showCityIdFailureToast() {
            ToastUtil.showToast("获取城市ID失败，请稍后重试");
        }

        /**
         * Runs on the UI thread after a successful lookup: the label change comes first, then
         * fetchWeatherData, then the success toast, so a missing binding or view only skips the
         * label change.
         */
        private void applyCityOnUi(String name) {
            // 更新城市显示
            FragmentHomeUi3Binding binding = fragment.mUi3Binding;
            if (binding != null) {
                // The view is found by id under the binding root; if it is absent, the label is
                // left unchanged.
                TextView cityTextView = (TextView) binding.getRoot().findViewById(R.id.weather_location);
                if (cityTextView != null) {
                    cityTextView.setText(name);
                }
            }
            // 重新获取天气数据
            fragment.fetchWeatherData();
            // 显示成功提示
            ToastUtil.showToast("已设置城市: " + name);
        }

        private static void showCityNotFoundToast(String cityName) {
            // Shows the searched cityName, since no name from the reply was accepted.
            ToastUtil.showToast("找不到城市: " + cityName + "，请重试");
        }

        private static void showCityParseFailureToast() {
            ToastUtil.showToast("解析城市信息失败");
        }

        /**
         * Reads only the status code, which is still available after the response was closed.
         */
        private static void showCityHttpFailureToast(Response response) {
            ToastUtil.showToast("查询城市失败，HTTP状态码: " + response.code());
        }
    }
