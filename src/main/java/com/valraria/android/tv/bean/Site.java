package com.valraria.android.tv.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

/**
 * A vod site. Table Site keeps only key, searchable and changeable; the other fields come from the
 * config JSON.
 */
@Entity
public class Site {

    @NonNull
    @PrimaryKey
    @SerializedName("key")
    private String key;

    @Ignore
    @SerializedName("name")
    private String name;

    @Ignore
    @SerializedName("api")
    private String api;

    /**
     * A string or an object in JSON; an object is handed to the spider as its JSON text.
     */
    @Ignore
    @SerializedName("ext")
    private JsonElement ext;

    @Ignore
    @SerializedName("jar")
    private String jar;

    @Ignore
    @SerializedName("playUrl")
    private String playUrl;

    @Ignore
    @SerializedName("type")
    private Integer type;

    @SerializedName("searchable")
    private Integer searchable;

    @SerializedName("changeable")
    private Integer changeable;

    @Ignore
    @SerializedName("header")
    private JsonElement header;

    @Ignore
    @SerializedName("categories")
    private List<String> categories;

    /**
     * Key of the site's group; the config's "groups" object maps it to the shown name.
     */
    @Ignore
    @SerializedName("group")
    private String group;

    public String getKey() {
        return TextUtils.isEmpty(key) ? "" : key;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getApi() {
        return TextUtils.isEmpty(api) ? "" : api;
    }

    public String getExt() {
        if (ext == null || ext.isJsonNull()) return "";
        return ext.isJsonPrimitive() ? ext.getAsString() : ext.toString();
    }

    public void setExt(String ext) {
        this.ext = new JsonPrimitive(ext);
    }

    /**
     * The site's own spider jar; empty means the config's spider.
     */
    public String getJar() {
        return TextUtils.isEmpty(jar) ? "" : jar;
    }

    public String getPlayUrl() {
        return TextUtils.isEmpty(playUrl) ? "" : playUrl;
    }

    /**
     * 0 XML api, 1 JSON api, 3 spider, 4 remote api; missing means 0.
     */
    public Integer getType() {
        return type == null ? 0 : type;
    }

    public Integer getSearchable() {
        return searchable;
    }

    public void setSearchable(Integer searchable) {
        this.searchable = searchable;
    }

    public Integer getChangeable() {
        return changeable;
    }

    public void setChangeable(Integer changeable) {
        this.changeable = changeable;
    }

    public JsonElement getHeader() {
        return header;
    }

    /**
     * The header object as request headers; empty when header is not an object.
     */
    public Headers getHeaders() {
        Map<String, String> map = new HashMap<>();
        if (header == null || !header.isJsonObject()) return Headers.of(map);
        for (Map.Entry<String, JsonElement> entry : header.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return Headers.of(map);
    }

    public List<String> getCategories() {
        return categories == null ? categories = new ArrayList<>() : categories;
    }

    public String getGroup() {
        return TextUtils.isEmpty(group) ? "" : group;
    }

    /**
     * A site known so far only by its key: the screen it is handed to looks it up when it opens.
     */
    public static Site get(String key) {
        Site site = new Site();
        site.key = key;
        return site;
    }

    /**
     * A lookup that finds no site gives a placeholder with an empty key.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(key);
    }
}
