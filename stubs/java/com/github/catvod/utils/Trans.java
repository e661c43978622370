// Stand-in for catvod (not served by any registry): traditional to simplified Chinese through the
// platform ICU transliterator.
package com.github.catvod.utils;

import android.icu.text.Transliterator;

public class Trans {

    private static Transliterator t2s;

    public static String t2s(String text) {
        try {
            return get().transliterate(text);
        } catch (Exception e) {
            return text;
        }
    }

    private static synchronized Transliterator get() {
        if (t2s == null) t2s = Transliterator.getInstance("Traditional-Simplified");
        return t2s;
    }
}
