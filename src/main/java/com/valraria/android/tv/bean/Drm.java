package com.valraria.android.tv.bean;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * DRM data: {"key":"license url","type":"widevine|playready|clearkey","header":{...}}. Any other
 * type is taken as clearkey.
 */
public class Drm {

    @SerializedName("key")
    private String key;
    @SerializedName("type")
    private String type;
    @SerializedName("header")
    private Map<String, String> header;

    public MediaItem.DrmConfiguration get() {
        return new MediaItem.DrmConfiguration.Builder(getUUID())
                .setLicenseUri(key)
                .setLicenseRequestHeaders(header == null ? new HashMap<>() : header)
                .setMultiSession(true)
                .build();
    }

    private UUID getUUID() {
        if ("widevine".equals(type)) return C.WIDEVINE_UUID;
        if ("playready".equals(type)) return C.PLAYREADY_UUID;
        return C.CLEARKEY_UUID;
    }
}
