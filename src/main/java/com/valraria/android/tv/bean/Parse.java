package com.valraria.android.tv.bean;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.valraria.android.tv.App;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A parser. type: 0 web sniffing, 1 JSON api, 2 JSON aggregate, 3 mixed aggregate, 4 parallel
 * parsing.
 */
public class Parse {

    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private Integer type;
    @SerializedName("url")
    private String url;
    @SerializedName("click")
    private String click;
    @SerializedName("ext")
    private Ext ext;

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public Integer getType() {
        return type == null ? 0 : type;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public String getClick() {
        return TextUtils.isEmpty(click) ? "" : click;
    }

    public Ext getExt() {
        return ext == null ? ext = new Ext() : ext;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        JsonElement header = getExt().getHeader();
        if (header == null || !header.isJsonObject()) return map;
        for (Map.Entry<String, JsonElement> entry : header.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    /**
     * Puts ext, Base64 encoded, into a cat_ext parameter: "http://a/?url=" becomes
     * "http://a/?cat_ext=...&url=".
     */
    public String extUrl() {
        int index = getUrl().indexOf("?");
        if (ext == null || index == -1) return getUrl();
        String data = Base64.encodeToString(App.gson().toJson(ext).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
        return getUrl().substring(0, index + 1) + "cat_ext=" + data + "&" + getUrl().substring(index + 1);
    }

    public HashMap<String, String> mixMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", getType().toString());
        map.put("ext", extUrl());
        return map;
    }

    public static class Ext {
        @SerializedName("flag")
        private List<String> flag;
        @SerializedName("header")
        private JsonElement header;

        public List<String> getFlag() {
            return flag;
        }

        public JsonElement getHeader() {
            return header;
        }
    }
}
