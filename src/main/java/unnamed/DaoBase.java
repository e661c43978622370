package unnamed;

import com.orhanobut.hawk.Hawk;

/**
 * Base of the Room DAOs, also holding the live-source manager and two app-wide lookups.
 */
public abstract class DaoBase {
    public static final LiveSourceManager instance = new LiveSourceManager();

    public static long currentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * The home screen style chosen in the settings (3, 4 or 5), stored in Hawk under "home_ui".
     */
    public static int getUiStyle() {
        return Hawk.get("home_ui", 3);
    }
}
