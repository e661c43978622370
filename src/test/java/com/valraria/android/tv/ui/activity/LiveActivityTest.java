package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Config;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.DaoBase;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w1920dp-h1080dp-land")
public class LiveActivityTest {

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

    @Before
    public void forgetLastChannel() {
        Hawk.delete(LiveActivity.KEEP);
    }

    /** Runs the main looper, moving its clock on a second each step (the player's retries wait on it), until done. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
    }

    /** The home's live button opens the live screen once the home has loaded its config. */
    private static ActivityController<LiveActivity> open(Runnable beforeOpen) throws Exception {
        HomeActivity home = HomeConfigTest.launch();
        HomeConfigTest.idleUntil(() -> home.mResult != null);
        beforeOpen.run();
        home.findViewById(R.id.btn_live).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(LiveActivity.class, intent).setup();
    }

    private static LiveActivity openPlaying() throws Exception {
        LiveActivity live = open(() -> {}).get();
        HomeConfigTest.idleUntil(() -> live.mPlayer != null);
        return live;
    }

    private static String playing(LiveActivity live) {
        return live.mPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** Waits until the list that shows at start has hidden itself, then presses key. */
    private static void press(LiveActivity live, int key) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    /** The screen lists the groups and channels of the config's first source, plays the first channel and shows its programme. */
    @Test
    public void listsTheSourceAndPlaysTheFirstChannel() throws Exception {
        LiveActivity live = openPlaying();
        assertEquals(View.VISIBLE, live.mBinding.recycler.getVisibility());
        assertEquals(2, live.mGroupAdapter.getItemCount());
        assertEquals("影视频道", live.mGroupAdapter.get(1).getName());
        assertEquals(3, live.mChannelAdapter.getItemCount());
        assertEquals(base + "/media/1/1.m3u8", playing(live));
        HomeConfigTest.idleUntil(() -> live.mChannel.getData() != null);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String title = hour < 12 ? "早间新闻" : hour < 18 ? "午间新闻" : "晚间新闻";
        assertTrue(((android.widget.TextView) live.mBinding.widget.getRoot().findViewById(R.id.play)).getText().toString().startsWith("正在播放：" + title));
    }

    /** Down plays the next channel, up the one before. */
    @Test
    public void channelDownAndUp() throws Exception {
        LiveActivity live = openPlaying();
        press(live, KeyEvent.KEYCODE_DPAD_DOWN);
        HomeConfigTest.idleUntil(() -> playing(live).endsWith("/media/2/1.m3u8"));
        assertEquals("示例财经台", live.mChannel.getName());
        press(live, KeyEvent.KEYCODE_DPAD_UP);
        HomeConfigTest.idleUntil(() -> playing(live).endsWith("/media/1/1.m3u8"));
        assertEquals("示例新闻台", live.mChannel.getName());
    }

    /** A number picks the channel; its first line fails to play, so its next line plays. */
    @Test
    public void numberKeyAndNextLineOnFailure() throws Exception {
        LiveActivity live = openPlaying();
        press(live, KeyEvent.KEYCODE_3);
        runUntil(() -> playing(live).endsWith("/media/3/1.m3u8"));
        assertEquals("示例天气台", live.mChannel.getName());
        assertEquals(1, live.mChannel.getIndex());
    }

    /** 换源 lists the config's sources; choosing the M3U one lists its groups and plays its first channel. */
    @Test
    public void changingToTheM3uSource() throws Exception {
        LiveActivity live = openPlaying();
        live.mBinding.control.change.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        list.measure(480, 1080);
        list.layout(0, 0, 480, 1080);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text).performClick();
        HomeConfigTest.idleUntil(() -> playing(live).endsWith("/media/6/1.m3u8"));
        assertEquals(2, live.mGroupAdapter.getItemCount());
        assertEquals("少儿频道", live.mGroupAdapter.get(0).getName());
        assertEquals(2, live.mChannelAdapter.getItemCount());
    }

    /** A source whose playlist cannot be loaded shows the error. */
    @Test
    public void aSourceThatFailsShowsTheError() throws Exception {
        File file = File.createTempFile("live", ".json");
        Files.write(file.toPath(), ("{\"lives\":[{\"name\":\"失效直播\",\"url\":\"" + base + "/live/none.txt\"}]}").getBytes(StandardCharsets.UTF_8));
        LiveActivity live = open(() -> Config.find("file://" + file.getPath(), 1).save()).get();
        HomeConfigTest.idleUntil(() -> live.mError.getText().toString().startsWith("直播源加载失败"));
        assertEquals("直播源加载失败：失效直播", live.mError.getText().toString());
        assertEquals(0, live.mGroupAdapter.getItemCount());
    }

    /** A group with a pass is not listed until its pass is entered (menu key on the lists, PassDialog). */
    @Test
    public void groupWithAPassIsListedOnceThePassIsEntered() throws Exception {
        File groups = File.createTempFile("groups", ".json");
        Files.write(groups.toPath(), ("[{\"name\":\"新闻频道\",\"channel\":[{\"name\":\"示例新闻台\",\"urls\":[\"" + base + "/media/1/1.m3u8\"]}]},"
                + "{\"name\":\"加密频道\",\"pass\":\"1234\",\"channel\":[{\"name\":\"示例财经台\",\"urls\":[\"" + base + "/media/2/1.m3u8\"]}]}]").getBytes(StandardCharsets.UTF_8));
        File file = File.createTempFile("live", ".json");
        Files.write(file.toPath(), ("{\"lives\":[{\"name\":\"加密直播\",\"type\":1,\"url\":\"file://" + groups.getPath() + "\"}]}").getBytes(StandardCharsets.UTF_8));
        LiveActivity live = open(() -> Config.find("file://" + file.getPath(), 1).save()).get();
        HomeConfigTest.idleUntil(() -> live.mPlayer != null);
        assertEquals(1, live.mGroupAdapter.getItemCount());
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text)).setText("1234");
        dialog.findViewById(R.id.pass).performClick();
        assertEquals(2, live.mGroupAdapter.getItemCount());
        assertEquals("加密频道", live.mGroupAdapter.get(1).getName());
    }

    /** The channel chosen in the list comes back when the screen is opened again. */
    @Test
    public void lastChannelComesBackOnReopening() throws Exception {
        ActivityController<LiveActivity> controller = open(() -> {});
        LiveActivity live = controller.get();
        HomeConfigTest.idleUntil(() -> live.mPlayer != null);
        live.mBinding.channel.measure(400, 1080);
        live.mBinding.channel.layout(0, 0, 400, 1080);
        live.mBinding.channel.findViewHolderForAdapterPosition(1).itemView.performClick();
        HomeConfigTest.idleUntil(() -> playing(live).endsWith("/media/2/1.m3u8"));
        controller.pause().stop().destroy();

        LiveActivity again = openPlaying();
        assertEquals("示例财经台", again.mChannel.getName());
        assertEquals(base + "/media/2/1.m3u8", playing(again));
    }

    /** Holding a finger on the picture opens the control bar, which stays when the finger lifts. */
    @Test
    public void longPressOnThePictureOpensTheControlBar() throws Exception {
        LiveActivity live = openPlaying();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        long down = SystemClock.uptimeMillis();
        live.mBinding.video.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        live.mBinding.video.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, live.mBinding.control.getRoot().getVisibility());
    }

    /** A source marked to start at boot opens the live screen once the home has loaded its config. */
    @Test
    public void bootSourceOpensTheLiveScreenAtStart() throws Exception {
        ActivityController<LiveActivity> controller = open(() -> {});
        LiveActivity live = controller.get();
        HomeConfigTest.idleUntil(() -> live.mPlayer != null);
        assertTrue(live.onBootClick(DaoBase.instance.getCurrentLive()));
        controller.pause().stop().destroy();

        HomeActivity home = HomeConfigTest.launch();
        HomeConfigTest.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LiveActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
