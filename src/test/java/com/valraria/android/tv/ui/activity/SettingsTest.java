package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.bean.Doh;
import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Prefers;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.ui.fragment.HomeFragment4;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.AppState;
import unnamed.FileUtils;
import unnamed.StateHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class SettingsTest {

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

    private static ConfigurationActivity openConfiguration() {
        StateHolder.state = new AppState();
        return Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
    }

    private static Dialog enter(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.text)).setText(text);
        dialog.findViewById(R.id.positive).performClick();
        return dialog;
    }

    /** The home UI row of the restart dialog stores the next layout and the home restarts in it. */
    @Test
    public void homeUiSwitchRestartsTheHomeInTheChosenUi() throws Exception {
        Hawk.put("home_ui", 3);
        SettingCustomActivity custom = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
        custom.findViewById(R.id.homeUI).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.homeUI).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(4, (int) Hawk.get("home_ui", 0));
        Hawk.put("city", "北京");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        HomeConfigTest.idleUntil(() -> home.getHomeFragment() != null);
        assertTrue(home.getHomeFragment() instanceof HomeFragment4);
    }

    /** 首页站点 on the settings page opens the site picker with its search/change toggles; the picked site becomes the home site, which the home shows when it is back. */
    @Test
    public void homeSiteRowSetsTheHomeSite() throws Exception {
        ActivityController<HomeActivity> controller = HomeConfigTest.start(3);
        HomeActivity home = controller.get();
        HomeConfigTest.idleUntil(() -> home.mResult != null);
        Result first = home.mResult;
        controller.pause();
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.vodHome).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.action).getVisibility());
        RecyclerView sites = dialog.findViewById(R.id.recycler);
        sites.measure(1920, 1080);
        sites.layout(0, 0, 1920, 1080);
        sites.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("stub_kids", StateHolder.state.getHome().getKey());
        controller.resume();
        HomeConfigTest.idleUntil(() -> home.mResult != null && home.mResult != first);
        assertEquals("综艺", home.mResult.getTypes().get(0).getTypeName());
    }

    /** A config address entered in the config dialog becomes the current config and its sites load. */
    @Test
    public void configDialogReloadsTheSitesFromTheEnteredUrl() throws Exception {
        ConfigurationActivity activity = openConfiguration();
        activity.findViewById(R.id.vod).performClick();
        enter(ShadowDialog.getLatestDialog(), base + "/config.json");
        HomeConfigTest.idleUntil(() -> !StateHolder.state.getSites().isEmpty());
        assertEquals(base + "/config.json", StateHolder.state.getConfigUrl());
        assertEquals("stub_vod", StateHolder.state.getHome().getKey());
        assertEquals(base + "/config.json", ((TextView) activity.findViewById(R.id.vodUrl)).getText().toString());
    }

    /** An address that gives no config reports the error and loads no sites. */
    @Test
    public void invalidConfigUrlReportsTheError() throws Exception {
        ConfigurationActivity activity = openConfiguration();
        activity.findViewById(R.id.vod).performClick();
        enter(ShadowDialog.getLatestDialog(), base + "/missing.json");
        HomeConfigTest.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("配置加载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(StateHolder.state.getSites().isEmpty());
    }

    /** An address that gives no config leaves the current config in place: its address on the row, its sites loaded. */
    @Test
    public void invalidConfigUrlKeepsTheCurrentConfig() throws Exception {
        ConfigurationActivity activity = openConfiguration();
        activity.findViewById(R.id.vod).performClick();
        enter(ShadowDialog.getLatestDialog(), base + "/config.json");
        HomeConfigTest.idleUntil(() -> !StateHolder.state.getSites().isEmpty());
        activity.findViewById(R.id.vod).performClick();
        enter(ShadowDialog.getLatestDialog(), base + "/missing.json");
        HomeConfigTest.idleUntil(() -> "配置加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(base + "/config.json", StateHolder.state.getConfigUrl());
        assertEquals(2, StateHolder.state.getSites().size());
        assertEquals(base + "/config.json", ((TextView) activity.findViewById(R.id.vodUrl)).getText().toString());
    }

    /**
     * 壁纸: the stand-in's wallpaper address through the row's icon, then 刷新, puts that image behind
     * the home's content; an address that is no image keeps it and says so; 默认 steps to the first
     * default wallpaper and the home follows when it is shown again.
     */
    @Test
    public void wallpaperRowFetchesTheImageBehindTheScreens() throws Exception {
        // As on a device, data that is no image decodes to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ConfigurationActivity activity = openConfiguration();
        activity.findViewById(R.id.wall).performClick();
        enter(ShadowDialog.getLatestDialog(), base + "/uploads/wallpaper.png");
        assertEquals(base + "/uploads/wallpaper.png", ((TextView) activity.findViewById(R.id.wallUrl)).getText().toString());
        activity.findViewById(R.id.wallRefresh).performClick();
        HomeConfigTest.idleUntil(() -> "壁纸已更新".equals(ShadowToast.getTextOfLatestToast()));
        ActivityController<HomeActivity> home = HomeConfigTest.start(3);
        String file = FileUtils.getWallpaperFile(0).getAbsolutePath();
        assertEquals(file, shadowOf(((BitmapDrawable) background(home.get())).getBitmap()).getCreatedFromPath());

        activity.findViewById(R.id.wall).performClick();
        enter(ShadowDialog.getLatestDialog(), base + "/config.json");
        activity.findViewById(R.id.wallRefresh).performClick();
        HomeConfigTest.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("获取配置失败"));
        assertEquals("获取配置失败\n不是图片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Prefers.getInt("wall", 1));

        activity.findViewById(R.id.wallDefault).performClick();
        home.pause().resume();
        assertEquals(R.drawable.wallpaper_1, shadowOf(background(home.get())).getCreatedFromResId());

        File local = File.createTempFile("local", ".png");
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", local);
        activity.findViewById(R.id.wall).performClick();
        enter(ShadowDialog.getLatestDialog(), "file://" + local.getAbsolutePath());
        activity.findViewById(R.id.wallRefresh).performClick();
        HomeConfigTest.idleUntil(() -> "壁纸已更新".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(local.toPath()), Files.readAllBytes(FileUtils.getWallpaperFile(0).toPath()));
        assertEquals(0, Prefers.getInt("wall", 1));
    }

    private static Drawable background(Activity activity) {
        return activity.getWindow().getDecorView().getBackground();
    }

    /** A proxy entered in the proxy dialog persists and the HTTP client goes through it. */
    @Test
    public void proxyPersistsAndReachesTheHttpClient() {
        ConfigurationActivity activity = openConfiguration();
        activity.findViewById(R.id.proxy).performClick();
        enter(ShadowDialog.getLatestDialog(), "http://127.0.0.1:8888");
        assertEquals("http://127.0.0.1:8888", Prefers.getString("proxy"));
        InetSocketAddress address = (InetSocketAddress) OkHttp.client().proxy().address();
        assertEquals(8888, address.getPort());
        assertEquals("http://127.0.0.1:8888", ((TextView) activity.findViewById(R.id.proxyText)).getText().toString());
        Prefers.put("proxy", "");
        OkHttp.get().setProxy("");
    }

    /** The config is fetched through the proxy of the proxy dialog: through one that answers nothing, no config loads. */
    @Test
    public void configLoadGoesThroughTheProxy() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ConfigurationActivity activity = openConfiguration();
        activity.findViewById(R.id.proxy).performClick();
        enter(ShadowDialog.getLatestDialog(), "http://127.0.0.1:" + port);
        activity.findViewById(R.id.vod).performClick();
        enter(ShadowDialog.getLatestDialog(), base + "/config.json?proxy");
        HomeConfigTest.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        Prefers.put("proxy", "");
        OkHttp.get().setProxy("");
        assertEquals("配置加载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(StateHolder.state.getSites().isEmpty());
    }

    /** A DoH entry chosen in the DoH dialog persists and the HTTP client resolves its server through it. */
    @Test
    public void dohChoicePersistsAndReachesTheHttpClient() throws Exception {
        ConfigurationActivity activity = openConfiguration();
        activity.findViewById(R.id.doh).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        list.measure(1920, 1080);
        list.layout(0, 0, 1920, 1080);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(Prefers.getString("doh").contains("https://dns.google/dns-query"));
        assertEquals("8.8.4.4", OkHttp.client().dns().lookup("dns.google").get(0).getHostAddress());
        assertEquals("Google", ((TextView) activity.findViewById(R.id.dohText)).getText().toString());
        Prefers.put("doh", "");
        OkHttp.get().setDoh(Doh.objectFrom(""));
    }

    /** The user centre's three setting entries open the settings menu, the settings and the configuration pages. */
    @Test
    public void userCentreOpensTheSettingScreens() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        int[] entries = {R.id.setting, R.id.api, R.id.jichushezhi};
        Class<?>[] screens = {SettingNavActivity.class, SettingActivity.class, ConfigurationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            user.findViewById(entries[i]).performClick();
            Intent intent = shadowOf(user).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertTrue(Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), intent).setup().get().findViewById(R.id.proxy).isShown());
        }
    }

    /** The settings page's danmaku row opens the danmaku page, whose load switch persists. */
    @Test
    public void danmuScreenOpensAndItsLoadSwitchPersists() {
        StateHolder.state = new AppState();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.danmu).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        SettingDanmuActivity danmu = Robolectric.buildActivity(SettingDanmuActivity.class, intent).setup().get();
        danmu.findViewById(R.id.danmuLoad).performClick();
        assertEquals(false, Hawk.get("danmu_load", true));
        assertEquals("关", ((TextView) danmu.findViewById(R.id.danmuLoadText)).getText().toString());
    }

    /** The settings page's live home row switches starting in live TV, the key LiveSourceManager reads. */
    @Test
    public void settingBootLiveSwitchPersists() {
        StateHolder.state = new AppState();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.liveHome).performClick();
        assertTrue(Prefers.getBoolean("boot_live"));
    }

    /** The player page's system caption switch persists; its User-Agent entered in the dialog persists and is shown. */
    @Test
    public void playerCaptionSwitchAndUserAgentPersist() {
        SettingPlayerActivity player = Robolectric.buildActivity(SettingPlayerActivity.class).setup().get();
        player.findViewById(R.id.caption).performClick();
        assertTrue(Prefers.getBoolean("caption"));
        player.findViewById(R.id.ua).performClick();
        enter(ShadowDialog.getLatestDialog(), "TestAgent/1.0");
        assertEquals("TestAgent/1.0", Prefers.getString("ua"));
        assertEquals("TestAgent/1.0", ((TextView) player.findViewById(R.id.uaText)).getText().toString());
    }

    /** The custom page's config cache switch persists and the config then uses its cache; a display choice persists. */
    @Test
    public void customConfigCacheSwitchAndDisplayChoicePersist() {
        SettingCustomActivity custom = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
        custom.findViewById(R.id.configCache).performClick();
        assertTrue(com.valraria.android.tv.bean.Config.find("http://x/c.json", 0).isCache());
        custom.findViewById(R.id.display).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        list.measure(1920, 1080);
        list.layout(0, 0, 1920, 1080);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(Prefers.getBoolean("display_speed"));
        assertEquals("网速", ((TextView) custom.findViewById(R.id.displayText)).getText().toString());
    }

    /** 首页按钮: a button switched off in the dialog is not on the home (直播, and UI3's 直播 that follows it). */
    @Test
    public void homeButtonSwitchedOffIsNotOnTheHome() throws Exception {
        Robolectric.buildActivity(SettingCustomActivity.class).setup().get().findViewById(R.id.buttonFeature0).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        list.measure(1920, 1080);
        list.layout(0, 0, 1920, 1080);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.text).performClick();
        HomeActivity home = HomeConfigTest.launch();
        HomeConfigTest.idleUntil(() -> home.findViewById(R.id.btn_live) != null);
        assertEquals(View.GONE, home.findViewById(R.id.live).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_live).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.search).getVisibility());
    }

    /** The settings menu's config cache switch persists; its reset puts the custom options back. */
    @Test
    public void navConfigCacheSwitchPersistsAndResetRestoresIt() {
        SettingNavActivity nav = Robolectric.buildActivity(SettingNavActivity.class).setup().get();
        nav.findViewById(R.id.config_cache).performClick();
        assertEquals(1, Prefers.getInt("config_cache", 0));
        nav.findViewById(R.id.reset).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Prefers.getInt("config_cache", 1));
        assertEquals("关", ((TextView) nav.findViewById(R.id.configCacheText)).getText().toString());
    }

    /** A long press on the vod address opens the file chooser; the picked local file becomes the config and its sites load. */
    @Test
    public void localConfigFilePickedInTheChooserLoads() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "vod.json");
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(base + "/config.json").openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StateHolder.state = new AppState();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.vod).performLongClick();
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) if ("vod.json".equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        HomeConfigTest.idleUntil(() -> !StateHolder.state.getSites().isEmpty());
        assertEquals("file://" + file.getAbsolutePath(), StateHolder.state.getConfigUrl());
    }

    /** Backup on the config screen asks for the storage permission (DelegateAdapter 5); granted, the settings file is written. */
    @Test
    public void backupWithStoragePermissionWritesTheSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openConfiguration().findViewById(R.id.backup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("设置已备份到 "));
    }

    /** The config dialog's storage button, with the permission (DelegateAdapter 4), opens the file chooser. */
    @Test
    public void configDialogStorageButtonOpensTheFileChooser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openConfiguration().findViewById(R.id.vod).performClick();
        Dialog config = ShadowDialog.getLatestDialog();
        config.findViewById(R.id.storage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != config && ShadowDialog.getLatestDialog().isShowing());
    }

    private static Dialog openRestartDialog() {
        Robolectric.buildActivity(SettingCustomActivity.class).setup().get().findViewById(R.id.homeUI).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** A row of the restart dialog changes the custom page's option: stored and shown. */
    @Test
    public void restartDialogOptionRowPersistsAndShowsTheChoice() {
        Dialog dialog = openRestartDialog();
        dialog.findViewById(R.id.homeSiteLock).performClick();
        assertEquals(1, Prefers.getInt("home_site_lock", 0));
        assertEquals("开", ((TextView) dialog.findViewById(R.id.homeSiteLockText)).getText().toString());
    }

    /** The restart dialog's language row opens a choice list; the chosen entry is stored and shown. */
    @Test
    public void restartDialogLanguageChoicePersists() {
        Dialog dialog = openRestartDialog();
        dialog.findViewById(R.id.setLanguage).performClick();
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, 2, 2);
        assertEquals(2, Prefers.getInt("language", 0));
        assertEquals("English", ((TextView) dialog.findViewById(R.id.languageText)).getText().toString());
    }
}
