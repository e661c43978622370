package com.valraria.android.tv.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.lvdou.HawkConfig;
import com.valraria.android.tv.ui.activity.HomeActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
public class HomeFragment3WeatherTest {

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

    /** UI3's city picker lists the regions of the assets; a chosen city is saved and the panel shows its weather. */
    @Test
    public void cityPickerSavesTheCityAndThePanelFollows() throws Exception {
        HawkConfig.WEATHER_API_KEY = "";
        Hawk.put("home_ui", 3);
        // The city a user set; without one the widget locates the device through an outside service.
        Hawk.put("city", "北京");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView location = home.findViewById(R.id.weather_location);
        TextView temp = home.findViewById(R.id.weather_temp);
        waitFor(() -> "北京".equals(location.getText().toString()) && "3".equals(temp.getText().toString()));

        home.findViewById(R.id.weather_container).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView provinces = picker.findViewById(R.id.rv_province);
        // Once shown (DialogShowListener 1) the province list takes the focus.
        waitFor(provinces::hasFocus);
        // Five provinces of provinces.json, then Hong Kong, Macau and Taiwan of HK-MO-TW.json.
        assertEquals(8, provinces.getAdapter().getItemCount());
        picker.findViewById(R.id.hot_city_shanghai).performClick();

        waitFor(() -> "上海".equals(location.getText().toString()) && "9".equals(temp.getText().toString()));
        assertEquals("101020100", Hawk.get("weather_city_id", ""));
        // The picker's close button (ClickDispatcher 5) closes it.
        home.findViewById(R.id.weather_container).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != picker);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btn_close).performClick();
        assertEquals(false, again.isShowing());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("condition reached", true, condition.getAsBoolean());
    }
}
