package com.valraria.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Job 2: the upgrade purge removes caches and keeps configs, user data and settings. */
    @Test
    public void upgradePurgeClearsCachesAndKeepsUserData() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        File files = app.getFilesDir();
        File tmp = new File(files, "play.tmp");
        File cacheDir = new File(files, "image_cache");
        File config = new File(files, "site_config.json");
        File data = new File(files, "history.db");
        assertTrue(tmp.createNewFile() && cacheDir.mkdirs() && config.createNewFile() && data.createNewFile());
        assertTrue(new File(app.getCacheDir(), "x").createNewFile());
        Hawk.put("home_config", "old");
        Hawk.put("user_token", "t1");
        app.getSharedPreferences("vod_cache", Context.MODE_PRIVATE).edit().putString("k", "v").commit();
        app.getSharedPreferences("user_setting", Context.MODE_PRIVATE).edit().putString("k", "v").commit();

        assertTrue(app.hasLegacyData());
        app.clearCaches();

        assertFalse(tmp.exists());
        assertFalse(cacheDir.exists());
        assertTrue(config.exists());
        assertTrue(data.exists());
        assertFalse(new File(app.getCacheDir(), "x").exists());
        assertNull(Hawk.get("home_config"));
        assertEquals("t1", Hawk.get("user_token"));
        assertNull(app.getSharedPreferences("vod_cache", Context.MODE_PRIVATE).getString("k", null));
        assertEquals("v", app.getSharedPreferences("user_setting", Context.MODE_PRIVATE).getString("k", null));
    }

    /** A second start of the same install finds the manifest's version (3.9.5) recorded: 版本未变化. */
    @Test
    public void secondStartFindsTheVersionUnchanged() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals("3.9.5", app.getSharedPreferences("app_version_prefs", Context.MODE_PRIVATE).getString("last_version_name", null));
        ShadowLog.clear();
        app.onCreate();
        assertTrue(ShadowLog.getLogsForTag("VersionCheck").stream().anyMatch(log -> log.msg.contains("版本未变化")));
    }

    /** Job 10: NPEs from outside the app are swallowed off the main thread; the app's own crashes are passed on. */
    @Test
    public void crashFilterSwallowsThirdPartyNpeAndPassesAppErrors() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passed = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passed.add(e));
        try {
            RuntimeEnvironment.getApplication().onCreate();
            Thread.UncaughtExceptionHandler filter = Thread.getDefaultUncaughtExceptionHandler();

            NullPointerException library = new NullPointerException("spider");
            library.setStackTrace(new StackTraceElement[]{new StackTraceElement("okhttp3.Call", "run", "Call.java", 1)});
            filter.uncaughtException(new Thread("spider"), library);
            assertTrue(passed.isEmpty());

            IllegalStateException own = new IllegalStateException("boom");
            own.setStackTrace(new StackTraceElement[]{new StackTraceElement("com.valraria.android.tv.App", "onCreate", "App.java", 1)});
            filter.uncaughtException(Thread.currentThread(), own);
            assertEquals(1, passed.size());
            assertSame(own, passed.get(0));

            // On the main thread even a library's NPE is passed on: its looper has stopped.
            filter.uncaughtException(Thread.currentThread(), library);
            assertEquals(List.of(own, library), passed);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
