package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.android.cast.dlna.dmr.CastAction;
import com.android.cast.dlna.dmr.DLNARendererService;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.lvdou.HawkAdm;
import com.valraria.android.tv.server.Server;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import unnamed.AppState;
import unnamed.StateHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class CastServiceTest {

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
        Server.get().stop();
        server.stop(0);
    }

    private static HomeActivity home() {
        StateHolder.state = new AppState();
        Hawk.put("city", "北京");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        return home;
    }

    /** The home's push button opens the push screen. */
    @Test
    public void pushButtonOpensThePushScreen() {
        HomeActivity home = home();
        home.findViewById(R.id.push).performClick();
        assertEquals(PushActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home's service button opens the service screen; its copy button puts the contact on the clipboard. */
    @Test
    public void serviceButtonOpensTheServiceScreenWhichCopiesTheContact() {
        HomeActivity home = home();
        home.findViewById(R.id.service).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), intent.getComponent().getClassName());
        Hawk.put(HawkAdm.SERVICE, "客服微信：示例");
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
        assertEquals("客服微信：示例", service.mContact.getText().toString());
        service.findViewById(R.id.copy).performClick();
        ClipboardManager manager = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("客服微信：示例", manager.getPrimaryClip().getItemAt(0).getText().toString());
        service.findViewById(R.id.back).performClick();
        assertTrue(service.isFinishing());
    }

    /** A cast the renderer hands over opens the cast screen on the current page; the OK key pauses and the renderer is told. */
    @Test
    public void castOpensTheCastScreenAndPauseReachesTheRenderer() {
        HomeActivity home = home();
        String url = base + "/media/4/1.m3u8";
        EventBus.getDefault().post(new CastAction(url, "长街旧事"));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CastActivity.class.getName(), intent.getComponent().getClassName());
        CastActivity cast = Robolectric.buildActivity(CastActivity.class, intent).setup().get();
        assertEquals(url, cast.mPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("PLAYING", DLNARendererService.getTransportState());
        cast.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        cast.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals("PAUSED_PLAYBACK", DLNARendererService.getTransportState());
    }

    /** Right on the remote, once let go, moves the cast player 10 s on (posted through ActionDispatcher 12), at most to the end of the 6 s stand-in episode. */
    @Test
    public void rightKeySeeksTheCastPlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastActivity.class).putExtra("url", base + "/media/4/1.m3u8").putExtra("title", "长街旧事");
        CastActivity cast = Robolectric.buildActivity(CastActivity.class, intent).setup().get();
        cast.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        cast.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cast.mPlayer.getCurrentPosition() > 5000);
    }
}
