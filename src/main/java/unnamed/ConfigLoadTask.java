/*
 * A Runnable whose action code picks one step of loading the app configuration for an AppState,
 * reporting through a Callback. Action 0 either reloads directly or starts an update check on a
 * new thread. Action 1 clears the loading flag and reports success, and 2 loads the cache. Any
 * other value parses the stored JSON config as a fallback.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.github.catvod.utils.Json;
import com.google.gson.JsonObject;
import com.valraria.android.tv.R;
import com.valraria.android.tv.impl.Callback;
import com.orhanobut.hawk.Hawk;

public final class ConfigLoadTask implements Runnable {
    public final int action;
    public final AppState config;
    public final Callback callback;

    public ConfigLoadTask(AppState state, Callback callback, int i) {
        this.action = i;
        this.config = state;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (action) {

            case 0:
                final AppState configInstance = this.config;
                final Callback callback = this.callback;

                DispatchAdapter dispatchAdapter = new DispatchAdapter(configInstance, callback, 24);

                String configUrl = configInstance.currentConfig.getUrl();

                // An empty config URL skips the network check and calls reload(true) on the
                // adapter right away.
                if (TextUtils.isEmpty(configUrl)) {
                    dispatchAdapter.reload(true);
                } else {
                    String updateTimeKey = "config_update_time_" + configUrl;
                    // The Hawk key includes the URL, so each config source keeps its own last
                    // update time, which defaults to 0 when nothing is stored.
                    long lastUpdateTime = Hawk.get(updateTimeKey, 0L);
                    // The separator depends on whether a query already exists, so c?a=1 becomes
                    // c?a=1&check_update=1&t=<millis>, while c becomes
                    // c?check_update=1&t=<millis>.
                    String checkUrl = configUrl + (configUrl.contains("?") ? "&" : "?") + "check_update=1&t=" + System.currentTimeMillis();

                    // The check runs on a fresh thread with the adapter and the stored time, so
                    // run returns without waiting for the network.
                    new Thread(new UpdateCheckTask(configInstance, checkUrl, dispatchAdapter, lastUpdateTime)).start();
                }
                break;

            case 1:
                AppState appState = this.config;
                Callback c = this.callback;
                // loading is cleared before success is called, so code run by the callback already
                // sees loading as false.
                appState.loading = false;
                c.success();
                break;
            case 2:
                this.config.loadCache(this.callback);
                break;
            default:
                final AppState cachedConfig = this.config;
                final Callback errorCallback = this.callback;

                // With no stored JSON there is nothing to fall back to, so error gets an empty
                // message. A parse or config failure is logged and passed on as a formatted error
                // string instead.
                if (!android.text.TextUtils.isEmpty(cachedConfig.currentConfig.getJson())) {
                    try {
                        JsonObject jsonObject = Json.parse(cachedConfig.currentConfig.getJson()).getAsJsonObject();
                        cachedConfig.parseConfig(jsonObject, errorCallback);
                    } catch (Exception e) {
                        ErrorLogger.logError(e, new StringBuilder("缓存配置解析失败: "), "VodConfig");
                        errorCallback.error(ToastUtil.formatError(R.string.error_config_get, e));
                    }
                } else {
                    Log.e("VodConfig", "无可用配置，网络加载和缓存都失败");
                    errorCallback.error("");
                }
                break;
        }
    }

}
