package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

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
import unnamed.RecentRequestTracker;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class EpisodePagesTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static HttpServer server;
    private static String base;

    /** The stand-in data with video 4 given 21 episodes: two pages of 20. */
    @BeforeClass
    public static void startServer() throws Exception {
        Path data = folder.newFolder("data").toPath();
        try (var files = Files.list(Paths.get("stubs/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) if (Files.isRegularFile(file)) Files.copy(file, data.resolve(file.getFileName()));
        }
        StringBuilder url = new StringBuilder();
        for (int i = 1; i <= 21; i++) url.append(i == 1 ? "" : "#").append("第").append(i).append("集$/media/4/").append(i).append(".m3u8");
        String videos = Files.readString(data.resolve("videos.json"), StandardCharsets.UTF_8)
                .replace("第1集$/media/4/1.m3u8#第2集$/media/4/2.m3u8#第3集$/media/4/3.m3u8", url);
        Files.writeString(data.resolve("videos.json"), videos, StandardCharsets.UTF_8);
        server = StubServer.start(0, data);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("valraria.api", base);
        // The video screen's detail cache (30 min) lives in the process: this class's server answers anew.
        RecentRequestTracker.cache.clear();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Choosing the page 21-21 of the array row (ClickDispatcher 0) shows its one episode. */
    @Test
    public void choosingAPageShowsItsEpisodes() throws Exception {
        HomeActivity home = HomeConfigTest.launch();
        HomeConfigTest.idleUntil(() -> home.mResult != null);
        VideoActivity.start(home, "stub_vod", "4", "长街旧事", base + "/pic/4.png");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        HomeConfigTest.idleUntil(() -> video.mArrayAdapter.size() == 2 && video.mBinding.episodeHori.getAdapter().getItemCount() == 20);
        video.mBinding.array.measure(1920, 200);
        video.mBinding.array.layout(0, 0, 1920, 200);
        video.mBinding.array.getChildAt(1).performClick();
        HomeConfigTest.idleUntil(() -> video.mBinding.episodeHori.getAdapter().getItemCount() == 1);
        assertEquals(1, video.mBinding.episodeHori.getAdapter().getItemCount());
    }
}
