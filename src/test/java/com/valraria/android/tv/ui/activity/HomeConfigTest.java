package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.db.AppDatabase;
import com.valraria.android.tv.lvdou.HawkAdm;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.AppState;
import unnamed.StateHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class HomeConfigTest {

    private static HttpServer server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("valraria.api", base);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Starts the home as a new process would: no state and no stored site config. */
    static HomeActivity launch() {
        return launch(3);
    }

    static HomeActivity launch(int ui) {
        return start(ui).get();
    }

    static ActivityController<HomeActivity> start(int ui) {
        StateHolder.state = new AppState();
        Hawk.delete(HawkAdm.SITE_CONFIG);
        Hawk.put("home_ui", ui);
        // The city a user set; without one the widget locates the device through an outside service.
        Hawk.put("city", "北京");
        return Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** At start the home reads the backend's app config: the site config's address and the notices. */
    @Test
    public void homeReadsTheBackendConfig() throws Exception {
        HomeActivity home = launch();
        idleUntil(() -> HawkAdm.getSiteConfig() != null);
        assertEquals(base + "/config.json", HawkAdm.getSiteConfig().getConfig_url());
        assertEquals("欢迎使用    示例数据", home.mBinding.marqueeText.getText().toString());
        // The notice shows the notices' content and keeps its focus once the splash goes.
        idleUntil(() -> home.mResult != null);
        assertEquals("这是本地示例服务器提供的公告。\n首页内容全部来自 stubs/data 中的示例数据。", home.mBinding.contentText.getText().toString());
        assertTrue(home.mBinding.closeButton.isFocused());
    }

    /** The config of that address gives the sites; its first site is the home site and fills the home result. */
    @Test
    public void homeLoadsTheSitesOfTheConfigUrl() throws Exception {
        HomeActivity home = launch();
        idleUntil(() -> home.mResult != null);
        assertEquals(base + "/config.json", StateHolder.state.getConfigUrl());
        assertEquals("stub_vod", StateHolder.state.getHome().getKey());
        assertFalse(home.mResult.getList().isEmpty());
    }

    /** Picking the second site in the site picker makes it the home site, and the home result changes to its videos. */
    @Test
    public void sitePickerSwitchesTheHomeSite() throws Exception {
        HomeActivity home = launch();
        idleUntil(() -> home.mResult != null);
        Result first = home.mResult;
        home.mBinding.lineSwitch.performClick();
        RecyclerView sites = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        sites.measure(1920, 1080);
        sites.layout(0, 0, 1920, 1080);
        sites.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> home.mResult != null && home.mResult != first);
        assertEquals("stub_kids", StateHolder.state.getHome().getKey());
        assertEquals("综艺", home.mResult.getTypes().get(0).getTypeName());
    }

    /** A video of UI4's recommend row (a page of the home site's first category) opens on the home site. */
    @Test
    public void recommendRowOpensItsVideoOnTheHomeSite() throws Exception {
        HomeActivity home = launch(4);
        View[] card = new View[1];
        idleUntil(() -> (card[0] = home.findViewById(R.id.card_root)) != null);
        card[0].performClick();
        assertEquals("stub_vod", shadowOf(home).getNextStartedActivity().getStringExtra("key"));
    }

    /** After another site is picked, UI4's recommend row holds that site's videos. */
    @Test
    public void recommendRowFollowsTheSitePicked() throws Exception {
        HomeActivity home = launch(4);
        idleUntil(() -> home.findViewById(R.id.card_root) != null);
        home.setSite(StateHolder.state.getSite("stub_kids"));
        View[] card = new View[1];
        idleUntil(() -> (card[0] = home.findViewById(R.id.card_root)) != null);
        card[0].performClick();
        assertEquals("stub_kids", shadowOf(home).getNextStartedActivity().getStringExtra("key"));
    }

    /** UI3 builds its recommend row only when the stored "app_e" is not "false"; then the row holds the home site's videos. */
    @Test
    public void ui3RecommendRowShowsTheHomeSitesVideos() throws Exception {
        Hawk.put("app_e", "true");
        HomeActivity home = launch();
        View[] card = new View[1];
        idleUntil(() -> (card[0] = home.findViewById(R.id.card_root)) != null);
        Hawk.delete("app_e");
        card[0].performClick();
        assertEquals("stub_vod", shadowOf(home).getNextStartedActivity().getStringExtra("key"));
    }
}
