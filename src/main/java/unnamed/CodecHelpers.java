/*
 * Small static wrappers: a LocaleList equality check, an empty method, and a factory for a
 * MediaCodec CryptoInfo pattern.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.LocaleList;

public abstract class CodecHelpers {
    public static boolean localeListEquals(Object obj, LocaleList localeList) {
        // localeList is the receiver, so a null localeList throws, while a null obj just compares
        // unequal.
        return localeList.equals(obj);
    }

    public static void noop() {
    }

    public static MediaCodec.CryptoInfo.Pattern newPattern(int i, int i2) {
        return new MediaCodec.CryptoInfo.Pattern(i, i2);
    }
}
