package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class HomeActivityTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("valraria.api", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** The manifest's launcher starts with the real App and shows the home of the UI setting. */
    @Test
    public void launcherShowsTheHomeOfTheUiSetting() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(HomeActivity.class.getName(), launchers.get(0).activityInfo.name);
        // The city a user set; without one the widget locates the device through an outside service.
        Hawk.put("city", "北京");
        for (int ui = 3; ui <= 5; ui++) {
            Hawk.put("home_ui", ui);
            FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, main).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
            assertEquals("HomeFragment" + ui, fragments.get(0).getClass().getSimpleName());
        }
    }

    /** The site title (ClickDispatcher 1) opens the site choice. */
    @Test
    public void titleOpensTheSiteChoice() throws Exception {
        HomeActivity home = HomeConfigTest.launch();
        HomeConfigTest.idleUntil(() -> home.mResult != null);
        home.mBinding.title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.currentSiteName));
    }
}
