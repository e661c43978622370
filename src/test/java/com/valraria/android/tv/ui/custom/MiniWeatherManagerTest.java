package com.valraria.android.tv.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.lvdou.HawkConfig;
import com.valraria.android.tv.ui.activity.HomeActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class MiniWeatherManagerTest {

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

    @Before
    public void clearWeatherSettings() {
        HawkConfig.WEATHER_API_KEY = "";
        HawkConfig.WEATHER_API_NOW = "";
        HawkConfig.WEATHER_API_3D = "";
        HawkConfig.WEATHER_API_LOOKUP = "";
        Hawk.put("home_ui", 4);
    }

    /** The home's widget shows the current weather of the stored city, from the server's data. */
    @Test
    public void widgetShowsTheWeatherOfTheStoredCity() throws Exception {
        Hawk.put("city", "上海");
        Hawk.put("weather_city_name", "上海");
        Hawk.put("weather_city_id", "101020100");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView temp = home.findViewById(R.id.mini_weather_temp);
        waitFor(() -> temp.isShown() && temp.getText().toString().startsWith("9°"));
        assertTrue(temp.getText().toString(), temp.getText().toString().contains("上海"));
    }

    /** A city the lookup does not know falls back to the default id (Beijing) and its weather, which UI5's toolbar shows. */
    @Test
    public void unknownCityFallsBackToBeijing() throws Exception {
        Hawk.put("city", "火星");
        Hawk.put("home_ui", 5);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView temp = home.findViewById(R.id.ui5_tb_weather_temp);
        // The toolbar switches to UI5's, then the widget shows and gets its weather.
        waitFor(() -> home.mBinding.toolbarUi5.isShown());
        waitFor(() -> temp.isShown() && temp.getText().toString().equals("3°"));
        assertEquals("101010100", Hawk.get("weather_city_id", ""));
    }

    /** A city entered by hand replaces the stored county, so the widget shows the entered city's weather. */
    @Test
    public void enteredCityReplacesTheStoredCounty() throws Exception {
        Hawk.put("city", "北京");
        Hawk.put("county", "朝阳");
        Hawk.put("weather_city_name", "朝阳");
        Hawk.put("weather_city_id", "101010300");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView temp = home.findViewById(R.id.mini_weather_temp);
        waitFor(() -> temp.isShown() && temp.getText().toString().startsWith("4°"));
        home.miniWeatherManager.updateWeatherForLocation("杭州");
        waitFor(() -> temp.getText().toString().startsWith("8°"));
    }

    /** A weather answer of 401 fetches the key again and retries only with a new key, so the requests come to an end. */
    @Test
    public void unauthorizedWeatherIsNotRetriedWithoutEnd() throws Exception {
        Hawk.put("city", "上海");
        Hawk.put("weather_city_name", "上海");
        Hawk.put("weather_city_id", "101020100");
        AtomicInteger requests = new AtomicInteger();
        server.createContext("/api/weather/getNow", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        try {
            Robolectric.buildActivity(HomeActivity.class).setup();
            waitFor(() -> requests.get() > 0);
            run(60);
            int settled = requests.get();
            run(40);
            assertEquals(settled, requests.get());
        } finally {
            server.removeContext("/api/weather/getNow");
        }
    }

    /** Runs the main looper for steps tenths of a second, letting the network answer between them. */
    private static void run(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
