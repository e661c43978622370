package com.valraria.android.tv.impl;

import com.valraria.android.tv.bean.Site;

/**
 * Implemented by the activity that hosts SiteDialog; receives the site the user picked.
 */
public interface SiteCallback {

    void setSite(Site item);
}
