/*
 * Holds a named source that arrayFrom reads from a JSON array through the app's shared Gson
 * instance, and a null parse result becomes an empty list. getName falls back to getUrl when no
 * name is set, and getUrl passes any non-empty url through UrlSigner.sign.
 */
package com.valraria.android.tv.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.valraria.android.tv.App;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import unnamed.UrlSigner;

public class Depot {

    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;

    public static List<Depot> arrayFrom(String str) {
        Type listType = new TypeToken<List<Depot>>() {}.getType();
        List<Depot> items = App.gson().fromJson(str, listType);
        return items == null ? Collections.emptyList() : items;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? getUrl() : name;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : UrlSigner.sign(url);
    }
}
