package com.valraria.android.tv.bean;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A live channel: a name and several play addresses (lines); index picks the current line.
 */
public class Channel {

    @SerializedName("name")
    private String name;
    @SerializedName("urls")
    private List<String> urls;
    @SerializedName("header")
    private JsonElement header;
    @SerializedName("parse")
    private Integer parse;

    private transient int index;
    private transient int number;
    private transient String url;
    private transient String msg;
    private transient Epg data;

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public List<String> getUrls() {
        return urls == null ? urls = new ArrayList<>() : urls;
    }

    /**
     * Address of the current line; it may end in a "$line name" suffix. Empty when there is none.
     */
    public String getCurrent() {
        if (getUrls().isEmpty()) return "";
        return getUrls().get(Math.min(index, getUrls().size() - 1));
    }

    public int getNumber() {
        return number;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Moves to the next line; false when the current line is the last.
     */
    public boolean nextLine() {
        if (index >= getUrls().size() - 1) return false;
        index++;
        return true;
    }

    /**
     * Line text for display: "线路 2/3" (with the line's "$name" when it has one).
     */
    public String getLineText() {
        String[] split = getCurrent().split("\\$");
        String name = split.length > 1 ? " " + split[1] : "";
        return "线路 " + (Math.min(index, Math.max(getUrls().size() - 1, 0)) + 1) + "/" + getUrls().size() + name;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public String getMsg() {
        return msg;
    }

    public Epg getData() {
        return data;
    }

    public JsonElement getHeader() {
        return header;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setParse(int parse) {
        this.parse = parse;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Epg data) {
        this.data = data;
    }

    /**
     * A channel without its own header takes the header of the live source it belongs to.
     */
    public Channel live(Live live) {
        if (header == null && live.getHeader() != null) header = live.getHeader();
        return this;
    }
}
