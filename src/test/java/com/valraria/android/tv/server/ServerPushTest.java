package com.valraria.android.tv.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.PushActivity;
import com.valraria.android.tv.ui.activity.SearchActivity;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import unnamed.AppState;
import unnamed.StateHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class ServerPushTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("valraria.api", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        Server.get().stop();
        server.stop(0);
    }

    /** Posts a form to the local server's action address, as the phone's page does. */
    private static String post(String form) throws Exception {
        String address = Server.get().getAddress(2);
        URL url = new URL(address.substring(0, address.indexOf("/?")) + "/action");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setReadTimeout(5000);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Intent nextStarted(HomeActivity home) throws InterruptedException {
        for (int i = 0; i < 50 && shadowOf(home).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return shadowOf(home).getNextStartedActivity();
    }

    private static HomeActivity home() {
        StateHolder.state = new AppState();
        Hawk.put("city", "北京");
        return Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
    }

    /** A URL pushed to the running home's local server opens the video screen on it, which plays it. */
    @Test
    public void pushPlaysThePushedUrl() throws Exception {
        HomeActivity home = home();
        String pushed = System.getProperty("valraria.api") + "/media/1/1.m3u8";
        // A connection that sends nothing (a browser's preconnect) holds up no other request.
        URL local = new URL(Server.get().getAddress(2));
        try (Socket idle = new Socket(local.getHost(), local.getPort())) {
            assertEquals("OK", post("do=push&url=" + URLEncoder.encode(pushed, "UTF-8")));
        }
        Intent intent = nextStarted(home);
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !pushed.equals(video.getPlayUrl()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(pushed, video.getPlayUrl());
    }

    /** The push screen shows the local server's address; its clipboard button plays a URL held on the clipboard. */
    @Test
    public void pushScreenPlaysTheClipboardUrl() throws Exception {
        PushActivity push = Robolectric.buildActivity(PushActivity.class).setup().get();
        assertEquals("手机扫码推送\n" + Server.get().getAddress(2), ((TextView) push.findViewById(R.id.info)).getText().toString());
        ClipboardManager manager = (ClipboardManager) push.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("url", "http://example.com/media/2.m3u8"));
        push.findViewById(R.id.clip).performClick();
        Intent intent = shadowOf(push).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://example.com/media/2.m3u8", intent.getStringExtra("id"));
    }

    /** The login dialog's QR login: a phone's logon posted to the local server logs the user in. */
    @Test
    public void logonPostedToTheServerLogsIn() throws Exception {
        logOut();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.btn_login).performClick();
        assertEquals("OK", post("do=logon&name=demo01&text=demo123"));
        TextView name = user.findViewById(R.id.name);
        for (int i = 0; i < 100 && !name.getText().toString().equals("账号：demo01"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("账号：demo01", name.getText().toString());
        assertTrue(Hawk.contains("user_token"));
        logOut();
    }

    private static void logOut() {
        Hawk.delete("user_token");
        Hawk.delete("user_data");
    }

    /** A search sent to the local server opens the search screen on its keyword; a push without a URL is refused. */
    @Test
    public void searchOpensTheSearchScreenAndEmptyPushIsRefused() throws Exception {
        HomeActivity home = home();
        assertEquals("缺少地址", post("do=push&url="));
        assertEquals("OK", post("do=search&word=" + URLEncoder.encode("周", "UTF-8")));
        Intent intent = nextStarted(home);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("周", intent.getStringExtra("keyword"));
    }
}
