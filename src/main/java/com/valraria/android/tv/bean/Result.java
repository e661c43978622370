package com.valraria.android.tv.bean;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.valraria.android.tv.App;

import org.json.JSONObject;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What sites, spiders and parsers return: categories and vod lists, or the address and headers of
 * one playback.
 */
@Root(name = "rss", strict = false)
public class Result {

    @Path("class")
    @ElementList(entry = "ty", inline = true, required = false)
    @SerializedName("class")
    private List<Class> types;

    @Path("list")
    @ElementList(entry = "video", inline = true, required = false)
    @SerializedName("list")
    private List<Vod> list;

    @SerializedName("filters")
    private LinkedHashMap<String, List<Filter>> filters;

    @SerializedName("header")
    private JsonElement header;

    @SerializedName("playUrl")
    private String playUrl;

    @SerializedName("jxFrom")
    private String jxFrom;

    @SerializedName("flag")
    private String flag;

    @SerializedName("key")
    private String key;

    @SerializedName("parse")
    private Integer parse;

    @SerializedName("url")
    private Url url;

    /** The episode's danmaku address (http, file or the text itself). */
    @SerializedName("danmaku")
    private String danmaku;

    private transient boolean revalidate;

    /**
     * Text that cannot be parsed gives an empty result instead of throwing.
     */
    public static Result fromJson(String str) {
        try {
            Result result = App.gson().fromJson(str, Result.class);
            return result == null ? empty() : result;
        } catch (Exception e) {
            return empty();
        }
    }

    /**
     * Site type 0 answers in XML, the others in JSON.
     */
    public static Result fromType(int type, String str) {
        return type == 0 ? fromXml(str) : fromJson(str);
    }

    public static Result fromXml(String str) {
        try {
            return new Persister().read(Result.class, str, false);
        } catch (Exception e) {
            return empty();
        }
    }

    public static Result fromObject(JSONObject object) {
        return object == null ? empty() : fromJson(object.toString());
    }

    public static Result empty() {
        return new Result();
    }

    public static Result vod(Vod vod) {
        Result result = new Result();
        result.getList().add(vod);
        return result;
    }

    public List<Class> getTypes() {
        return types == null ? types = new ArrayList<>() : types;
    }

    public List<Vod> getList() {
        return list == null ? list = new ArrayList<>() : list;
    }

    /**
     * The filters the site offers for one category (by type id); empty when it names none.
     */
    public List<Filter> getFilters(String typeId) {
        List<Filter> items = filters == null ? null : filters.get(typeId);
        return items == null ? new ArrayList<>() : items;
    }

    public void setList(List<Vod> list) {
        this.list = list;
    }

    public void setHeader(JsonElement header) {
        if (header != null) this.header = header;
    }

    /**
     * The header object as a map; empty when header is not an object.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        if (header == null || !header.isJsonObject()) return map;
        for (Map.Entry<String, JsonElement> entry : header.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    public String getDanmaku() {
        return TextUtils.isEmpty(danmaku) ? "" : danmaku;
    }

    public void setDanmaku(String danmaku) {
        this.danmaku = danmaku;
    }

    public String getPlayUrl() {
        return TextUtils.isEmpty(playUrl) ? "" : playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getJxFrom() {
        return TextUtils.isEmpty(jxFrom) ? "" : jxFrom;
    }

    public String getFlag() {
        return TextUtils.isEmpty(flag) ? "" : flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 1 when the address still needs a parser, 0 when it plays as it is.
     */
    public Integer getParse() {
        return parse == null ? 0 : parse;
    }

    public void setParse(int parse) {
        this.parse = parse;
    }

    public Url getUrl() {
        return url == null ? url = Url.create() : url;
    }

    public void setUrl(Url url) {
        this.url = url;
    }

    public void setRevalidate(boolean revalidate) {
        this.revalidate = revalidate;
    }

    @Override
    public String toString() {
        return App.gson().toJson(this);
    }
}
