package unnamed;

import android.net.Uri;
import android.util.Log;

import com.github.catvod.utils.Path;
import com.valraria.android.tv.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * URL helpers: scheme lookup, lenient parsing, and turning app-bundled URLs into local files.
 */
public abstract class UriUtils {

    public static Uri parse(String url) {
        return Uri.parse(url.trim().replace("\\", ""));
    }

    /**
     * Lower-case scheme, or "" when the URL is null or has none.
     */
    public static String getScheme(String url) {
        if (url == null) return "";
        String scheme = parse(url).getScheme();
        return scheme == null ? "" : scheme.toLowerCase();
    }

    /**
     * An assets:// URL is copied out of the APK into the jar cache and becomes a file:// URL of
     * that copy; a missing asset gives "". Any other URL is returned unchanged.
     */
    public static String convert(String url) {
        if (!"assets".equals(getScheme(url))) return url;
        String name = url.substring("assets://".length());
        File file = Path.jar(url);
        try (InputStream is = App.get().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = is.read(buffer)) != -1) out.write(buffer, 0, read);
            Path.write(file, out.toByteArray());
            return "file://" + file.getAbsolutePath();
        } catch (Exception e) {
            Log.e("UriUtils", "读取内置文件失败: " + name + ", " + e.getMessage());
            return "";
        }
    }
}
