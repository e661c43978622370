package com.valraria.android.tv.impl;

import java.util.Map;

/**
 * Result of parsing a play address: the real address with its headers, or an error.
 */
public interface ParseCallback {

    void onParseSuccess(Map headers, String url, String from);

    void onParseError();
}
