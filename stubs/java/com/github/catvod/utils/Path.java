// Stand-in for catvod (not served by any registry): the app's folders (cache, files, the TV
// backup folder on external storage) and small file helpers that report failure instead of
// throwing.
package com.github.catvod.utils;

import android.os.Environment;
import android.util.Log;

import com.github.catvod.Init;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Path {

    private static final String TAG = Path.class.getSimpleName();

    private static File mkdir(File file) {
        if (!file.exists()) file.mkdirs();
        return file;
    }

    private static File root() {
        return Environment.getExternalStorageDirectory();
    }

    public static File cache() {
        return Init.context().getCacheDir();
    }

    public static File tv() {
        return mkdir(new File(root(), "TV"));
    }

    public static File exo() {
        return mkdir(new File(cache(), "exo"));
    }

    public static File jar() {
        return mkdir(new File(cache(), "jar"));
    }

    // A jar url is cached under the md5 of the url.
    public static File jar(String name) {
        return new File(jar(), Util.md5(name).concat(".jar"));
    }

    public static File thunder(String name) {
        return mkdir(new File(mkdir(new File(cache(), "thunder")), name));
    }

    public static File files(String name) {
        return new File(Init.context().getFilesDir(), name);
    }

    // "file:/" is taken relative to external storage first, then as an absolute path.
    public static File local(String path) {
        File file1 = new File(path.replace("file:/", ""));
        File file2 = new File(path.replace("file:/", root().getAbsolutePath()));
        return file2.exists() ? file2 : file1.exists() ? file1 : new File(path);
    }

    public static String read(String path) {
        try (InputStream is = new FileInputStream(local(path))) {
            return new String(readAll(is), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static File write(File file, byte[] data) {
        try (OutputStream os = new FileOutputStream(create(file))) {
            os.write(data);
            os.flush();
        } catch (IOException e) {
            Log.e(TAG, "写入失败: " + file.getAbsolutePath(), e);
        }
        return file;
    }

    public static void copy(File in, File out) {
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(create(out))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = is.read(buffer)) != -1) os.write(buffer, 0, read);
        } catch (IOException e) {
            Log.e(TAG, "复制失败: " + in.getAbsolutePath(), e);
        }
    }

    public static List<File> list(File dir) {
        File[] files = dir.listFiles();
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }

    public static void clear(File dir) {
        if (dir == null) return;
        if (dir.isDirectory()) for (File file : list(dir)) clear(file);
        if (dir.delete()) Log.d(TAG, "Deleted:" + dir.getAbsolutePath());
    }

    public static File create(File file) {
        try {
            if (file.getParentFile() != null) mkdir(file.getParentFile());
            if (!file.exists()) file.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "创建失败: " + file.getAbsolutePath(), e);
        }
        return file;
    }

    private static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = is.read(buffer)) != -1) bos.write(buffer, 0, read);
        return bos.toByteArray();
    }
}
