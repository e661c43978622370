package unnamed;

import com.orhanobut.hawk.Hawk;

/**
 * Base of the Room DAOs, also holding the live-source manager and two app-wide lookups.
 */
public abstract class DaoBase {
    public static final LiveSourceManager instance = new LiveSourceManager();

    // The DAO methods the Site, Live and Device DAOs override. A save inserts; when the row already
    // exists (insert ignored, -1) it is written through the delete adapter, which updates it by key.
    public Long insertSite(Object o) { return -1L; }
    public void deleteSite(Object o) {}
    public void saveSite(Object o) { if (insertSite(o) == -1L) deleteSite(o); }
    public Long insertLive(Object o) { return -1L; }
    public void deleteLive(Object o) {}
    public void saveLive(Object o) { if (insertLive(o) == -1L) deleteLive(o); }
    public Long insertAndReturnId(Object o) { return -1L; }
    public void delete(Object o) {}
    public void insert(Object o) { if (insertAndReturnId(o) == -1L) delete(o); }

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
