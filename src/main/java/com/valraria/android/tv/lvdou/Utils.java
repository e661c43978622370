package com.valraria.android.tv.lvdou;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.room.Room;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.App;
import com.valraria.android.tv.db.AppDatabase;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.StateHolder;

/**
 * Vendor API helpers: the API address and app identity come from the app info JSON the native
 * side hands to init ({"api":..., "app_id":..., "app_mark":...}); responses arrive as plain JSON or
 * as Base64 of it.
 */
public class Utils {

    private static final String TAG = "Utils";
    private static final String DEFAULT_API = "http://127.0.0.1:9978";
    private static final String[] BLOCK_WORDS = {"广告", "最新地址", "更多资源"};

    private static String api = "";
    private static String appId = "";
    private static String appMark = "";

    static {
        try {
            System.loadLibrary("app_core");
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "加载app_core库失败: " + e.getMessage());
        }
    }

    private static native String nativeWeatherApiKey();

    private static native String nativeWeatherApiNow();

    private static native String nativeWeatherApi3d();

    private static native String nativeWeatherApiLookup();

    /**
     * Builds Hawk, reads the app info and stores the API address under "adm_url" for code that reads
     * it from Hawk.
     */
    public static void init(App app, String appInfoJson) {
        if (!Hawk.isBuilt()) Hawk.init(app).build();
        AppDatabase.instance = Room.databaseBuilder(app, AppDatabase.class, "tv").allowMainThreadQueries().build();
        try {
            JSONObject info = new JSONObject(TextUtils.isEmpty(appInfoJson) ? "{}" : appInfoJson);
            api = info.optString("api", "");
            appId = info.optString("app_id", "");
            appMark = info.optString("app_mark", "");
        } catch (Exception e) {
            Log.e(TAG, "解析应用配置失败: " + e.getMessage());
        }
        if (api.isEmpty()) api = nativeApiAddress();
        Hawk.put("adm_url", api);
        Log.d(TAG, "接口地址: " + api);
    }

    private static String nativeApiAddress() {
        try {
            String address = App.getNativeApiAddress();
            if (!TextUtils.isEmpty(address)) return address;
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "app_core 库加载失败: " + e.getMessage());
        }
        return System.getProperty("valraria.api", DEFAULT_API);
    }

    /**
     * Joins the API address and a path ("api/..." or "/uploads/..."), with exactly one slash between.
     */
    public static String getApi(String path) {
        if (TextUtils.isEmpty(api)) api = nativeApiAddress();
        String base = api.endsWith("/") ? api : api + "/";
        if (path == null) path = "";
        while (path.startsWith("/")) path = path.substring(1);
        return base + path;
    }

    /**
     * Addresses from the admin panel: absolute ones are kept, relative ones are put under the API.
     */
    public static String getAdminUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        return getApi(url);
    }

    public static String getAppId() {
        return TextUtils.isEmpty(appId) ? App.getAppId() : appId;
    }

    public static String getAppMark() {
        return TextUtils.isEmpty(appMark) ? App.getAppMark() : appMark;
    }

    /**
     * Request signature: MD5 of the text as lower-case hex.
     */
    public static String dataSign(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the JSON text of a response: plain JSON is returned as it is, Base64 of JSON is
     * decoded; anything else is returned unchanged. label names the response in the log, and log
     * also logs the decoded text.
     */
    public static String dataDecryption(String data, String label, boolean log) {
        if (data == null) return "";
        String text = data.trim();
        if (text.isEmpty() || text.startsWith("{") || text.startsWith("[")) return text;
        String decoded = decodeBase64(text);
        if (decoded != null && (decoded.startsWith("{") || decoded.startsWith("["))) {
            if (log) Log.d(TAG, label + decoded);
            return decoded;
        }
        if (log) Log.w(TAG, label + "返回内容不是JSON");
        return text;
    }

    private static String decodeBase64(String text) {
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Play addresses may come as Base64 of the address; a plain address is returned as it is.
     */
    public static String videoAddressDecrypt(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://")) return url;
        String decoded = decodeBase64(url);
        return decoded != null && decoded.contains("://") ? decoded : url;
    }

    /**
     * A flag needs parsing when the loaded config lists it among its flags.
     */
    public static boolean isParse(String flag) {
        List flags = StateHolder.state.flags;
        return flags != null && flags.contains(flag);
    }

    /**
     * Files named like advertisements are left out of torrent episode lists.
     */
    public static boolean isBlockVideo(String name) {
        if (TextUtils.isEmpty(name)) return true;
        for (String word : BLOCK_WORDS) if (name.contains(word)) return true;
        return false;
    }

    public static String getUnifiedDeviceId() {
        try {
            String id = App.get().nativeGetDeviceId();
            if (!TextUtils.isEmpty(id)) return id;
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "app_core 库加载失败: " + e.getMessage());
        }
        String androidId = Settings.Secure.getString(App.get().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    public static String stampToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getWeatherApiKeyNative() {
        try {
            return nativeWeatherApiKey();
        } catch (UnsatisfiedLinkError e) {
            return "";
        }
    }

    public static String getWeatherApiNowNative() {
        try {
            return nativeWeatherApiNow();
        } catch (UnsatisfiedLinkError e) {
            return "";
        }
    }

    public static String getWeatherApi3dNative() {
        try {
            return nativeWeatherApi3d();
        } catch (UnsatisfiedLinkError e) {
            return "";
        }
    }

    public static String getWeatherApiLookupNative() {
        try {
            return nativeWeatherApiLookup();
        } catch (UnsatisfiedLinkError e) {
            return "";
        }
    }
}
