package com.valraria.android.tv.lvdou;

import com.orhanobut.hawk.Hawk;

/**
 * Hawk keys and the current values of the weather settings. The weather API addresses and key are
 * kept in static fields for quick reads and in Hawk so they survive a restart; a field that is
 * still empty is filled from Hawk on first read.
 */
public class HawkConfig {

    public static final String SHOW_WEATHER = "show_weather";
    public static final String WEATHER_CACHE = "weather_cache";
    public static final String WEATHER_NOW_CACHE = "weather_now_cache";
    public static final String WEATHER_LAST_UPDATE = "weather_last_update";
    public static final String WEATHER_KEY = "weather_api_key";

    public static String WEATHER_API_KEY = "";
    public static String WEATHER_API_NOW = "";
    public static String WEATHER_API_3D = "";
    public static String WEATHER_API_LOOKUP = "";

    /**
     * Address of the vendor API without a trailing slash, so callers can append "/api/...".
     */
    public static String getBaseUrl() {
        String url = Utils.getApi("");
        while (url.endsWith("/")) url = url.substring(0, url.length() - 1);
        return url;
    }

    public static boolean isShowWeather() {
        return Hawk.get(SHOW_WEATHER, false);
    }

    public static void setShowWeather(boolean showWeather) {
        Hawk.put(SHOW_WEATHER, showWeather);
    }

    public static String getWeatherApiKey() {
        if (WEATHER_API_KEY == null || WEATHER_API_KEY.isEmpty()) WEATHER_API_KEY = Hawk.get(WEATHER_KEY, "");
        return WEATHER_API_KEY;
    }

    public static void setWeatherApiKey(String apiKey) {
        WEATHER_API_KEY = apiKey == null ? "" : apiKey;
        Hawk.put(WEATHER_KEY, WEATHER_API_KEY);
    }

    public static String getWeatherApiNow() {
        if (WEATHER_API_NOW == null || WEATHER_API_NOW.isEmpty()) WEATHER_API_NOW = Hawk.get("weather_api_now", "");
        return WEATHER_API_NOW;
    }

    public static String getWeatherApi3d() {
        if (WEATHER_API_3D == null || WEATHER_API_3D.isEmpty()) WEATHER_API_3D = Hawk.get("weather_api_3d", "");
        return WEATHER_API_3D;
    }

    public static String getWeatherApiLookup() {
        if (WEATHER_API_LOOKUP == null || WEATHER_API_LOOKUP.isEmpty()) WEATHER_API_LOOKUP = Hawk.get("weather_api_lookup", "");
        return WEATHER_API_LOOKUP;
    }
}
