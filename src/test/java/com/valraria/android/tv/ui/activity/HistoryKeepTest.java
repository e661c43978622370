package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.bean.Keep;
import com.valraria.android.tv.db.AppDatabase;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import unnamed.DaoInsertionAdapter;
import unnamed.StateHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class HistoryKeepTest {

    private static HttpServer server;

    @Before
    public void setCity() {
        // The city a user set; without one the widget locates the device through an outside service.
        Hawk.put("city", "北京");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("valraria.api", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** A saved history entry shows on UI4's list and in the history screen; both open it; deleting it removes it. */
    @Test
    public void savedHistoryShowsOpensAndDeletes() throws Exception {
        History.processList(Collections.singletonList(new Gson().fromJson(
                "{\"key\":\"site1@@@vod1@@@9\",\"vodName\":\"流浪地球\",\"vodRemarks\":\"第1集\",\"createTime\":1}", History.class)));

        Hawk.put("home_ui", 4);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = waitForItems(home.findViewById(R.id.history_list));
        assertEquals("流浪地球", ((TextView) list.getChildAt(0).findViewById(R.id.vod_name)).getText().toString());
        list.getChildAt(0).performClick();
        assertOpened(home, "site1", "vod1");

        Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView recycler = waitForItems(history.findViewById(R.id.recycler));
        recycler.getChildAt(0).performClick();
        assertOpened(history, "site1", "vod1");
        recycler.getChildAt(0).performLongClick();
        recycler.getChildAt(0).performClick();
        assertEquals(0, recycler.getAdapter().getItemCount());
        assertTrue(History.get().isEmpty());
    }

    /** A kept video shows on UI4's list and in the favourites screen; both open it; deleting it removes it. */
    @Test
    public void keptVideoShowsOpensAndDeletes() throws Exception {
        // Favourites belong to a config: the one the home loads from the stand-in's config URL.
        com.valraria.android.tv.bean.Config config = com.valraria.android.tv.bean.Config.find(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json", 0);
        StateHolder.state.config = StateHolder.state.currentConfig = config;
        int cid = config.getId();
        new DaoInsertionAdapter(AppDatabase.instance, 3).insert(new Gson().fromJson(
                "{\"key\":\"site2@@@vod2@@@" + cid + "\",\"vodName\":\"三体\",\"siteName\":\"站点\",\"createTime\":1,\"type\":0,\"cid\":" + cid + "}", Keep.class));

        Hawk.put("home_ui", 4);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = waitForItems(home.findViewById(R.id.favorite_list));
        list.getChildAt(0).performClick();
        assertOpened(home, "site2", "vod2");

        Activity keep = Robolectric.buildActivity(KeepActivity.class).setup().get();
        RecyclerView recycler = waitForItems(keep.findViewById(R.id.recycler));
        recycler.getChildAt(0).performClick();
        assertOpened(keep, "site2", "vod2");
        recycler.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        recycler.getChildAt(0).performClick();
        assertEquals(0, recycler.getAdapter().getItemCount());
        assertTrue(Keep.getVod().isEmpty());
    }

    /** The history screen's delete button clears the whole history of the config. */
    @Test
    public void clearAllEmptiesTheHistory() throws Exception {
        History.processList(java.util.Arrays.asList(
                new Gson().fromJson("{\"key\":\"a@@@1@@@0\",\"vodName\":\"甲\",\"createTime\":1}", History.class),
                new Gson().fromJson("{\"key\":\"b@@@2@@@0\",\"vodName\":\"乙\",\"createTime\":2}", History.class)));
        assertEquals("乙", History.get().get(0).getVodName());

        Activity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView recycler = waitForItems(history.findViewById(R.id.recycler));
        assertEquals(2, recycler.getAdapter().getItemCount());
        history.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, recycler.getAdapter().getItemCount());
        assertTrue(History.get().isEmpty());
    }

    /** The history and favourites buttons of UI3 and UI5 open their screens. */
    @Test
    public void homeButtonsOpenTheScreens() {
        int[][] buttons = {{3, R.id.btn_history, R.id.btn_collect}, {5, R.id.ui5_nav_history, R.id.ui5_nav_fav}};
        for (int[] ui : buttons) {
            Hawk.put("home_ui", ui[0]);
            Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            home.findViewById(ui[1]).performClick();
            assertEquals(HistoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            home.findViewById(ui[2]).performClick();
            assertEquals(KeepActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static RecyclerView waitForItems(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
        }
        assertTrue("the list shows no item", list.getChildCount() > 0);
        return list;
    }

    private static void assertOpened(Activity from, String key, String id) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getStringExtra("key"));
        assertEquals(id, intent.getStringExtra("id"));
    }
}
