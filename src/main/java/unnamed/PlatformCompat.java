/*
 * Thin static wrappers around Android framework calls: permission checks, a color lookup without a
 * theme, and the steps of building a StaticLayout, each of which forwards its arguments unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaDescription;
import android.net.Uri;
import android.print.PrintAttributes;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class PlatformCompat {
    public static int getMediaLocationPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling app, and
        // the same holds for the full-screen intent check.
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int i) {
        builder.setHyphenationFrequency(i);
    }

    public static int getFullScreenIntentPermission(Context context) {
        return context.checkSelfPermission("android.permission.USE_FULL_SCREEN_INTENT");
    }

    public static int getColor(Resources resources, int i) {
        // Passing a null theme resolves the color without theme attributes.
        return resources.getColor(i, null);
    }

    public static StaticLayout.Builder obtainLayoutBuilder(CharSequence charSequence, TextPaint textPaint, int i) {
        // The int is the end index of the text span, not a width. The width is Integer.MAX_VALUE,
        // so lines break only at line breaks in the text itself. For example, the text "Hello"
        // with i of 3 lays out only "Hel".
        return StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, Integer.MAX_VALUE);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void setDuplexMode(PrintAttributes.Builder builder, int i) {
        builder.setDuplexMode(i);
    }

    public static void buildLayout(StaticLayout.Builder builder) {
        builder.build();
    }

    public static void setLineSpacing(StaticLayout.Builder builder, float f, float f2) {
        // Arguments follow the builder's order: the added spacing first, then the multiplier.
        builder.setLineSpacing(f, f2);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int i) {
        builder.setMaxLines(i);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean z) {
        builder.setIncludePad(z);
    }
}
