package unnamed;

import com.github.catvod.utils.Prefers;
import com.valraria.android.tv.bean.Config;

import java.io.File;

/**
 * The wallpaper config (type 2): its config record, the cached wallpaper files wallpaper_&lt;n&gt;
 * (FileUtils.getWallpaperFile) and the number of the chosen wallpaper (Prefers "wall").
 */
public class WallpaperConfig {

    /** The wallpaper config record; marked used (Config.update) after each load. */
    public Config listener;

    public void load(Config config) {
        this.listener = config;
    }

    /** An empty cached file is dropped, so the configured wallpaper is loaded again. */
    public static void checkFile(File file) {
        if (file.exists() && file.length() == 0) file.delete();
    }

    /** The wallpaper of that number becomes the chosen one. */
    public static void refresh(int index) {
        Prefers.put("wall", index);
    }
}
