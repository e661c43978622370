// Stand-in for catvod (not served by any registry): logs spider output under the "SpiderLog" tag.
package com.github.catvod.crawler;

import android.text.TextUtils;
import android.util.Log;

public class SpiderDebug {

    private static final String TAG = "SpiderLog";

    public static void log(String msg) {
        try {
            if (TextUtils.isEmpty(msg)) return;
            Log.d(TAG, msg);
        } catch (Exception ignored) {
        }
    }
}
