package com.valraria.android.tv.impl;

import com.valraria.android.tv.bean.Config;

/** A screen that switches to a config chosen in ConfigDialog. */
public interface ConfigCallback {

    void setConfig(Config config);
}
