package com.valraria.android.tv.bean;

import android.text.TextUtils;

/**
 * One episode: name, description and play address.
 */
public class Episode {

    private final String name;
    private final String desc;
    private final String url;

    private Episode(String name, String desc, String url) {
        this.name = name;
        this.desc = desc;
        this.url = url;
    }

    public static Episode create(String name, String url) {
        return new Episode(name, "", url);
    }

    /**
     * desc is extra text, such as the size of a file inside a torrent.
     */
    public static Episode create(String name, String desc, String url) {
        return new Episode(name, desc, url);
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }
}
