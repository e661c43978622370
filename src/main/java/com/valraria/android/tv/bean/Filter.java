package com.valraria.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter of a category: the key the site filters by and its values, {"key":"year","value":[{"n":"2024","v":"2024"}]}.
 */
public class Filter {

    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private List<Value> value;

    public String getKey() {
        return key;
    }

    public List<Value> getValue() {
        return value == null ? new ArrayList<>() : value;
    }
}
