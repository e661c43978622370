package com.valraria.android.tv.lvdou;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.App;

/**
 * The vendor's custom settings: one JSON object stored in Hawk under "custom_config", read key by
 * key with a default for missing or unreadable values.
 */
public class HawkCustom {

    public static final String CUSTOM_CONFIG = "custom_config";

    private static class Loader {
        static volatile HawkCustom INSTANCE = new HawkCustom();
    }

    public static HawkCustom get() {
        return Loader.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getConfig(String key, T defaultValue) {
        try {
            JsonObject config = App.gson().fromJson(Hawk.get(CUSTOM_CONFIG, "{}"), JsonObject.class);
            JsonElement value = config == null ? null : config.get(key);
            if (value == null || value.isJsonNull()) return defaultValue;
            return (T) App.gson().fromJson(value, defaultValue.getClass());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
