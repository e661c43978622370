package com.valraria.android.tv.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.VerticalGridView;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Vod;
import com.valraria.android.tv.ui.activity.CollectActivity;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
public class VodFragmentTest {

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

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> videos(VerticalGridView grid) {
        grid.measure(1920, 1080);
        grid.layout(0, 0, 1920, 1080);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            ItemBridgeAdapter.ViewHolder holder = (ItemBridgeAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(i);
            ArrayObjectAdapter row = holder == null ? new ArrayObjectAdapter() : (ArrayObjectAdapter) ((ListRow) holder.getItem()).getAdapter();
            for (int j = 0; j < row.size(); j++) if (row.get(j) instanceof Vod) names.add(((Vod) row.get(j)).getVodName());
        }
        return names;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static HomeActivity launchHome() throws Exception {
        StateHolder.state = new AppState();
        Hawk.put("home_ui", 5);
        Hawk.put("city", "北京");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        idleUntil(() -> home.mResult != null);
        return home;
    }

    /** A category entry that names no category of the home site searches its name on the search screen. */
    @Test
    public void entryWithoutCategorySearches() throws Exception {
        HomeActivity home = launchHome();
        ((HomeFragment5) home.getHomeFragment()).mUi5Binding.ui5CategoryDocumentary.performClick();
        CollectActivity page = Robolectric.buildActivity(CollectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idleUntil(page::isFinishing);
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("纪录片", search.getStringExtra("keyword"));
    }

    /** The home's 综艺 entry opens that category of the home site: selecting its last row loads the second page, a year filter reloads only that year's videos. */
    @Test
    public void categoryPagesAndFilters() throws Exception {
        HomeActivity home = launchHome();
        home.setSite(StateHolder.state.getSite("stub_kids"));
        ((HomeFragment5) home.getHomeFragment()).mUi5Binding.ui5CategoryVariety.performClick();
        CollectActivity page = Robolectric.buildActivity(CollectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idleUntil(() -> page.findViewById(R.id.recycler) != null && videos(page.findViewById(R.id.recycler)).size() == 2);
        VerticalGridView grid = page.findViewById(R.id.recycler);
        assertEquals(List.of("声音的秘密", "厨房大作战"), videos(grid));
        grid.setSelectedPosition(grid.getAdapter().getItemCount() - 1);
        idleUntil(() -> videos(grid).size() == 3);
        assertEquals("周末去哪儿", videos(grid).get(2));
        findText(grid, "2023").performClick();
        idleUntil(() -> videos(grid).size() == 1);
        assertEquals(List.of("厨房大作战"), videos(grid));
    }
}
