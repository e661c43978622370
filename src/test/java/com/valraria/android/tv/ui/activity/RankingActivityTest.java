package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class RankingActivityTest {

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
    }

    /** Job 51: the three lists show the top videos of today, the week and all time, in order. */
    @Test
    public void listsTheTopOfEachPeriodInOrderAndOpensTheVideo() {
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        RecyclerView daily = activity.findViewById(R.id.dailyRankingList);
        RecyclerView weekly = activity.findViewById(R.id.weeklyRankingList);
        RecyclerView total = activity.findViewById(R.id.totalRankingList);
        waitFor(() -> titles(daily).size() >= 3 && titles(weekly).size() >= 3 && titles(total).size() >= 3);
        assertEquals(List.of("山海快递", "纸飞机少年", "海风里的灯塔"), titles(daily).subList(0, 3));
        assertEquals(List.of("长街旧事", "山海快递", "纸飞机少年"), titles(weekly).subList(0, 3));
        assertEquals(List.of("长街旧事", "星河彼岸", "海风里的灯塔"), titles(total).subList(0, 3));
        // Unplayed videos are not ranked: 9 played today, 11 this week, all 12 in total.
        assertEquals(9, daily.getAdapter().getItemCount());
        assertEquals(11, weekly.getAdapter().getItemCount());
        assertEquals(12, total.getAdapter().getItemCount());
        assertEquals("今日播放: 300", ((TextView) daily.getChildAt(0).findViewById(R.id.playCount)).getText().toString());

        // RankingFocusListener: the focused row is shown selected, and only while it has focus.
        View row = daily.getChildAt(1);
        row.requestFocus();
        assertTrue(row.isActivated() && row.isSelected());
        daily.getChildAt(0).requestFocus();
        assertTrue(!row.isActivated() && !row.isSelected());

        daily.getChildAt(0).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("stub_vod", video.getStringExtra("key"));
        assertEquals("3", video.getStringExtra("id"));
        assertEquals("山海快递", video.getStringExtra("name"));
        assertTrue(video.getStringExtra("pic").endsWith("/pic/3.png"));
    }

    /** Coming back to the screen loads the rankings again. */
    @Test
    public void resumeReloadsTheRankings() throws Exception {
        ActivityController<RankingActivity> controller = Robolectric.buildActivity(RankingActivity.class).setup();
        RecyclerView daily = controller.get().findViewById(R.id.dailyRankingList);
        waitFor(() -> !titles(daily).isEmpty());
        setCount("daily_count", 1, 999);
        controller.pause().resume();
        waitFor(() -> titles(daily).get(0).equals("星河彼岸"));
        assertEquals("星河彼岸", titles(daily).get(0));
    }

    /** A period nobody played in gives an empty list; the others still fill. */
    @Test
    public void emptyReplyLeavesTheListEmpty() throws Exception {
        for (int id = 1; id <= 12; id++) setCount("daily_count", id, 0);
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        RecyclerView total = activity.findViewById(R.id.totalRankingList);
        waitFor(() -> total.getAdapter().getItemCount() == 12);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.dailyRankingList)).getAdapter().getItemCount());
    }

    /** A failing server leaves every list empty and says so. */
    @Test
    public void failingReplyLeavesTheListsEmpty() throws Exception {
        Files.delete(data.resolve("videos.json"));
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.dailyRankingList, R.id.weeklyRankingList, R.id.totalRankingList}) {
            assertEquals(0, ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount());
        }
    }

    static void setCount(String key, int vodId, int count) throws Exception {
        Path file = data.resolve("videos.json");
        JSONObject videos = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        JSONArray list = videos.getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getInt("vod_id") == vodId) list.getJSONObject(i).put(key, count);
        }
        Files.write(file, videos.toString().getBytes(StandardCharsets.UTF_8));
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** Runs the main looper (replies arrive on it) until the condition holds, at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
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
