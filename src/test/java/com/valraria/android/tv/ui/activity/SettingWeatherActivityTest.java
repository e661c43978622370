package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.lvdou.HawkConfig;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class SettingWeatherActivityTest {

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

    /** The settings screen's 天气设置 row opens the weather settings; its key check and test query succeed. */
    @Test
    public void keyTestReportsTheWeather() throws Exception {
        SettingCustomActivity settings = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
        settings.findViewById(R.id.weather).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingWeatherActivity.class.getName(), next.getComponent().getClassName());

        AlertDialog result = checkAndTest(next, null);
        assertEquals("查询成功", shadowOf(result).getTitle().toString());
        assertTrue(shadowOf(result).getMessage().toString().contains("温度：3°C"));
    }

    /** With a wrong key held by the app the weather API refuses the test query and the screen reports the failure. */
    @Test
    public void keyTestWithWrongKeyFails() throws Exception {
        AlertDialog result = checkAndTest(new Intent(), "wrong-key-000000");
        HawkConfig.setWeatherApiKey("");
        assertEquals("查询失败", shadowOf(result).getTitle().toString());
        assertTrue(shadowOf(result).getMessage().toString().contains("401"));
    }

    /** Presses 检测和风天气API状态, then the result dialog's 测试天气查询, and returns the query's result dialog. */
    private static AlertDialog checkAndTest(Intent intent, String heldKey) throws Exception {
        HawkConfig.WEATHER_API_KEY = "";
        SettingWeatherActivity screen = Robolectric.buildActivity(SettingWeatherActivity.class, intent).setup().get();
        // The App's start fetches the weather addresses and the key from the backend.
        waitFor(() -> !HawkConfig.getWeatherApiNow().isEmpty() && !HawkConfig.getWeatherApiKey().isEmpty());
        if (heldKey != null) HawkConfig.setWeatherApiKey(heldKey);
        findText(screen.getWindow().getDecorView(), "检测和风天气API状态").performClick();
        waitFor(() -> "检测结果".equals(title()));
        AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(check).getMessage().toString().startsWith("API密钥检测成功"));
        check.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(() -> title().startsWith("查询"));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String title() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence title = dialog == null ? null : shadowOf(dialog).getTitle();
        return title == null ? "" : title.toString();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
