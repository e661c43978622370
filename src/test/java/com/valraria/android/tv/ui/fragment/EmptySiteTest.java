package com.valraria.android.tv.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.ui.activity.HomeActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import unnamed.AppState;
import unnamed.StateHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class EmptySiteTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static HttpServer server;

    /** The stand-in data plus a spider site (no jar can run here), a Python spider site and an XML site whose API answers JSON. */
    @BeforeClass
    public static void startServer() throws Exception {
        Path data = folder.newFolder("data").toPath();
        try (var files = Files.list(Paths.get("stubs/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) if (Files.isRegularFile(file)) Files.copy(file, data.resolve(file.getFileName()));
        }
        String sites = Files.readString(data.resolve("sites.json"), StandardCharsets.UTF_8).replaceFirst("\\]\\s*,\\s*\"parses\"",
                ",{\"key\":\"stub_spider\",\"name\":\"爬虫\",\"type\":3,\"api\":\"csp_Stub\"},{\"key\":\"stub_py\",\"name\":\"Python\",\"type\":3,\"api\":\"spider.py\"},{\"key\":\"stub_xml\",\"name\":\"XML\",\"type\":0,\"api\":\"/api.php/provide/vod/\"}],\"parses\"");
        Files.writeString(data.resolve("sites.json"), sites, StandardCharsets.UTF_8);
        server = StubServer.start(0, data);
        System.setProperty("valraria.api", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picking the site as the home site leaves the recommend row empty (the empty view shows) and the home running. */
    private static void pickEmptySite(String key) throws Exception {
        StateHolder.state = new AppState();
        Hawk.put("home_ui", 4);
        Hawk.put("city", "北京");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        idleUntil(() -> home.mResult != null);
        Result first = home.mResult;
        assertFalse(first.getList().isEmpty());
        home.setSite(StateHolder.state.getSite(key));
        idleUntil(() -> home.mResult != null && home.mResult != first);
        assertTrue(home.mResult.getList().isEmpty() && home.mResult.getTypes().isEmpty());
        View empty = ((HomeFragment4) home.getHomeFragment()).mUi4Binding.recyclerView.findViewById(R.id.text);
        assertTrue(empty != null && ((View) empty.getParent()).getVisibility() == View.VISIBLE);
        assertFalse(home.isFinishing());
    }

    /** A spider site goes through catvod's Spider; with no spider jar it answers as an empty site. */
    @Test
    public void spiderSiteLeavesTheRowEmpty() throws Exception {
        pickEmptySite("stub_spider");
    }

    /** A Python spider site is loaded at once (no timeout) through PyLoader; no Python runs here, so it answers as an empty site. */
    @Test
    public void pythonSiteLeavesTheRowEmpty() throws Exception {
        pickEmptySite("stub_py");
        assertTrue(StateHolder.state.pyLoader.spiders.containsKey("stub_py"));
    }

    /** An XML site whose answer does not parse as XML gives an empty result. */
    @Test
    public void unparsableXmlSiteLeavesTheRowEmpty() throws Exception {
        pickEmptySite("stub_xml");
    }
}
