// Stand-in for pyramid (the Python spider runtime, not served): no Python runs here, so a script
// loads as an empty spider and a Python site answers as an empty site (SpiderNull).
package com.undcover.freedom.pyramid;

import android.content.Context;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;

public class Loader {

    public Spider spider(Context context, String api) {
        return new SpiderNull();
    }
}
