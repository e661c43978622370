// Stand-in for catvod (not served by any registry): typed access to the app's default
// SharedPreferences, with a JSON backup file.
package com.github.catvod.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.github.catvod.Init;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Prefers {

    private static SharedPreferences getPrefers() {
        return PreferenceManager.getDefaultSharedPreferences(Init.context());
    }

    public static String getString(String key) {
        return getPrefers().getString(key, "");
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefers().getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return getPrefers().getBoolean(key, false);
    }

    public static void put(String key, Object obj) {
        if (obj == null) return;
        SharedPreferences.Editor editor = getPrefers().edit();
        if (obj instanceof String) editor.putString(key, (String) obj);
        else if (obj instanceof Boolean) editor.putBoolean(key, (Boolean) obj);
        else if (obj instanceof Float) editor.putFloat(key, (Float) obj);
        else if (obj instanceof Integer) editor.putInt(key, (Integer) obj);
        else if (obj instanceof Long) editor.putLong(key, (Long) obj);
        editor.apply();
    }

    // Writes all preferences as one JSON object.
    public static void backup(File file) {
        Path.write(file, new Gson().toJson(getPrefers().getAll()).getBytes(StandardCharsets.UTF_8));
    }

    // Reads a backup written by backup(): whole numbers come back as int (long when too large),
    // others as float.
    public static void restore(File file) {
        try {
            JsonElement root = JsonParser.parseString(Path.read(file.getAbsolutePath()));
            if (!root.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject().entrySet()) {
                if (!entry.getValue().isJsonPrimitive()) continue;
                JsonPrimitive value = entry.getValue().getAsJsonPrimitive();
                if (value.isBoolean()) put(entry.getKey(), value.getAsBoolean());
                else if (value.isString()) put(entry.getKey(), value.getAsString());
                else put(entry.getKey(), toNumber(value.getAsBigDecimal()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Object toNumber(BigDecimal number) {
        try {
            long whole = number.longValueExact();
            if (whole == (int) whole) return (int) whole;
            return whole;
        } catch (ArithmeticException e) {
            return number.floatValue();
        }
    }
}
