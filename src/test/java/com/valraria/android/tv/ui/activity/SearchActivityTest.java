package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class SearchActivityTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("valraria.api", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** A keyword typed on the search screen lists each searchable site's matches under its name; a match opens the video screen. */
    @Test
    public void keywordListsMatchesPerSiteAndOpensOne() throws Exception {
        HomeActivity home = HomeConfigTest.launch();
        HomeConfigTest.idleUntil(() -> home.mResult != null);
        HomeActivity.onFirstClick(home, null);
        Intent next = shadowOf(home).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();

        search.findViewById(com.valraria.android.tv.R.id.keyword).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText("周");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeConfigTest.idleUntil(() -> search.mItems.contains("示例影视") && search.mItems.contains("示例综艺动漫"));

        int kids = search.mItems.indexOf("示例综艺动漫");
        // 示例影视: 星河彼岸 (director), 代码之外 (actor), 周末去哪儿; 示例综艺动漫 (variety and cartoons only): 周末去哪儿.
        assertEquals(6, search.mItems.size());
        assertEquals("周末去哪儿", ((com.valraria.android.tv.bean.Vod) search.mItems.get(kids + 1)).getVodName());

        androidx.recyclerview.widget.RecyclerView list = search.findViewById(com.valraria.android.tv.R.id.wordRecycler);
        list.measure(1920, 1080);
        list.layout(0, 0, 1920, 1080);
        list.findViewHolderForAdapterPosition(kids + 1).itemView.performClick();
        Intent video = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("stub_kids", video.getStringExtra("key"));
        assertEquals("7", video.getStringExtra("id"));
    }

    private static EditText findEdit(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            EditText edit = findEdit(group.getChildAt(i));
            if (edit != null) return edit;
        }
        return null;
    }
}
