package com.valraria.android.tv.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A name and value pair, such as a line name and its address.
 */
public class Value {

    @SerializedName("n")
    private String n;
    @SerializedName("v")
    private String v;

    public Value(String n, String v) {
        this.n = n;
        this.v = v;
    }

    public String getN() {
        return TextUtils.isEmpty(n) ? "" : n;
    }

    public String getV() {
        return TextUtils.isEmpty(v) ? "" : v;
    }
}
