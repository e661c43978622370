package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Episode;
import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.bean.Keep;
import com.valraria.android.tv.bean.Track;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import stubserver.StubServer;
import unnamed.AppState;
import unnamed.RecentRequestTracker;
import unnamed.StateHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class VideoActivityTest {

    private static HttpServer server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("valraria.api", base);
        // The video screen's detail cache (30 min) lives in the process: this class's server answers anew.
        RecentRequestTracker.cache.clear();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Opens video id of the home's site the way the home does, once the home has loaded its sites. */
    private static ActivityController<VideoActivity> open(String id, String name) throws Exception {
        ActivityController<VideoActivity> controller = launch(id, name);
        HomeConfigTest.idleUntil(() -> controller.get().mPlayer != null);
        return controller;
    }

    private static ActivityController<VideoActivity> launch(String id, String name) throws Exception {
        HomeActivity home = HomeConfigTest.launch();
        HomeConfigTest.idleUntil(() -> home.mResult != null);
        VideoActivity.start(home, "stub_vod", id, name, base + "/pic/" + id + ".png");
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    private static String playing(VideoActivity video) {
        return video.mPlayer == null ? "" : video.mPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** The player result comes from the site off the main thread: waits until url plays. */
    private static void assertPlays(VideoActivity video, String url) throws InterruptedException {
        HomeConfigTest.idleUntil(() -> url.equals(playing(video)));
        assertEquals(url, playing(video));
    }

    /** Opening an item shows its detail, lines and episodes and prepares the first episode. */
    @Test
    public void openingShowsDetailAndPlaysFirstEpisode() throws Exception {
        VideoActivity video = open("4", "长街旧事").get();
        assertEquals("长街旧事", video.mBinding.name.getText().toString());
        assertEquals("导演：郑岚", video.mBinding.director.getText().toString());
        assertEquals("简介：老街改造前最后一个夏天，街坊们的故事。", video.mBinding.content.getText().toString());
        assertEquals(1, video.mBinding.flag.getAdapter().getItemCount());
        assertEquals(3, video.mBinding.episodeHori.getAdapter().getItemCount());
        assertEquals(base + "/media/4/1.m3u8", playing(video));
        // The stand-in's playlist is read: three segments of 2 s.
        HomeConfigTest.idleUntil(() -> video.mPlayer.getDuration() == 6000);
        assertEquals(6000, video.mPlayer.getDuration());
    }

    /** Choosing another episode plays it. */
    @Test
    public void choosingAnEpisodePlaysIt() throws Exception {
        VideoActivity video = open("5", "海风里的灯塔").get();
        RecyclerView episodes = video.mBinding.episodeHori;
        episodes.measure(1920, 200);
        episodes.layout(0, 0, 1920, 200);
        episodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertPlays(video, base + "/media/5/2.m3u8");
    }

    /** Playing saves the episode and position to the history; reopening resumes there. */
    @Test
    public void playingSavesHistoryAndReopeningResumes() throws Exception {
        ActivityController<VideoActivity> controller = open("6", "代码之外");
        VideoActivity video = controller.get();
        video.play(video.mFlag.getEpisodes().get(2), 0);
        assertPlays(video, base + "/media/6/3.m3u8");
        video.mPlayer.seekTo(5000);
        controller.pause().stop().destroy();
        History history = History.find("stub_vod@@@6@@@" + StateHolder.state.getConfig().getId());
        assertEquals(base + "/media/6/3.m3u8", history.getEpisodeUrl());
        assertEquals(5000, history.getPosition());

        VideoActivity again = open("6", "代码之外").get();
        assertEquals(base + "/media/6/3.m3u8", playing(again));
        assertEquals(5000, again.mPlayer.getCurrentPosition());
    }

    /** 无痕模式 switched on in the custom settings keeps a played video out of the history. */
    @Test
    public void incognitoKeepsAPlayedVideoOutOfTheHistory() throws Exception {
        Robolectric.buildActivity(SettingCustomActivity.class).setup().get().findViewById(R.id.incognito).performClick();
        ActivityController<VideoActivity> controller = open("2", "雨夜来信");
        controller.get().mPlayer.seekTo(3000);
        controller.pause().stop().destroy();
        assertNull(History.find("stub_vod@@@2@@@" + StateHolder.state.getConfig().getId()));
    }

    /** 解码方式 of the player settings is the video screen's decode choice: set to 软解 there, its decode button says so. */
    @Test
    public void playerSettingsDecodeIsTheVideoScreensDecode() throws Exception {
        Robolectric.buildActivity(SettingPlayerActivity.class).setup().get().findViewById(R.id.decode).performClick();
        VideoActivity video = open("1", "星河彼岸").get();
        assertEquals("软解", video.mBinding.control.decode.getText().toString());
    }

    /** The keep button keeps the video and a second press removes it. */
    @Test
    public void keepToggles() throws Exception {
        VideoActivity video = open("7", "周末去哪儿").get();
        String key = "stub_vod@@@7@@@" + StateHolder.state.getConfig().getId();
        video.mBinding.keep.performClick();
        assertNotNull(Keep.find(key));
        assertEquals("取消收藏", video.mBinding.keep.getText().toString());
        video.mBinding.keep.performClick();
        assertNull(Keep.find(key));
        assertEquals("收藏", video.mBinding.keep.getText().toString());
    }

    /** A detail the site does not have shows the error view and plays nothing. */
    @Test
    public void missingDetailShowsTheErrorView() throws Exception {
        VideoActivity video = launch("999", "不存在").get();
        ViewGroup layout = video.mBinding.progressLayout;
        HomeConfigTest.idleUntil(() -> layout.getChildAt(layout.getChildCount() - 1).findViewById(R.id.text) != null
                && layout.getChildAt(layout.getChildCount() - 1).getVisibility() == View.VISIBLE);
        TextView empty = layout.getChildAt(layout.getChildCount() - 1).findViewById(R.id.text);
        assertEquals("暂无内容", empty.getText().toString());
        assertNull(video.mPlayer);
    }

    /** A user who is not a member is sent from "开通会员" to the user centre. */
    @Test
    public void toVipOpensTheUserCentre() throws Exception {
        VideoActivity video = open("8", "厨房大作战").get();
        assertEquals(View.VISIBLE, video.mBinding.toVip.getVisibility());
        video.mBinding.toVip.performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user who is not a member sees the vendor's pre-roll ad (its page on a click); the episode plays when it counts down. */
    @Test
    public void prerollAdPlaysTheEpisodeAfterItsCountdown() throws Exception {
        VideoActivity video = open("9", "声音的秘密").get();
        HomeConfigTest.idleUntil(() -> video.mAdShowing);
        assertEquals(View.VISIBLE, video.mPreroll.getRoot().getVisibility());
        assertEquals("广告 5s", video.mPreroll.prerollAdCountdown.getText().toString());
        assertFalse(video.mPlayer.getPlayWhenReady());
        video.mPreroll.prerollAdClickArea.performClick();
        assertEquals(base + "/uploads/tvbox/web/paytutorial.html", shadowOf(video).getNextStartedActivity().getStringExtra("url"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, video.mPreroll.getRoot().getVisibility());
        assertTrue(video.mPlayer.getPlayWhenReady());
    }

    /** Another app's player (long press on 播放器) knows no trial: a user who is not a member is sent to the user centre instead. */
    @Test
    public void nonMemberCannotHandTheEpisodeToAnotherPlayer() throws Exception {
        VideoActivity video = open("3", "山海快递").get();
        video.mBinding.control.player.performLongClick();
        assertEquals(UserActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }

    /** Video 3's episode hands the danmaku view its file's items in time order; with 加载 off none are loaded. */
    @Test
    public void episodeDanmakuReachesTheView() throws Exception {
        VideoActivity video = open("3", "山海快递").get();
        HomeConfigTest.idleUntil(() -> video.mBinding.danmaku.getDanmakus().size() > 0);
        List<BaseDanmaku> items = video.mBinding.danmaku.getDanmakus().getItems();
        assertEquals(5, items.size());
        assertEquals("第一条弹幕", items.get(0).text);
        assertEquals(5000, items.get(4).getTime());
        // The danmaku clock follows the player.
        video.mPlayer.seekTo(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2000, video.mDanmakuTimer.currMillisecond);
        Hawk.put("danmu_load", false);
        VideoActivity off = open("3", "山海快递").get();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, off.mBinding.danmaku.getDanmakus().size());
    }

    /** A user who is not a member reaches the trial end (try_time 4 s): playback stops, 开通会员 opens the user centre. */
    @Test
    public void nonMemberReachesTheTrialEnd() throws Exception {
        VideoActivity video = open("10", "纸飞机少年").get();
        video.mPlayer.seekTo(4500);
        HomeConfigTest.idleUntil(() -> video.mBinding.tryEndsOverlay.getRoot().getVisibility() == View.VISIBLE);
        assertFalse(video.mPlayer.getPlayWhenReady());
        video.mBinding.tryEndsOverlay.tryEndToVip.performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }

    /** Full screen, its control bar: 下集 plays the next episode, 选集 the chosen one, 倍速 speeds it up, the 音轨 dialog's choice is the player's audio track, kept for the address; back leaves full screen. */
    @Test
    public void controlBarActsOnThePlayer() throws Exception {
        VideoActivity video = open("11", "森林小分队").get();
        video.mBinding.fullScreen.performClick();
        video.mBinding.video.performClick();
        assertEquals(View.VISIBLE, video.mBinding.control.getRoot().getVisibility());
        video.mBinding.control.next.performClick();
        assertPlays(video, base + "/media/11/2.m3u8");
        video.mBinding.control.episodes.performClick();
        RecyclerView episodes = ShadowDialog.getLatestDialog().findViewById(R.id.episodeVert);
        episodes.measure(800, 480);
        episodes.layout(0, 0, 800, 480);
        episodes.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertPlays(video, base + "/media/11/3.m3u8");
        video.mBinding.control.speed.performClick();
        assertEquals(1.25f, video.mPlayer.getPlaybackParameters().speed, 0);
        HomeConfigTest.idleUntil(() -> video.mPlayer.getCurrentTracks().containsType(C.TRACK_TYPE_AUDIO));
        video.mBinding.control.audio.performClick();
        RecyclerView tracks = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        tracks.measure(560, 400);
        tracks.layout(0, 0, 560, 400);
        tracks.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, video.mPlayer.getTrackSelectionParameters().overrides.size());
        assertEquals(1, Track.find(base + "/media/11/3.m3u8").size());
        video.onBackPressed();
        video.onBackPressed();
        assertEquals(video.mBinding.fengmianContainer.getParent(), video.mBinding.video.getParent());
    }

    /** 片尾 3 s (up three times) on 第2集: its last 3 s play 第3集, not an episode past it while 第3集's address loads. */
    @Test
    public void skippedEndingPlaysTheNextEpisode() throws Exception {
        VideoActivity video = open("12", "月光图书馆").get();
        video.play(video.mFlag.getEpisodes().get(1), 0);
        assertPlays(video, base + "/media/12/2.m3u8");
        HomeConfigTest.idleUntil(() -> video.mPlayer.getDuration() == 6000);
        for (int i = 0; i < 3; i++) video.mBinding.control.ending.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        video.mPlayer.seekTo(3000);
        // The watcher runs every 500 ms; the next episode's answer comes off the main thread later.
        for (int i = 0; i < 15; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertPlays(video, base + "/media/12/3.m3u8");
        assertEquals("第3集", video.mEpisode.getName());
    }

    /** In full screen the remote's right key, once released, seeks ten seconds on. */
    @Test
    public void rightKeySeeksInFullScreen() throws Exception {
        VideoActivity video = open("11", "森林小分队").get();
        video.mBinding.fullScreen.performClick();
        video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        HomeConfigTest.idleUntil(() -> video.mPlayer.getCurrentPosition() > 5000);
        assertTrue(video.mPlayer.getCurrentPosition() > 5000);
        assertEquals(View.GONE, video.mBinding.control.getRoot().getVisibility());
    }

    /** From the home (UI 4), choosing a video of its hot list opens the video screen, which prepares its first episode. */
    @Test
    public void choosingAVideoOnTheHomePreparesIt() throws Exception {
        HomeActivity home = HomeConfigTest.launch(4);
        RecyclerView list = home.findViewById(R.id.rank_list);
        HomeConfigTest.idleUntil(() -> list.getChildCount() > 0 && !StateHolder.state.getSite("stub_vod").isEmpty());
        list.getChildAt(0).performClick();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        HomeConfigTest.idleUntil(() -> video.mPlayer != null);
        assertEquals("长街旧事", video.mBinding.name.getText().toString());
        assertEquals(base + "/media/4/1.m3u8", playing(video));
    }

    /** An episode whose address is a page goes through the config's JSON parser; the stream it answers plays. */
    @Test
    public void episodeNeedingParsePlaysTheParsedAddress() throws Exception {
        VideoActivity video = open("12", "月光图书馆").get();
        RecyclerView episodes = video.mBinding.episodeHori;
        episodes.measure(1920, 200);
        episodes.layout(0, 0, 1920, 200);
        episodes.findViewHolderForAdapterPosition(3).itemView.performClick();
        String stream = base + "/media/12/behind-the-scenes.m3u8";
        HomeConfigTest.idleUntil(() -> stream.equals(playing(video)));
        assertEquals(stream, playing(video));
    }

    /** A parsed address on another host plays, and that host is not sent the session token. */
    @Test
    public void parsedAddressOnAnotherHostGetsNoToken() throws Exception {
        String stream = "http://localhost:" + server.getAddress().getPort() + "/cdn/12/behind-the-scenes.m3u8";
        List<String> tokens = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.createContext("/parse/json", exchange -> answer(exchange, "{\"code\":200,\"url\":\"" + stream + "\"}"));
        server.createContext("/cdn/", exchange -> {
            if (exchange.getRequestHeaders().containsKey("token")) tokens.add(exchange.getRequestHeaders().getFirst("token"));
            answer(exchange, "#EXTM3U");
        });
        try {
            VideoActivity video = open("12", "月光图书馆").get();
            video.play(Episode.create("花絮", base + "/page/12/behind-the-scenes.html"), 0);
            assertPlays(video, stream);
            assertEquals(List.of(), tokens);
        } finally {
            server.removeContext("/parse/json");
            server.removeContext("/cdn/");
        }
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** A page the parser does not know is told as a failed parse and nothing plays. */
    @Test
    public void failedParseIsTold() throws Exception {
        VideoActivity video = open("12", "月光图书馆").get();
        video.play(Episode.create("花絮", base + "/page/12/missing.html"), 0);
        HomeConfigTest.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("播放失败: 解析失败", ShadowToast.getTextOfLatestToast());
        assertNull(video.mPlayer);
    }
}
