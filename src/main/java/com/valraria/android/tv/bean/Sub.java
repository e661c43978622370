package com.valraria.android.tv.bean;

import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;

import com.google.gson.annotations.SerializedName;

/**
 * An external subtitle: {"url":"...","name":"中文","lang":"zh","format":"text/x-ssa"}; no format
 * means SubRip.
 */
public class Sub {

    @SerializedName("url")
    private String url;
    @SerializedName("name")
    private String name;
    @SerializedName("lang")
    private String lang;
    @SerializedName("format")
    private String format;

    public MediaItem.SubtitleConfiguration getExo() {
        return new MediaItem.SubtitleConfiguration.Builder(Uri.parse(TextUtils.isEmpty(url) ? "" : url))
                .setLabel(name)
                .setLanguage(lang)
                .setMimeType(TextUtils.isEmpty(format) ? MimeTypes.APPLICATION_SUBRIP : format)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build();
    }
}
