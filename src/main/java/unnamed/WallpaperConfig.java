package unnamed;

import android.graphics.BitmapFactory;

import com.github.catvod.utils.Path;
import com.github.catvod.utils.Prefers;
import com.valraria.android.tv.api.Decoder;
import com.valraria.android.tv.bean.Config;

import java.io.File;
import java.io.IOException;

/**
 * The wallpaper config (type 2): its config record, the fetched wallpaper file wallpaper_0
 * (FileUtils.getWallpaperFile) and the number of the chosen wallpaper (Prefers "wall": 0 the
 * fetched image, 1…5 the default wallpapers). SwitchRunnable2 kind 2 is its load.
 */
public class WallpaperConfig {

    /** The wallpaper config record; marked used (Config.update) after each load. */
    public Config listener;

    public WallpaperConfig() {
        load(Config.wall());
    }

    public void load(Config config) {
        this.listener = config;
    }

    /**
     * Fetches the image of the wallpaper address (Config.wall) into file (Decoder.getBytes: http(s)
     * is downloaded, file:// or a plain path is read from disk). Data that is no image throws and leaves file as it was.
     */
    public static void checkFile(File file) throws IOException {
        byte[] data = Decoder.getBytes(Config.wall().getUrl());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0) throw new IOException("不是图片");
        Path.write(file, data);
    }

    /** The wallpaper of that number becomes the chosen one. */
    public static void refresh(int index) {
        Prefers.put("wall", index);
    }
}
