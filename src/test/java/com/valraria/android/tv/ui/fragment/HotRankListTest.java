package com.valraria.android.tv.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.RankingActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import unnamed.AppState;
import unnamed.RecentRequestTracker;
import unnamed.StateHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class HotRankListTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static Path data;
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        data = folder.newFolder("data").toPath();
        try (var files = Files.list(Paths.get("stubs/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (Files.isRegularFile(file)) Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        server = StubServer.start(0, data);
        System.setProperty("valraria.api", "http://127.0.0.1:" + server.getAddress().getPort());
        // The video screen's detail cache (30 min) lives in the process: this class's server answers anew.
        RecentRequestTracker.cache.clear();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void copyData() throws Exception {
        try (var files = Files.list(Paths.get("stubs/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The city a user set; without one the widget locates the device through an outside service.
        Hawk.put("city", "北京");
    }

    /** Job 22: UI4's hot list shows the all-time ranking (limit 20) and opens the video. */
    @Test
    public void ui4HotListShowsTheTotalRankingAndOpensTheVideo() {
        Hawk.put("home_ui", 4);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        RecyclerView list = home.findViewById(R.id.rank_list);
        waitFor(() -> names(list, R.id.vod_name).size() >= 3);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(List.of("长街旧事", "星河彼岸", "海风里的灯塔"), names(list, R.id.vod_name).subList(0, 3));
        list.getChildAt(0).performClick();
        assertVideo(home, "stub_vod", "4", "长街旧事");
        // Loaded again before the sites are known (as at start), an item still opens on its site.
        StateHolder.state = new AppState();
        controller.pause().resume();
        runFor(1000);
        list.getChildAt(0).performClick();
        assertVideo(home, "stub_vod", "4", "长街旧事");
    }

    /** Job 27: UI5's hot list shows the top 10 of all time, the first three tagged 热. */
    @Test
    public void ui5HotListShowsTheTopTenAndOpensTheVideo() {
        HomeActivity home = launch(5);
        RecyclerView list = home.findViewById(R.id.ui5_hot_rank_list);
        waitFor(() -> names(list, R.id.ui5_vod_name).size() >= 3);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(List.of("长街旧事", "星河彼岸", "海风里的灯塔"), names(list, R.id.ui5_vod_name).subList(0, 3));
        assertEquals(List.of("1", "2", "3"), names(list, R.id.ui5_rank_num).subList(0, 3));
        assertEquals("热", ((TextView) list.getChildAt(0).findViewById(R.id.ui5_rank_tag)).getText().toString());
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(home).peekNextStartedActivity();
        // UI5's list reads no site key: the video screen looks the name up on the searchable sites.
        assertVideo(home, "", "4", "长街旧事");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        waitFor(() -> shadowOf(video).peekNextStartedActivity() != null);
        Intent found = shadowOf(video).getNextStartedActivity();
        assertEquals("stub_vod", found.getStringExtra("key"));
        assertEquals("长街旧事", found.getStringExtra("name"));
    }

    /** Job 52: the 排行 entry of UI5's sidebar opens the ranking screen, which fills. */
    @Test
    public void ui5SidebarOpensTheRankingScreen() {
        HomeActivity home = launch(5);
        home.findViewById(R.id.ui5_nav_vip).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), next.getComponent().getClassName());
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, next).setup().get();
        RecyclerView total = ranking.findViewById(R.id.totalRankingList);
        waitFor(() -> total.getAdapter().getItemCount() == 12);
        assertEquals(12, total.getAdapter().getItemCount());
    }

    /** An empty reply leaves UI5's list empty and it asks again 2 s later. */
    @Test
    public void ui5EmptyReplyRetries() throws Exception {
        byte[] videos = Files.readAllBytes(data.resolve("videos.json"));
        Files.write(data.resolve("videos.json"), "{\"class\":[],\"list\":[]}".getBytes(StandardCharsets.UTF_8));
        HomeActivity home = launch(5);
        RecyclerView list = home.findViewById(R.id.ui5_hot_rank_list);
        runFor(1000);
        assertEquals(0, list.getAdapter().getItemCount());
        Files.write(data.resolve("videos.json"), videos);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** A failing reply leaves UI4's list empty; UI4 does not ask again. */
    @Test
    public void ui4FailingReplyLeavesTheListEmpty() throws Exception {
        byte[] videos = Files.readAllBytes(data.resolve("videos.json"));
        Files.delete(data.resolve("videos.json"));
        HomeActivity home = launch(4);
        RecyclerView list = home.findViewById(R.id.rank_list);
        runFor(1000);
        Files.write(data.resolve("videos.json"), videos);
        runFor(3000);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** A dot of UI5's banner indicator (ViewClickListener 1) shows its banner. */
    @Test
    public void ui5BannerDotShowsItsBanner() {
        HomeActivity home = launch(5);
        android.widget.LinearLayout dots = home.findViewById(R.id.ui5_banner_indicator);
        TextView title = home.findViewById(R.id.ui5_banner_title);
        waitFor(() -> dots.getChildCount() == 3 && "星河彼岸".equals(title.getText().toString()));
        dots.getChildAt(2).performClick();
        waitFor(() -> "纸飞机少年".equals(title.getText().toString()));
        assertEquals("纸飞机少年", title.getText().toString());
    }

    /** The remote's right key on the focused banner shows the next banner. */
    @Test
    public void ui5RightKeyShowsTheNextBanner() {
        HomeActivity home = launch(5);
        TextView title = home.findViewById(R.id.ui5_banner_title);
        waitFor(() -> "星河彼岸".equals(title.getText().toString()));
        home.findViewById(R.id.ui5_banner_info_area).requestFocus();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Well before the banner's own 5 s rotation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("长街旧事", title.getText().toString());
    }

    private static HomeActivity launch(int ui) {
        Hawk.put("home_ui", ui);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static void assertVideo(HomeActivity home, String key, String id, String name) {
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(key, video.getStringExtra("key"));
        assertEquals(id, video.getStringExtra("id"));
        assertEquals(name, video.getStringExtra("name"));
        assertEquals(true, video.getStringExtra("pic").endsWith("/pic/" + id + ".png"));
    }

    private static List<String> names(RecyclerView list, int textId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return names;
    }

    private static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
