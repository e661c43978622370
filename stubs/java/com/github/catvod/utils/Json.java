// Stand-in for catvod (not served by any registry): JSON helpers on Gson.
package com.github.catvod.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class Json {

    public static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }

    // Anything that does not parse as a JSON object counts as invalid.
    public static boolean invalid(String text) {
        try {
            return !JsonParser.parseString(text).isJsonObject();
        } catch (Exception e) {
            return true;
        }
    }

    public static String safeString(JsonObject obj, String key) {
        try {
            return obj.has(key) ? obj.getAsJsonPrimitive(key).getAsString().trim() : "";
        } catch (Exception e) {
            return "";
        }
    }

    // A single object under key is returned as a one-element list.
    public static List<JsonElement> safeListElement(JsonObject obj, String key) {
        List<JsonElement> result = new ArrayList<>();
        if (!obj.has(key)) return result;
        JsonElement element = obj.get(key);
        if (element.isJsonObject()) result.add(element);
        else if (element.isJsonArray()) for (JsonElement item : element.getAsJsonArray()) result.add(item);
        return result;
    }
}
