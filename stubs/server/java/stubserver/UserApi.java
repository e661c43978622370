package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.map;
import static stubserver.StubServer.number;
import static stubserver.StubServer.ok;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

/**
 * Stand-in for the vendor backend's accounts, QR login, member packages and payment, as a
 * billing stand-in that answers unpaid. Users start from users.json and live in memory with the
 * registrations, tokens (issued here, random), QR sessions, captchas and orders of this server.
 * <ul>
 * <li>api/users/register, login, autoRegister (device_id), index, logout, card; api/users/captcha
 * (PNG; the code is kept per app_id and checked on register when the site config asks).</li>
 * <li>api/token/check and api/token/refresh (header "token").</li>
 * <li>api/qrcode/createSession key, checkStatus key (0 waiting, 1 with a token, -1 unknown), and
 * api/qrcode/confirm key username password (what the phone page posts).</li>
 * <li>api/mall/getList (packages), api/pay/getConfig, getQrCode, queryOrderStatus, balancePay, and
 * api/pay/notify orderid: the payment provider's notice that an order is paid; nothing else pays
 * an order, and only a paid order or a covered balance pay moves vipendtime.</li>
 * </ul>
 */
final class UserApi {

    private final Supplier<Map<String, Object>> data;
    private final BooleanSupplier captchaOn;
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> qrSessions = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final Random random = new Random();

    UserApi(Supplier<Map<String, Object>> data, BooleanSupplier captchaOn) {
        this.data = data;
        this.captchaOn = captchaOn;
        for (Object o : list(data.get().get("users"))) {
            Map<String, Object> user = new LinkedHashMap<>(map(o));
            users.put(String.valueOf(user.get("username")), user);
        }
    }

    /** The answer to path, or null when path is not one of these endpoints. */
    synchronized Object answer(String path, Map<String, String> query, String token, String base) {
        Map<String, Object> user = token == null ? null : users.get(tokens.getOrDefault(token, ""));
        switch (path) {
            case "/api/users/register":
                return register(query);
            case "/api/users/login":
                return login(query);
            case "/api/users/autoRegister":
                return autoRegister(query);
            case "/api/users/index":
            case "/api/token/check":
                return user == null ? fail("请先登录") : ok("获取成功", userData(user, token));
            case "/api/token/refresh":
                if (user == null) return fail("TOKEN无效");
                tokens.remove(token);
                return ok("刷新成功", userData(user, issueToken(user)));
            case "/api/users/logout":
                if (user == null) return fail("请先登录");
                tokens.remove(token);
                return ok("退出成功", null);
            case "/api/users/card":
                return user == null ? fail("请先登录") : redeem(user, query.getOrDefault("card", ""));
            case "/api/qrcode/createSession":
                return createSession(query.getOrDefault("key", ""), base);
            case "/api/qrcode/checkStatus":
                return checkStatus(query.getOrDefault("key", ""));
            case "/api/qrcode/confirm":
                return confirm(query);
            case "/api/mall/getList":
                return ok("获取成功", list(data.get().get("groups")));
            case "/api/pay/getConfig":
                return user == null ? fail("请先登录") : payConfig(user);
            case "/api/pay/getQrCode":
                return user == null ? fail("请先登录") : createOrder(user, query, base);
            case "/api/pay/queryOrderStatus":
                return queryOrder(user, query.getOrDefault("orderid", ""));
            case "/api/pay/notify":
                return notifyPaid(query.getOrDefault("orderid", ""));
            case "/api/pay/balancePay":
                return user == null ? fail("请先登录") : balancePay(user, query);
            default:
                return null;
        }
    }

    /** A 120x44 PNG with a new 4-digit code, kept for the app_id until the next register. */
    byte[] captcha(String appId) throws IOException {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(appId, code);
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 44);
        try {
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 30));
            g.drawString(code, 18, 33);
        } catch (Throwable e) {
            // Without fonts the image stays blank.
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> register(Map<String, String> query) {
        String username = query.getOrDefault("username", "").trim();
        String password = query.getOrDefault("password", "");
        if (captchaOn.getAsBoolean()) {
            String expected = captchas.remove(query.getOrDefault("app_id", ""));
            if (expected == null || !expected.equals(query.getOrDefault("captcha", "").trim())) return fail("验证码错误");
        }
        if (username.length() < 5 || password.length() < 6) return fail("账号不能少于5位，密码不能少于6位");
        if (users.containsKey(username)) return fail("账号已存在");
        Map<String, Object> user = newUser(username, password);
        return ok("注册成功", userData(user, issueToken(user)));
    }

    private Map<String, Object> login(Map<String, String> query) {
        Map<String, Object> user = users.get(query.getOrDefault("username", "").trim());
        if (user == null || !String.valueOf(user.get("password")).equals(query.getOrDefault("password", ""))) {
            return fail("账号或密码错误");
        }
        return ok("登录成功", userData(user, issueToken(user)));
    }

    private Map<String, Object> autoRegister(Map<String, String> query) {
        String deviceId = query.getOrDefault("device_id", "").trim();
        if (deviceId.isEmpty()) return fail("设备标识为空");
        String username = "mac_" + deviceId;
        Map<String, Object> user = users.get(username);
        if (user == null) user = newUser(username, UUID.randomUUID().toString());
        boolean login = "1".equals(query.get("login"));
        return ok("注册成功", userData(user, login ? issueToken(user) : ""));
    }

    private Map<String, Object> newUser(String username, String password) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", users.values().stream().mapToLong(u -> number(u.get("id"))).max().orElse(0) + 1);
        user.put("username", username);
        user.put("password", password);
        user.put("nickname", username);
        user.put("avatar", "");
        user.put("money", "0.00");
        user.put("score", 0);
        user.put("vipendtime", 0);
        users.put(username, user);
        return user;
    }

    private String issueToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, String.valueOf(user.get("username")));
        return token;
    }

    /** {userinfo: the user without the password, with the token}. */
    private static Map<String, Object> userData(Map<String, Object> user, String token) {
        Map<String, Object> info = new LinkedHashMap<>(user);
        info.remove("password");
        info.put("token", token);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userinfo", info);
        return result;
    }

    private Map<String, Object> redeem(Map<String, Object> user, String card) {
        for (Object o : list(data.get().get("cards"))) {
            Map<String, Object> entry = map(o);
            if (card.equals(entry.get("card"))) return extendVip(user, number(entry.get("days")), "兑换成功");
        }
        return fail("卡密无效或已被使用");
    }

    // ---------------------------------------------------------------- QR login

    private Map<String, Object> createSession(String key, String base) {
        if (key.isEmpty()) return fail("缺少key");
        qrSessions.put(key, "");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("qrcode_url", base + "/qrlogin?key=" + key);
        return ok("创建成功", result);
    }

    private Map<String, Object> checkStatus(String key) {
        String token = qrSessions.get(key);
        if (token == null) {
            Map<String, Object> result = fail("二维码已过期");
            result.put("code", -1);
            return result;
        }
        if (token.isEmpty()) return fail("等待扫码");
        qrSessions.remove(key);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", token);
        return ok("扫码成功", result);
    }

    private Map<String, Object> confirm(Map<String, String> query) {
        String key = query.getOrDefault("key", "");
        if (!qrSessions.containsKey(key)) return fail("二维码已过期");
        Map<String, Object> login = login(query);
        if (number(login.get("code")) != 1) return login;
        qrSessions.put(key, String.valueOf(map(map(login.get("data")).get("userinfo")).get("token")));
        return ok("已确认登录", null);
    }

    // ---------------------------------------------------------------- mall and payment

    private Map<String, Object> payConfig(Map<String, Object> user) {
        Map<String, Object> pay = map(data.get().get("pay"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("wechat", Boolean.TRUE.equals(pay.get("wechat")));
        result.put("alipay", Boolean.TRUE.equals(pay.get("alipay")));
        result.put("balance", new BigDecimal(String.valueOf(user.get("money"))));
        return ok("获取成功", result);
    }

    private Map<String, Object> group(Map<String, String> query) {
        for (Object o : list(data.get().get("groups"))) {
            Map<String, Object> group = map(o);
            if (String.valueOf(number(group.get("id"))).equals(query.getOrDefault("group_id", ""))) return group;
        }
        return null;
    }

    private Map<String, Object> createOrder(Map<String, Object> user, Map<String, String> query, String base) {
        Map<String, Object> group = group(query);
        if (group == null) return fail("套餐不存在");
        String type = query.getOrDefault("type", "");
        if (!Boolean.TRUE.equals(map(data.get().get("pay")).get(type))) return fail("不支持的支付方式");
        String orderId = "SO" + System.currentTimeMillis() + random.nextInt(1000);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("username", user.get("username"));
        order.put("days", number(group.get("days")));
        order.put("status", "unpaid");
        orders.put(orderId, order);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("qrcode", base + "/pay/" + type + "?orderid=" + orderId + "&money=" + group.get("price"));
        result.put("orderid", orderId);
        return ok("下单成功", result);
    }

    private Map<String, Object> queryOrder(Map<String, Object> user, String orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null || user == null || !order.get("username").equals(user.get("username"))) return fail("订单不存在");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("orderid", orderId);
        result.put("status", order.get("status"));
        return ok("查询成功", result);
    }

    private Map<String, Object> notifyPaid(String orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null) return fail("订单不存在");
        if (!"paid".equals(order.get("status"))) {
            order.put("status", "paid");
            extendVip(users.get(String.valueOf(order.get("username"))), number(order.get("days")), "支付成功");
        }
        return ok("success", null);
    }

    private Map<String, Object> balancePay(Map<String, Object> user, Map<String, String> query) {
        Map<String, Object> group = group(query);
        if (group == null) return fail("套餐不存在");
        BigDecimal price = new BigDecimal(String.valueOf(group.get("price")));
        BigDecimal balance = new BigDecimal(String.valueOf(user.get("money")));
        if (balance.compareTo(price) < 0) return fail("余额不足");
        user.put("money", balance.subtract(price).setScale(2).toPlainString());
        return extendVip(user, number(group.get("days")), "支付成功");
    }

    /** Adds days to vipendtime (seconds), counted from now when the membership has run out. */
    private static Map<String, Object> extendVip(Map<String, Object> user, long days, String msg) {
        long now = System.currentTimeMillis() / 1000;
        user.put("vipendtime", Math.max(now, number(user.get("vipendtime"))) + days * 86400);
        return ok(msg, null);
    }
}
