/*
 * Obtains the weather service key and the weather display settings from the app's backend, caches
 * them in Hawk storage and in HawkConfig, and falls back to values from Utils' native getters when
 * no backend URL can be built. fetchApiKey hands an ApiKeyCallback the cached or native key
 * directly, or passes the callback with a backend request to WeatherApiKeyCallback;
 * retryFetchApiKey schedules further attempts on the main thread up to a retry limit.
 * syncWeatherDisplay pulls the endpoint URLs and the show flag, decrypting bodies through
 * decryptResponseBody. errorLogged is shared state that lets logErrorOnce print once between
 * successful URL builds.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.valraria.android.tv.lvdou.HawkConfig;
import com.valraria.android.tv.lvdou.HawkUser;
import com.valraria.android.tv.lvdou.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class WeatherApiManager {
    private static final String LOG_TAG = "WeatherApiManager";
    /**
     * Created lazily by getInstance; the constructor is private, so instances can come only from
     * within this class.
     */
    public static WeatherApiManager instance;
    public static final AtomicBoolean syncing = new AtomicBoolean(false);
    /** Held while one automatic IP city lookup runs, so that only one runs at a time. */
    public static final AtomicBoolean autoCityInProgress = new AtomicBoolean(false);
    /**
     * Cleared each time a backend URL is built and set by the first logErrorOnce after that, so a
     * run of repeated URL failures logs just once.
     */
    public static final AtomicBoolean errorLogged = new AtomicBoolean(false);

    private WeatherApiManager() {
    }

    /** Decrypts the response body; on failure an empty string is returned. */
    public static String decryptResponseBody(Response response, String apiEndpoint) {
        // A null response, an empty body and a decryption exception all give the same empty
        // result, so callers cannot tell them apart. For example, syncWeatherDisplay then passes
        // that empty string to new JSONObject, which throws and lands in its catch.
        String responseBody = response != null ? (String) response.body() : null;
        if (TextUtils.isEmpty(responseBody)) {
            return "";
        }
        try {
            return Utils.dataDecryption(responseBody, apiEndpoint, true);
        } catch (Exception e2) {
            LogHelper.logError(e2, new StringBuilder("解密接口返回失败: "), LOG_TAG);
            return "";
        }
    }

    /**
     * Tries three sources for a key in priority order. A non-empty cached key is returned at once
     * and then refreshed in the background; otherwise a backend request is made when its URL can
     * be built; otherwise the native key is stored and returned. A null callback is allowed on
     * every path.
     */
    public static void fetchApiKey(ApiKeyCallback callback, int retryCount) {
        String currentKey = HawkConfig.getWeatherApiKey();
        if (currentKey != null && !currentKey.isEmpty()) {
            if (currentKey.length() > 6) {
                currentKey.substring(0, 3);
                currentKey.substring(currentKey.length() - 3);
            }
            // The caller gets the cached key before any network work, so this call uses it even if
            // the backend would now return a different one.
            if (callback != null) {
                callback.onSuccess(currentKey);
            }
            // Refresh the cached key in the background
            String apiUrl = Utils.getApi("api/weather/getApiKey");
            if (apiUrl != null && !apiUrl.isEmpty()) {
                errorLogged.set(false);
                // The refresh callback is not given the caller's callback, so the caller never
                // hears the outcome. Its own tag, distinct from weather_api, lets it be cancelled
                // separately through OkGo's tag cancellation. The sign parameter signs the
                // concatenation of app id and app mark.
                OkGo.<String>get(apiUrl).tag("weather_api_refresh").params("sign", Utils.dataSign(Utils.getAppId() + Utils.getAppMark()), new boolean[0]).params("apk_mark", Utils.getAppMark(), new boolean[0]).params("app_id", Utils.getAppId(), new boolean[0]).params("mark", HawkUser.mark(), new boolean[0]).execute(new WeatherApiKeyRefreshCallback());
                return;
            }
            logErrorOnce("构建API URL失败，无法在后台更新API密钥");
            return;
        }
        String apiUrl2 = Utils.getApi("api/weather/getApiKey");
        if (apiUrl2 != null && !apiUrl2.isEmpty()) {
            errorLogged.set(false);
            // The caller's callback and retryCount travel with the request, so on this path the
            // caller is answered only from the response handler.
            OkGo.<String>get(apiUrl2).tag("weather_api").params("sign", Utils.dataSign(Utils.getAppId() + Utils.getAppMark()), new boolean[0]).params("apk_mark", Utils.getAppMark(), new boolean[0]).params("app_id", Utils.getAppId(), new boolean[0]).params("mark", HawkUser.mark(), new boolean[0]).execute(new WeatherApiKeyCallback(callback, retryCount));
            return;
        }
        // With no cached key and no URL, the native key becomes the cached key, so the next call
        // takes the first path.
        String api = Utils.getWeatherApiKeyNative();
        if (!TextUtils.isEmpty(api)) {
            HawkConfig.setWeatherApiKey(api);
            if (callback != null) {
                callback.onSuccess(api);
                return;
            }
            return;
        }
        // Every source failed: the error is logged at most once, and the caller is told only if it
        // passed a callback.
        logErrorOnce("构建API URL失败，无法获取API密钥");
        if (callback != null) {
            callback.onError("无法获取API密钥，请先配置服务器地址");
        }
    }

    public static void logErrorOnce(String message) {
        // compareAndSet lets exactly one of several repeated or concurrent callers log until
        // errorLogged is cleared again.
        if (errorLogged.compareAndSet(false, true)) {
            Log.e(LOG_TAG, message);
        }
    }

    public static void retryFetchApiKey(String errorMessage, ApiKeyCallback callback, int retryCount) {
        // Calls with retryCount 0, 1 and 2 are rescheduled one second later on the main looper
        // through CacheTipUpdater; from 3 upward the native key is the last resort.
        if (retryCount < 3) {
            new Handler(Looper.getMainLooper()).postDelayed(new CacheTipUpdater(callback, retryCount, 10), 1000L);
        } else {
            // Out of retries: fall back to the built-in key
            String apiKey = Utils.getWeatherApiKeyNative();
            if (!TextUtils.isEmpty(apiKey)) {
                HawkConfig.setWeatherApiKey(apiKey);
                if (callback != null) {
                    callback.onSuccess(apiKey);
                }
            } else if (callback != null) {
                // Only when the native key is also empty does the caller receive the error message
                // it passed in.
                callback.onError(errorMessage);
            }
        }
    }

    public static void incrementFailCount() {
        // A missing count reads as 0, so the first call stores 1.
        int currentCount = Hawk.get("weather_api_fail_count", 0).intValue();
        Hawk.put("weather_api_fail_count", Integer.valueOf(currentCount + 1));
    }

    public static WeatherApiManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (WeatherApiManager.class) {
                if (instance == null) {
                    instance = new WeatherApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Prefers the backend config; when no URL can be built it installs the three native endpoints,
     * but only if all three are non-empty. Whenever the backend answer cannot be used, the weather
     * display is turned on rather than left off.
     */
    public static void syncWeatherDisplay() {
        String apiUrl = Utils.getApi("api/weather/getConfig");
        if (apiUrl != null && !apiUrl.isEmpty()) {
            errorLogged.set(false);
            OkGo.<String>get(apiUrl).tag("weather_config").params("sign", Utils.dataSign(Utils.getAppId() + Utils.getAppMark()), new boolean[0]).params("apk_mark", Utils.getAppMark(), new boolean[0]).params("app_id", Utils.getAppId(), new boolean[0]).params("mark", HawkUser.mark(), new boolean[0]).execute(new StringCallback() {
                @Override // com.lzy.okgo.callback.AbstractCallback
                public void onSuccess(Response response) {
                    try {
                        String base64 = WeatherApiManager.decryptResponseBody(response, "weather/getConfig");
                        JSONObject json2 = new JSONObject(base64);
                        int backendCode = json2.optInt("code");
                        // Any code other than 1 counts as failure, including a missing code, which
                        // optInt reads as 0.
                        if (backendCode != 1) {
                            Log.e(WeatherApiManager.LOG_TAG, "获取天气配置失败: " + json2.optString("msg", "未知错误") + ", 错误码: " + backendCode);
                            // On failure the display is turned on if it was off, and HawkConfig's
                            // endpoints stay as they were.
                            if (!HawkConfig.isShowWeather()) {
                                HawkConfig.setShowWeather(true);
                                return;
                            }
                            return;
                        }
                        JSONObject data2 = json2.optJSONObject("data");
                        if (data2 != null) {
                            // A missing show_weather defaults to 0 and so hides the weather; only
                            // the exact value 1 shows it.
                            boolean showWeather = data2.optInt("show_weather", 0) == 1;
                            String weatherApiNow = data2.optString("weather_api_now", "");
                            String weatherApi3d = data2.optString("weather_api_3d", "");
                            String weatherApiLookup = data2.optString("weather_api_lookup", "");
                            // An empty value leaves the in-memory endpoint unchanged, but the Hawk
                            // writes below store all three even when empty, so stored and
                            // in-memory values can differ.
                            if (!TextUtils.isEmpty(weatherApiNow)) {
                                HawkConfig.WEATHER_API_NOW = weatherApiNow;
                            }
                            if (!TextUtils.isEmpty(weatherApi3d)) {
                                HawkConfig.WEATHER_API_3D = weatherApi3d;
                            }
                            if (!TextUtils.isEmpty(weatherApiLookup)) {
                                HawkConfig.WEATHER_API_LOOKUP = weatherApiLookup;
                            }
                            Hawk.put("weather_api_now", weatherApiNow);
                            Hawk.put("weather_api_3d", weatherApi3d);
                            Hawk.put("weather_api_lookup", weatherApiLookup);
                            HawkConfig.setShowWeather(showWeather);
                            return;
                        }
                        // Code 1 with no data object is treated like a failure, and the display is
                        // turned on.
                        Log.e(WeatherApiManager.LOG_TAG, "获取的天气配置数据为空");
                        if (!HawkConfig.isShowWeather()) {
                            HawkConfig.setShowWeather(true);
                        }
                    } catch (Exception e2) {
                        // Decryption failures also end here, because the empty string returned for
                        // them makes the JSONObject constructor throw.
                        Log.e(WeatherApiManager.LOG_TAG, "解析天气配置数据时出错: " + e2.getMessage(), e2);
                        if (!HawkConfig.isShowWeather()) {
                            HawkConfig.setShowWeather(true);
                        }
                    }
                }

                @Override // com.lzy.okgo.callback.AbstractCallback
                public void onError(Response response) {
                    Log.e(WeatherApiManager.LOG_TAG, "获取天气配置网络请求失败: " + response.message() + ", 状态码: " + response.code());
                    // Codes of 500 and above schedule a StartupTask two seconds later on the main
                    // looper. Code 0 or any code from 400 to 499 turns the display on. Other
                    // codes, such as 302, change nothing.
                    if (response.code() >= 500) {
                        new Handler(Looper.getMainLooper()).postDelayed(new StartupTask(22), 2000L);
                    } else if (response.code() == 0 || response.code() >= 400) {
                        if (!HawkConfig.isShowWeather()) {
                            HawkConfig.setShowWeather(true);
                        }
                    }
                }
            });
            return;
        }
        String nativeNow = Utils.getWeatherApiNowNative();
        String native3d = Utils.getWeatherApi3dNative();
        String nativeLookup = Utils.getWeatherApiLookupNative();
        // All three native endpoints must be non-empty; if any is empty, none is applied and a
        // one-time error is logged instead.
        if (!TextUtils.isEmpty(nativeNow) && !TextUtils.isEmpty(native3d) && !TextUtils.isEmpty(nativeLookup)) {
            HawkConfig.WEATHER_API_NOW = nativeNow;
            HawkConfig.WEATHER_API_3D = native3d;
            HawkConfig.WEATHER_API_LOOKUP = nativeLookup;
            Hawk.put("weather_api_now", nativeNow);
            Hawk.put("weather_api_3d", native3d);
            Hawk.put("weather_api_lookup", nativeLookup);
            HawkConfig.setShowWeather(true);
            return;
        }
        logErrorOnce("构建API URL失败，无法同步天气显示开关");
    }
}
