/*
 * Sizes file trees, turns files into shareable URIs and opens a file in another app via an
 * ACTION_VIEW intent built on toContentUri.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.github.catvod.utils.Path;
import com.valraria.android.tv.App;

import java.io.File;
import java.net.URLConnection;

public class FileUtils {
    // Recursively sums the size of a file or all files under a directory
    public static long getTotalSize(File path) {
        if (path == null) return 0;

        // Directory lengths are skipped; files of 100 and 250 bytes plus a subfolder holding 50
        // give 400.
        if (path.isDirectory()) {
            long size = 0L;
            for (File child : Path.list(path)) {
                size += getTotalSize(child);
            }
            return size;
        }
        return path.length();
    }

    public static Uri toContentUri(File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        } else {
            return FileProvider.getUriForFile(App.get(), App.get().getPackageName() + ".provider", file);
        }
    }

    public static File getWallpaperFile(int code) {
        return Path.files("wallpaper_" + code);
    }

    public static void openFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = toContentUri(file);
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        intent.setDataAndType(uri, TextUtils.isEmpty(mime) ? "*/*" : mime);
        App.get().startActivity(intent);
    }
}
