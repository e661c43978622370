/*
 * Resolves a city from a lookup response and, once it is found, starts the weather fetch; OkHttp
 * calls this on a background thread. On success, the first location's id and name are stored in
 * Hawk, and fetchActualWeatherData is posted to manager.handler with the captured apiKey. Every
 * failure posts the same main-thread sequence: load the cache, report an error tag through
 * updateUIOnError, clear isRequestInProgress, then call updateLocation. Network errors, HTTP
 * errors and non-200 API codes also increment the WeatherApiManager fail count. The other failures
 * (empty body, garbled text, invalid JSON, missing locations) do not, and the finally block closes
 * the response on every path.
 */
package com.valraria.android.tv.ui.custom;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valraria.android.tv.lvdou.Utils;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.WeatherApiManager;

/**
 * Holds the manager whose handler, views and flags every branch works through, and the apiKey that
 * is passed to the weather fetch only after a city ID is resolved.
 */
class MiniWeatherManager$7 implements Callback {
    final MiniWeatherManager manager;
    final String apiKey;

    public MiniWeatherManager$7(MiniWeatherManager manager, String apiKey) {
        this.manager = manager;
        this.apiKey = apiKey;
    }

    /**
     * Called by OkHttp when no HTTP response is produced at all, such as a connection failure or
     * timeout. It is counted as a failure, and the UI work is posted to manager.handler because
     * this runs off the main thread.
     */
    @Override // okhttp3.Callback
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        Log.e("MiniWeatherManager", "查询城市位置ID网络错误: " + e.getMessage(), e);
        WeatherApiManager.incrementFailCount();
        // The order here is the same in every error runnable in this class: cached data is loaded
        // before the error tag is applied, and the in-progress flag is cleared on the main thread
        // with the UI change.
        this.manager.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                manager.loadFromCache();
                manager.updateUIOnError("network");
                manager.isRequestInProgress = false;
                
                // 更新位置信息（可能已经从缓存中读取）
                manager.updateLocation();
            }
        });
    }

    @Override // okhttp3.Callback
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // Declared outside the try blocks so the finally block can close it; it stays null when
        // the status check returns early.
        ResponseBody body = null;
        try {
            try {
                // Any non-2xx status takes this branch, and the code becomes part of the tag; for
                // example, status 503 gives "http_error_503".
                if (!response.isSuccessful()) {
                    Log.e("MiniWeatherManager", "天气API响应错误: 状态码=" + response.code());
                    WeatherApiManager.incrementFailCount();
                    // 在主线程中处理UI更新
                    this.manager.handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            manager.loadFromCache();
                            manager.updateUIOnError("http_error_" + response.code());
                            manager.isRequestInProgress = false;
                            
                            // 更新位置信息（可能已经从缓存中读取）
                            manager.updateLocation();
                        }
                    });
                    return; // 使用finally块进行资源清理
                }
                body = response.body();
                if (body == null) {
                    Log.e("MiniWeatherManager", "响应体为空");
                    // 在主线程中处理UI更新
                    this.manager.handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            manager.loadFromCache();
                            manager.updateUIOnError("empty_response");
                            manager.isRequestInProgress = false;
                            
                            // 更新位置信息（可能已经从缓存中读取）
                            manager.updateLocation();
                        }
                    });
                    return; // 使用finally块进行资源清理
                }
                // string() reads the whole body into memory. An IOException here, or anything
                // thrown by the decryption or checks below, falls to the outer catch as
                // "response_error".
                String responseText = body.string();
                String decryptedText = Utils.dataDecryption(responseText, "MiniWeather城市查询解密: ", false);
                // TextUtils.isEmpty covers both a null result and an empty string from the
                // decryption step.
                if (TextUtils.isEmpty(decryptedText)) {
                    Log.e("MiniWeatherManager", "响应内容为空");
                    // 在主线程中处理UI更新
                    this.manager.handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            manager.loadFromCache();
                            manager.updateUIOnError("empty_content");
                            manager.isRequestInProgress = false;
                            
                            // 更新位置信息（可能已经从缓存中读取）
                            manager.updateLocation();
                        }
                    });
                    return; // 使用finally块进行资源清理
                }
                
                // 检查是否包含乱码字符
                if (MiniWeatherManager.containsGarbledText(decryptedText)) {
                    Log.e("MiniWeatherManager", "响应包含乱码字符");
                    // Only a preview is logged; Math.min keeps substring in range, so a
                    // 40-character text is logged whole and a 500-character one is cut to 100.
                    Log.e("MiniWeatherManager", "乱码响应内容(截取): " + decryptedText.substring(0, Math.min(100, decryptedText.length())));
                    // 在主线程中处理UI更新
                    this.manager.handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            manager.loadFromCache();
                            manager.updateUIOnError("garbled_content");
                            manager.isRequestInProgress = false;
                            
                            // 更新位置信息（可能已经从缓存中读取）
                            manager.updateLocation();
                        }
                    });
                    return; // 使用finally块进行资源清理
                }
                
                // Checked before Gson so malformed text gets the tag "invalid_json" instead of a
                // "parse_error" with an exception message.
                if (!this.manager.isValidJson(decryptedText)) {
                    Log.e("MiniWeatherManager", "响应不是有效的JSON格式");
                    // 在主线程中处理UI更新
                    this.manager.handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            manager.loadFromCache();
                            manager.updateUIOnError("invalid_json");
                            manager.isRequestInProgress = false;
                            
                            // 更新位置信息（可能已经从缓存中读取）
                            manager.updateLocation();
                        }
                    });
                    return; // 使用finally块进行资源清理
                }
                try {
                    JsonObject root = new Gson().fromJson(decryptedText, JsonObject.class);
                    JsonObject payload = root;
                    // Unwraps an optional envelope: {"code":1,"data":{...}} makes payload the
                    // inner object, while {"code":"200",...} keeps the root, because a string
                    // "200" is not a JSON number. A "data" that is not an object throws here and
                    // ends in the inner catch.
                    if (root.has("code") && root.get("code").isJsonPrimitive() && root.get("code").getAsJsonPrimitive().isNumber() && root.get("code").getAsInt() == 1 && root.has("data")) {
                        payload = root.getAsJsonObject("data");
                    }
                    // Compared as a string, so both "200" and the number 200 pass. A missing code
                    // produces the tag "api_error_unknown".
                    if (!payload.has("code") || !"200".equals(payload.get("code").getAsString())) {
                        final String code = payload.has("code") ? payload.get("code").getAsString() : "unknown";
                        Log.e("MiniWeatherManager", "天气API返回错误码: " + code);
                        WeatherApiManager.incrementFailCount();
                        // 在主线程中处理UI更新
                        this.manager.handler.post(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                manager.loadFromCache();
                                manager.updateUIOnError("api_error_" + code);
                                manager.isRequestInProgress = false;
                                
                                // 更新位置信息（可能已经从缓存中读取）
                                manager.updateLocation();
                            }
                        });
                        return;
                    }
                    if (!payload.has("location")) {
                        Log.e("MiniWeatherManager", "响应中没有城市信息");
                        // 在主线程中处理UI更新
                        this.manager.handler.post(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                manager.loadFromCache();
                                manager.updateUIOnError("no_location_data");
                                manager.isRequestInProgress = false;
                                
                                // 更新位置信息（可能已经从缓存中读取）
                                manager.updateLocation();
                            }
                        });
                        return;
                    }
                    // A "location" that is present but not an array throws a cast exception and is
                    // reported as a parse error. An empty array is handled just below.
                    JsonArray locations = payload.getAsJsonArray("location");
                    if (locations == null || locations.size() == 0) {
                        Log.e("MiniWeatherManager", "城市列表为空");
                        // 在主线程中处理UI更新
                        this.manager.handler.post(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                manager.loadFromCache();
                                manager.updateUIOnError("empty_location_list");
                                manager.isRequestInProgress = false;
                                
                                // 更新位置信息（可能已经从缓存中读取）
                                manager.updateLocation();
                            }
                        });
                        return;
                    }
                    // Only the first match is used. A missing id or name becomes "", and only the
                    // id must be non-empty to continue.
                    JsonObject firstLocation = locations.get(0).getAsJsonObject();
                    final String cityId = firstLocation.has("id") ? firstLocation.get("id").getAsString() : "";
                    final String cityName = firstLocation.has("name") ? firstLocation.get("name").getAsString() : "";
                    if (TextUtils.isEmpty(cityId)) {
                        Log.e("MiniWeatherManager", "城市ID为空");
                        // 在主线程中处理UI更新
                        this.manager.handler.post(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                manager.loadFromCache();
                                manager.updateUIOnError("empty_location_id");
                                manager.isRequestInProgress = false;
                                
                                // 更新位置信息（可能已经从缓存中读取）
                                manager.updateLocation();
                            }
                        });
                        return; // 使用finally块进行资源清理
                    }
                    // The ID and name are persisted before the fetch is posted. This success path
                    // posts only the fetch and leaves isRequestInProgress untouched here.
                    Hawk.put("weather_city_id", cityId);
                    Hawk.put("weather_city_name", cityName);
                    this.manager.handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            manager.fetchActualWeatherData(cityId, apiKey, false);
                        }
                    });
                } catch (Exception e) {
                    // Catches exceptions from Gson and from the JSON accessors in this block, for
                    // example a cast failure, and appends the exception message to the
                    // "parse_error" tag.
                    Log.e("MiniWeatherManager", "解析城市信息异常: " + e.getMessage(), e);
                    final Exception exc = e;
                    // 在主线程中处理UI更新
                    this.manager.handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            manager.loadFromCache();
                            manager.updateUIOnError("parse_error: " + exc.getMessage());
                            manager.isRequestInProgress = false;
                            
                            // 更新位置信息（可能已经从缓存中读取）
                            manager.updateLocation();
                        }
                    });
                }
            } catch (Exception e2) {
                // Catches failures raised before JSON handling, such as reading the body or
                // decrypting it.
                Log.e("MiniWeatherManager", "处理响应异常: " + e2.getMessage(), e2);
                // 在主线程中处理UI更新
                this.manager.handler.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        manager.loadFromCache();
                        manager.updateUIOnError("response_error");
                        manager.isRequestInProgress = false;
                        
                        // 更新位置信息（可能已经从缓存中读取）
                        manager.updateLocation();
                    }
                });
            }
        } finally {
            // 确保响应资源被关闭
            if (body != null) {
                // The body is closed first when it was obtained. Close errors are swallowed so
                // they cannot escape the callback after a result has already been posted.
                try {
                    body.close();
                } catch (Exception e3) {
                    // 忽略关闭异常
                }
            }
            // Response.close is guarded by the body check because OkHttp throws when closing a
            // response that has no body.
            try {
                if (response.body() != null) {
                    response.close(); // 这会同时关闭body
                }
            } catch (Exception e3) {
                // 忽略关闭异常
            }
        }
    }
}
