/*
 * Handles the reply to the current-weather request for HomeFragment3. A successful body is passed
 * through Utils.dataDecryption and parsed with Gson, and an optional outer envelope is unwrapped.
 * The temp, text and icon of its now object are then cached and shown on the UI thread. Every
 * failure path calls loadWeatherCache first on the callback thread: a network error, a
 * non-successful status, an API code other than "200", or a parse exception. Then, only while the
 * fragment still has an activity, it shows a toast and calls ensureWeatherBackground on the UI
 * thread.
 */
package com.valraria.android.tv.ui.fragment;

import androidx.media3.common.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valraria.android.tv.lvdou.Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import unnamed.ToastUtil;
import unnamed.ErrorLogUtils;

/**
 * Keeps the owning fragment so each callback can reach its cache, UI and activity; OkHttp calls
 * these methods off the main thread, so every step that touches views is posted with
 * runOnUiThread.
 */
class HomeFragment3$3 implements Callback {
        final HomeFragment3 fragment;

        public HomeFragment3$3(HomeFragment3 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Log.e("HomeFragment3", "获取实时天气失败: " + e.getMessage(), e);
            // The cache is loaded before the activity check, so it still runs when the fragment is
            // detached and getActivity returns null.
            fragment.loadWeatherCache();
            // getActivity is null once the fragment is detached; the check skips the toast and
            // background step instead of throwing.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("初装应用，天气功能需要重启应用才能正常工作！");
                        fragment.ensureWeatherBackground();
                    }
                });
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                try {
                    // string() reads the whole body and closes it, so this branch needs no
                    // explicit close, unlike the unsuccessful branch below.
                    String jsonData = response.body().string();
                    jsonData = Utils.dataDecryption(jsonData, "天气API响应解密: ", false);
                    Gson gson = new Gson();
                    // For {"code":1,"data":{"code":"200",...}} the outer code reads as 1 and data
                    // becomes the object checked below; an unwrapped {"code":"200",...} reads as
                    // 200, not 1, and is kept as is, while a non-numeric outer code makes getAsInt
                    // throw into the catch block.
                    JsonObject jsonObject = gson.fromJson(jsonData, JsonObject.class);

                    // 处理外层包装格式: {"code":1,"data":{"code":"200","now":{...}}}
                    if (jsonObject.has("code") && jsonObject.get("code").getAsInt() == 1 && jsonObject.has("data")) {
                        jsonObject = jsonObject.getAsJsonObject("data");
                    }

                    // 检查API返回是否成功
                    if (jsonObject.has("code") && "200".equals(jsonObject.get("code").getAsString())) {
                        // A missing now object or field makes these lookups throw, and the catch
                        // block turns that into the cache fallback.
                        JsonObject now = jsonObject.getAsJsonObject("now");
                        String temp = now.get("temp").getAsString();
                        String weatherText = now.get("text").getAsString();
                        String icon = now.get("icon").getAsString();
                        // The whole decrypted text, envelope included, is cached, and this happens
                        // before the activity check, so it is saved even when no UI update
                        // follows.
                        fragment.saveWeatherNowCache(jsonData);
                        // 更新UI显示
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new
                                    Runnable() {
                                        @Override
                                        public void run() {
                                            updateCurrentWeatherOnUi(weatherText, temp, icon);
                                        }
                                    });
                        }
                    } else {
                        // API返回错误
                        Log.e("HomeFragment3", "天气API返回错误码: " +
                                (jsonObject.has("code") ? jsonObject.get("code").getAsString() : "未知"));
                        // 尝试使用缓存数据
                        fragment.loadWeatherCache();
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    emptyResponseFallback();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, missing fields and a non-numeric outer code all end here; like
                    // the other failure paths it falls back to the cache first.
                    ErrorLogUtils.logException(e, new StringBuilder("解析天气数据失败: "), "HomeFragment3", e);
                    fragment.loadWeatherCache();
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                parseErrorFallback();
                            }
                        });
                    }
                }
            } else {
                Log.e("HomeFragment3", "天气API请求失败，HTTP状态码: " + response.code());
                // The body is never read on this path, so the response is closed here to release
                // it.
                response.close();
                fragment.loadWeatherCache();
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            responseErrorFallback();
                        }
                    });
                }
            }
        }

        private void updateCurrentWeatherOnUi(String weatherText, String temp, String icon) {
            // Posted to the UI thread from onResponse; note the argument order weatherText, temp,
            // icon, with the last argument fixed to false.
            fragment.updateCurrentWeatherUI(weatherText, temp, icon, false);
        }

        /**
         * Used when the API reports a code other than "200" after the cache has been loaded.
         */
        private void emptyResponseFallback() {
            ToastUtil.showToast("");
            fragment.ensureWeatherBackground();
        }

        /**
         * Used for a non-successful HTTP status; shows the same message as parseErrorFallback and
         * onFailure.
         */
        private void responseErrorFallback() {
            ToastUtil.showToast("初装应用，天气功能需要重启应用才能正常工作！");
            fragment.ensureWeatherBackground();
        }

        /**
         * Used when reading or parsing the body throws.
         */
        private void parseErrorFallback() {
            ToastUtil.showToast("初装应用，天气功能需要重启应用才能正常工作！");
            fragment.ensureWeatherBackground();
        }
    }
