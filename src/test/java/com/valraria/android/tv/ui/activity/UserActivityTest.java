package com.valraria.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;
import com.valraria.android.tv.R;
import com.valraria.android.tv.lvdou.HawkAdm;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class UserActivityTest {

    private static HttpServer server;
    private static String api;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        api = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("valraria.api", api);
    }

    @Before
    public void logOut() {
        // Hawk stays built across tests (Utils.init builds it once), so the stored user is cleared.
        Hawk.deleteAll();
        // The city a user set; without one the widget locates the device through an outside service.
        Hawk.put("city", "北京");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** From the home, a new user opens the user centre, registers on the on-screen keyboard and sees the account. */
    @Test
    public void registerFromTheHomeShowsTheAccount() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.user).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        UserActivity user = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
        user.findViewById(R.id.btn_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnRegisterAction).performClick();
        fill(dialog, "newbie7", "secret77");
        waitFor(() -> text(user, R.id.name).equals("账号：newbie7"));
        assertTrue(Hawk.contains("user_token"));
    }

    /** From the home, 关于 in the user centre shows the about text of the backend's custom settings. */
    @Test
    public void aboutShowsTheBackendText() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> HawkAdm.getSiteConfig() != null);
        home.findViewById(R.id.user).performClick();
        UserActivity user = Robolectric.buildActivity(UserActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        user.findViewById(R.id.about).performClick();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertTrue(content.getText().toString().startsWith("瓦拉瑞亚TV 示例版"));
    }

    /** 检查更新 on an app older than the stand-in's version record shows the update dialog with its notes. */
    @Test
    public void updateCheckOffersTheNewerVersion() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.qrcode_image) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本：3.9.6", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.desc)).getText().toString().contains("关于"));
    }

    /** Registering a taken account name shows the server's message, not its whole reply. */
    @Test
    public void takenNameShowsItsMessage() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.btn_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnRegisterAction).performClick();
        fill(dialog, "demo01", "secret77");
        waitFor(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A stored user logs in, sees the account, and logout clears the stored user. */
    @Test
    public void loginThenLogout() {
        UserActivity user = logIn("demo01", "demo123");
        user.findViewById(R.id.btn_logout).performClick();
        waitFor(() -> text(user, R.id.name).isEmpty());
        assertNull(Hawk.get("user_data", null));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }

    /** After a login the restart prompt's 重启 (DialogClickListener 4) starts the app's launcher screen again. */
    @Test
    public void restartAfterLoginStartsTheApp() {
        UserActivity user = logIn("demo01", "demo123");
        while (shadowOf(user).getNextStartedActivity() != null) { }
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
    }

    /** A wrong password shows the server's error and nobody is logged in. */
    @Test
    public void wrongPasswordStaysLoggedOut() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.btn_login).performClick();
        fill(ShadowDialog.getLatestDialog(), "demo01", "wrong99");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Hawk.contains("user_token"));
        assertEquals("", text(user, R.id.name));
    }

    /** 下一步 on the login keyboard goes from the account to the password and stays there: login asks no captcha. */
    @Test
    public void nextStepStopsAtThePasswordInLogin() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.btn_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.user_text, "demo01");
        key(dialog, "下一步");
        key(dialog, "下一步");
        key(dialog, "d");
        assertEquals("d", ((TextView) dialog.findViewById(R.id.passwd_text)).getText().toString());
    }

    /** An order stays unpaid while the mall polls; once paid it ends in 1001 and a VIP date. */
    @Test
    public void paidOrderEndsInVip() throws Exception {
        UserActivity user = logIn("demo01", "demo123");
        ActivityController<MallActivity> controller = payByWechat(user);
        Intent mallIntent = controller.getIntent();
        MallActivity mall = controller.get();
        waitFor(() -> !mall.mCurrentOrderId.isEmpty());
        String orderId = mall.mCurrentOrderId;
        for (int i = 0; i < 40; i++) step();
        assertFalse(mall.isFinishing());
        assertTrue(get("api/pay/queryOrderStatus?orderid=" + orderId).contains("unpaid"));

        get("api/pay/notify?orderid=" + orderId);
        waitFor(() -> mall.findViewById(R.id.successContainer).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(mall.isFinishing());
        assertEquals(MallActivity.RESULT_PAY_SUCCESS, shadowOf(mall).getResultCode());
        shadowOf(user).receiveResult(mallIntent, MallActivity.RESULT_PAY_SUCCESS, null);
        waitFor(() -> text(user, R.id.vip_end_time).contains("20"));
    }

    /** A QR code that comes after the mall page is left starts no poll: a later payment is not taken up by it. */
    @Test
    public void mallLeftBeforeItsQrCodeStartsNoPoll() throws Exception {
        ActivityController<MallActivity> controller = payByWechat(logIn("demo01", "demo123"));
        MallActivity mall = controller.get();
        controller.pause().stop().destroy();
        waitFor(() -> !mall.mCurrentOrderId.isEmpty());
        get("api/pay/notify?orderid=" + mall.mCurrentOrderId);
        for (int i = 0; i < 40; i++) step();
        assertEquals(View.GONE, mall.findViewById(R.id.successContainer).getVisibility());
    }

    /** While the account refresh has not answered, the page shows no account and 会员商城 asks for a login. */
    @Test
    public void mallAsksLoginWhileTheAccountIsNotShown() throws Exception {
        logIn("demo01", "demo123");
        CountDownLatch refresh = new CountDownLatch(1);
        server.createContext("/api/users/index", exchange -> {
            try {
                refresh.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        try {
            UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
            user.findViewById(R.id.mall).performClick();
            idle();
            assertTrue(ShadowToast.showedToast("请先登录"));
        } finally {
            refresh.countDown();
            server.removeContext("/api/users/index");
        }
    }

    /** The card dialog sends the typed key and the server refuses it. */
    @Test
    public void cardKeyIsRefused() {
        UserActivity user = logIn("demo01", "demo123");
        user.findViewById(R.id.card_exchange).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        ((TextView) card.findViewById(R.id.card_editText)).setText("12345678");
        card.findViewById(R.id.cardSend).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("卡密无效"));
    }

    /** The pay tutorial of the user centre opens WebActivity on the stand-in server's page. */
    @Test
    public void webActivityLoadsAServerPage() throws Exception {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.bs).performClick();
        Intent intent = shadowOf(user).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        android.webkit.WebView view = find(web.getWindow().getDecorView(), android.webkit.WebView.class);
        assertEquals(api + "/uploads/tvbox/web/paytutorial.html", shadowOf(view).getLastLoadedUrl());
        assertTrue(get("uploads/tvbox/web/paytutorial.html").contains("充值教程"));
    }

    // ---------------------------------------------------------------- helpers

    private static UserActivity logIn(String name, String password) {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.btn_login).performClick();
        fill(ShadowDialog.getLatestDialog(), name, password);
        waitFor(() -> text(user, R.id.name).equals("账号：" + name));
        return user;
    }

    /** Opens the mall from the user centre and asks for a WeChat QR code there. */
    private static ActivityController<MallActivity> payByWechat(UserActivity user) {
        user.findViewById(R.id.mall).performClick();
        waitFor(() -> shadowOf(user).peekNextStartedActivityForResult() != null);
        ActivityController<MallActivity> controller = Robolectric.buildActivity(MallActivity.class, shadowOf(user).getNextStartedActivityForResult().intent).setup();
        waitFor(() -> controller.get().mWechatEnabled);
        controller.get().findViewById(R.id.btnWechat).performClick();
        return controller;
    }

    /** Types the account and password on the dialog's own keyboard and presses its main button. */
    private static void fill(Dialog dialog, String name, String password) {
        type(dialog, R.id.user_text, name);
        type(dialog, R.id.passwd_text, password);
        dialog.findViewById(R.id.btnLogin).performClick();
    }

    private static void type(Dialog dialog, int field, String text) {
        idle();
        dialog.findViewById(field).requestFocus();
        idle();
        for (char c : text.toCharArray()) key(dialog, String.valueOf(c));
    }

    /** Presses the key of the dialog's own keyboard that shows text. */
    private static void key(Dialog dialog, String text) {
        RecyclerView keys = dialog.findViewById(R.id.login_keyboard);
        View key = null;
        for (int i = 0; i < keys.getChildCount() && key == null; i++) {
            TextView label = keys.getChildAt(i).findViewById(R.id.text);
            if (label != null && label.getText().toString().equals(text)) key = keys.getChildAt(i);
        }
        key.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A request of the test itself, with the stored token as the app sends it. */
    private static String get(String path) throws Exception {
        URLConnection connection = new URL(api + "/" + path).openConnection();
        connection.setRequestProperty("token", Hawk.get("user_token", ""));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void step() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) step();
        assertTrue(condition.getAsBoolean());
    }
}
