/*
 * Receives the result of the weather API key request. A String key is saved with
 * HawkConfig.setWeatherApiKey and passed, together with the display location and region flag given
 * at construction, to lookupLocationIdAndFetchWeather. A fetch error or a non-String result is
 * logged and then handled on the manager's handler, which loads cached weather, shows an error
 * message and clears isRequestInProgress. The success path does not clear that flag here.
 */
package com.valraria.android.tv.ui.custom;

import android.util.Log;

import com.valraria.android.tv.lvdou.HawkConfig;

import unnamed.ApiKeyCallback;

// 内部类 - 处理API密钥回调
class MiniWeatherManager$6 implements ApiKeyCallback {

    final MiniWeatherManager manager;
    final String displayLocation;
    final boolean isRegionChanged;

    public static void handleKeyFetchError(MiniWeatherManager$6 callback) {
        callback.onKeyFetchError();
    }

    public static void handleInvalidKeyType(MiniWeatherManager$6 callback) {
        callback.onInvalidKeyType();
    }

    private void onKeyFetchError() {
        this.manager.loadFromCache();
        this.manager.updateUIOnError("API密钥获取失败");
        this.manager.isRequestInProgress = false;
    }

    private void onInvalidKeyType() {
        this.manager.loadFromCache();
        this.manager.updateUIOnError("API密钥类型错误");
        this.manager.isRequestInProgress = false;
    }

    public MiniWeatherManager$6(MiniWeatherManager manager, String displayLocation, boolean isRegionChanged) {
        this.manager = manager;
        this.displayLocation = displayLocation;
        this.isRegionChanged = isRegionChanged;
    }

    @Override // unnamed.ApiKeyCallback
    public void onError(String error) {
        Log.e("MiniWeatherManager", "获取API密钥失败: " + error);
        this.manager.handler.post(() -> handleKeyFetchError(this));
    }

    @Override // unnamed.ApiKeyCallback
    public void onSuccess(Object obj) {
        // The instanceof check guards the cast. A null result fails the check and is logged with
        // the type name null.
        if (obj instanceof String) {
            String apiKey = (String) obj;
            HawkConfig.setWeatherApiKey(apiKey);
            // The lookup is called directly on whatever thread delivered onSuccess, without going
            // through the handler.
            this.manager.lookupLocationIdAndFetchWeather(this.displayLocation, apiKey, this.isRegionChanged);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("API密钥类型错误: ");
        sb.append(obj != null ? obj.getClass().getName() : "null");
        Log.e("MiniWeatherManager", sb.toString());
        this.manager.handler.post(() -> handleInvalidKeyType(this));
    }
}
