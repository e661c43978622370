package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the vendor's admin backend and video site, which the app reaches at
 * Utils.getApi() (system property "valraria.api", default http://127.0.0.1:9978). Uses only the
 * JDK's com.sun.net.httpserver and answers from the JSON files in stubs/data (read on every
 * request; the directory is the system property "stubserver.data", default stubs/data under the
 * working directory):
 * <ul>
 * <li>/api/app/config: the app config lvdou.HawkAdm reads (site_config, home_config, notice_list,
 * service) and the custom settings lvdou.HawkCustom reads (custom_config): all of adm.json; /api/app/siteConfig, /api/app/homeConfig and /api/app/noticeList give
 * one part.</li>
 * <li>/config.json: the site config (sites.json) with each site's "api" made absolute.</li>
 * <li>/api.php/provide/vod/: the video site's JSON API over videos.json: no "ac" gives the
 * categories and the newest videos, ac=list|videolist|detail with t (category), pg (page), limit,
 * ids (comma list), wd (search in name, actor and director) and f (filters, JSON); the home and
 * ac=list answers carry each category's filters. /api.php/provide/vod/at/xml/ gives the same answers
 * in XML (rss, list/video, class/ty) for type 0 sites.</li>
 * <li>/api/ranking/getRankingList?type=daily|weekly|total&limit=: videos by plays in the period
 * (limit=10, the top-10 hot list, gets the plain list shape).</li>
 * <li>/api/weather/getConfig, getApiKey, setApiKey (token header needed; kept in memory),
 * lookupCity?location=, getNow?location=&lt;id&gt; and get3d?location=&lt;id&gt; from weather.json. The
 * last three are also the "direct" weather API that getConfig names: with a key= parameter they
 * answer only a key equal to the configured one, else {"code":"401"} like the real weather API;
 * without key= they answer as the backend's proxy, which uses its own configured key.</li>
 * <li>/pic/&lt;id&gt;.png: a generated poster for a video.</li>
 * <li>/live/&lt;file&gt;: a live playlist of stubs/data/live (txt or M3U), addresses made absolute;
 * /live/epg?name=&amp;date=: that channel's guide of the day from live/epg.json.</li>
 * <li>/media/&lt;id&gt;/&lt;n&gt;.m3u8: an HLS playlist of an episode a video's play url names, whose
 * segments /media/&lt;id&gt;/&lt;n&gt;/&lt;k&gt;.aac are generated silent AAC (ADTS).</li>
 * <li>/play/&lt;id&gt;/&lt;n&gt;?type=json: a play address a video's play url names answers its
 * stream and the video's danmaku file (its "danmaku", under /uploads).</li>
 * <li>/parse/json?url=&lt;page&gt;: the JSON parser sites.json's "parses" name: a page address
 * /page/&lt;id&gt;/&lt;n&gt;.html that a video's play url names answers {"url": its stream
 * /media/&lt;id&gt;/&lt;n&gt;.m3u8}; any other address a 404 with an empty url.</li>
 * <li>/api/advertisement/getList and getByPosition from ads.json; /api/qrcode/generate: a QR
 * PNG of text.</li>
 * <li>/api/version/check?version_code=: the newest version of version.json when it is newer than the
 * request's, else 已是最新版本 without data.</li>
 * <li>accounts, QR login, packages and payment: see UserApi (users.json); /api/users/captcha.</li>
 * <li>/uploads/...: files under stubs/data/uploads (the app's web pages); /qrlogin: the phone page
 * of the QR login (uploads/qrlogin.html).</li>
 * </ul>
 * Answers are plain JSON in the backend's envelope {"code":1,"msg":...,"data":...}.
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 9978;
    private static final int DEFAULT_PAGE_SIZE = 20;

    private final Path dataDir;
    private final UserApi userApi;

    private StubServer(Path dataDir) {
        this.dataDir = dataDir;
        this.userApi = new UserApi(() -> data("users.json"),
                () -> number(map(map(data("adm.json").get("site_config")).get("app_config")).get("register_captcha")) == 1);
    }

    public static HttpServer start(int port) throws IOException {
        String dir = System.getProperty("stubserver.data", "stubs/data");
        return start(port, Paths.get(dir));
    }

    /** Starts on 127.0.0.1:port (0 picks a free port; read it from getAddress()). */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        StubServer stub = new StubServer(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        HttpServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("stub server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = params(exchange);
            String base = "http://" + hostOf(exchange);
            while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            switch (path) {
                case "/api/app/config":
                    sendJson(exchange, 200, ok("获取成功", appConfig(base)));
                    return;
                case "/api/app/siteConfig":
                    sendJson(exchange, 200, ok("获取成功", appConfig(base).get("site_config")));
                    return;
                case "/api/app/homeConfig":
                    sendJson(exchange, 200, ok("获取成功", appConfig(base).get("home_config")));
                    return;
                case "/api/app/noticeList":
                    sendJson(exchange, 200, ok("获取成功", appConfig(base).get("notice_list")));
                    return;
                case "/config.json":
                    sendJson(exchange, 200, siteConfig(base));
                    return;
                case "/api.php/provide/vod":
                    sendJson(exchange, 200, vodApi(base, query));
                    return;
                case "/api.php/provide/vod/at/xml":
                    send(exchange, 200, "text/xml; charset=utf-8", vodXml(vodApi(base, query)).getBytes(StandardCharsets.UTF_8));
                    return;
                case "/api/ranking/getRankingList":
                    sendJson(exchange, 200, ranking(base, query));
                    return;
                case "/api/weather/getConfig":
                    sendJson(exchange, 200, weatherConfig(base));
                    return;
                case "/api/weather/getApiKey":
                    sendJson(exchange, 200, weatherKey());
                    return;
                case "/api/weather/setApiKey":
                    sendJson(exchange, 200, setWeatherKey(exchange.getRequestHeaders().getFirst("token"), query));
                    return;
                case "/api/weather/lookupCity":
                case "/api/weather/getNow":
                case "/api/weather/get3d":
                    sendJson(exchange, 200, weatherApi(path.substring("/api/weather/".length()), query));
                    return;
                case "/api/advertisement/getList":
                    sendJson(exchange, 200, adList(base));
                    return;
                case "/api/advertisement/getByPosition":
                    Map<String, Object> ad = advertisement(base, query.getOrDefault("position", ""));
                    sendJson(exchange, 200, ad == null ? fail("广告位未配置") : ok("获取成功", ad));
                    return;
                case "/parse/json":
                    String stream = parsePage(base, query.getOrDefault("url", ""));
                    Map<String, Object> parsed = new LinkedHashMap<>();
                    parsed.put("code", stream.isEmpty() ? 404 : 200);
                    parsed.put("msg", stream.isEmpty() ? "解析失败" : "解析成功");
                    parsed.put("url", stream);
                    sendJson(exchange, stream.isEmpty() ? 404 : 200, parsed);
                    return;
                case "/api/version/check":
                    sendJson(exchange, 200, versionCheck(base, query));
                    return;
                case "/api/qrcode/generate":
                    send(exchange, 200, "image/png", qrCode(query));
                    return;
                case "/api/users/captcha":
                    send(exchange, 200, "image/png", userApi.captcha(query.getOrDefault("app_id", "")));
                    return;
                default:
                    Object answer = userApi.answer(path, query, exchange.getRequestHeaders().getFirst("token"), base);
                    if (answer != null) {
                        sendJson(exchange, 200, answer);
                        return;
                    }
                    if (path.startsWith("/uploads/") || path.equals("/qrlogin")) {
                        sendFile(exchange, path.equals("/qrlogin") ? "/uploads/qrlogin.html" : path);
                        return;
                    }
                    if (path.equals("/live/epg")) {
                        sendJson(exchange, 200, liveGuide(query));
                        return;
                    }
                    if (path.startsWith("/live/") && sendPlaylist(exchange, base, path)) {
                        return;
                    }
                    if (path.startsWith("/play/") && query.containsKey("type")) {
                        Map<String, Object> play = play(base, path);
                        sendJson(exchange, play == null ? 404 : 200, play == null ? fail("地址不存在: " + path) : play);
                        return;
                    }
                    if (path.startsWith("/media/") && sendMedia(exchange, path)) {
                        return;
                    }
                    if (path.startsWith("/pic/") && path.endsWith(".png")) {
                        sendPoster(exchange, path.substring(5, path.length() - 4));
                        return;
                    }
                    sendJson(exchange, 404, fail("接口不存在: " + path));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, fail(e.toString()));
        } finally {
            exchange.close();
        }
    }

    // ---------------------------------------------------------------- admin backend

    /** Every part of adm.json (site_config, home_config, notice_list, service ...), addresses made absolute. */
    private Map<String, Object> appConfig(String base) {
        Map<String, Object> result = new LinkedHashMap<>(data("adm.json"));
        result.remove("_about");
        Map<String, Object> site = new LinkedHashMap<>(map(result.get("site_config")));
        // The config address is given relative in the data; the app gets it absolute.
        Object configUrl = site.get("config_url");
        if (configUrl instanceof String) site.put("config_url", absolute(base, (String) configUrl));
        result.put("site_config", site);
        return result;
    }

    private Map<String, Object> weatherConfig(String base) {
        Map<String, Object> weather = data("weather.json");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("show_weather", number(weather.get("show_weather")));
        result.put("weather_api_now", base + "/api/weather/getNow");
        result.put("weather_api_3d", base + "/api/weather/get3d");
        result.put("weather_api_lookup", base + "/api/weather/lookupCity");
        return ok("获取成功", result);
    }

    /** ad1, ad2 and ad3 of ads.json, each {image, url}. */
    private Map<String, Object> adList(String base) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String position : new String[]{"ad1", "ad2", "ad3"}) {
            Map<String, Object> ad = advertisement(base, position);
            if (ad != null) result.put(position, ad);
        }
        return ok("获取成功", result);
    }

    private Map<String, Object> advertisement(String base, String position) {
        for (Object o : list(data("ads.json").get("positions"))) {
            Map<String, Object> ad = new LinkedHashMap<>(map(o));
            if (!position.equals(ad.remove("position"))) continue;
            for (String key : new String[]{"image", "url"}) {
                if (ad.get(key) instanceof String) ad.put(key, absolute(base, (String) ad.get(key)));
            }
            return ad;
        }
        return null;
    }

    /** version.json's record when its version_code is above the request's, its download address made absolute. */
    private Map<String, Object> versionCheck(String base, Map<String, String> query) {
        Map<String, Object> latest = new LinkedHashMap<>(data("version.json"));
        latest.remove("_about");
        if (number(latest.get("version_code")) <= number(query.get("version_code"))) return ok("已是最新版本", null);
        if (latest.get("download_url") instanceof String) latest.put("download_url", absolute(base, (String) latest.get("download_url")));
        return ok("发现新版本", latest);
    }

    /** A PNG QR code of text in the colours color/bgcolor (hex, default black on white). */
    private static byte[] qrCode(Map<String, String> query) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(query.getOrDefault("text", ""), BarcodeFormat.QR_CODE, 300, 300);
            int color = 0xFF000000 | Integer.parseInt(query.getOrDefault("color", "000000").replace("#", ""), 16);
            int background = 0xFF000000 | Integer.parseInt(query.getOrDefault("bgcolor", "ffffff").replace("#", ""), 16);
            BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) image.setRGB(x, y, matrix.get(x, y) ? color : background);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | NumberFormatException e) {
            throw new IllegalArgumentException("二维码参数错误: " + e.getMessage(), e);
        }
    }

    private Map<String, Object> weatherKey() {
        String key = configuredWeatherKey();
        if (key.isEmpty()) return fail("未配置天气密钥");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("api_key", key);
        return ok("获取成功", result);
    }

    /** A key set through setApiKey while the server runs, else weather.json's api_key. */
    private volatile String weatherKeySet;

    private String configuredWeatherKey() {
        if (weatherKeySet != null) return weatherKeySet;
        return String.valueOf(data("weather.json").getOrDefault("api_key", ""));
    }

    private Map<String, Object> setWeatherKey(String token, Map<String, String> query) {
        if (token == null || token.isEmpty()) return fail("没有管理员权限");
        String key = query.getOrDefault("api_key", "").trim();
        if (key.isEmpty()) return fail("API密钥不能为空");
        weatherKeySet = key;
        return ok("设置成功", null);
    }

    /** lookupCity, getNow and get3d in the weather API's own form: "code" is a string, "200" for success. */
    private Map<String, Object> weatherApi(String name, Map<String, String> query) {
        Map<String, Object> result = new LinkedHashMap<>();
        String configured = configuredWeatherKey();
        String key = query.get("key");
        if (configured.isEmpty() || (key != null && !key.equals(configured))) {
            result.put("code", "401");
            result.put("msg", configured.isEmpty() ? "未配置天气密钥" : "Unauthorized: invalid key");
            return result;
        }
        Map<String, Object> weather = data("weather.json");
        String location = query.getOrDefault("location", "").trim();
        if (name.equals("lookupCity")) {
            // Both shapes the app reads: the weather API's "location" and the backend's type/data.
            List<Object> found = findCities(list(weather.get("cities")), location);
            result.put("code", found.isEmpty() ? "404" : "200");
            result.put("type", found.isEmpty() ? "fail" : "success");
            result.put("location", found);
            result.put("data", found);
            return result;
        }
        Object now = map(weather.get("now")).get(location);
        if (now == null) {
            result.put("code", "404");
            result.put("msg", "未知城市: " + location);
            return result;
        }
        result.put("code", "200");
        result.put("updateTime", java.time.OffsetDateTime.now().withNano(0).toString());
        if (name.equals("getNow")) {
            Map<String, Object> current = new LinkedHashMap<>(map(now));
            current.put("obsTime", result.get("updateTime"));
            result.put("now", current);
            return result;
        }
        List<Object> daily = new ArrayList<>();
        java.time.LocalDate day = java.time.LocalDate.now();
        for (Object d : list(map(weather.get("daily")).get(location))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("fxDate", day.toString());
            item.putAll(map(d));
            daily.add(item);
            day = day.plusDays(1);
        }
        result.put("daily", daily);
        return result;
    }

    /** Cities whose name equals the query, else whose name or province contains it (or the reverse). */
    private static List<Object> findCities(List<Object> cities, String query) {
        List<Object> exact = new ArrayList<>();
        List<Object> near = new ArrayList<>();
        if (query.isEmpty()) return exact;
        for (Object c : cities) {
            Map<String, Object> city = map(c);
            String name = String.valueOf(city.get("name"));
            String adm1 = String.valueOf(city.getOrDefault("adm1", ""));
            if (name.equals(query) || String.valueOf(city.get("id")).equals(query)) exact.add(city);
            else if (name.contains(query) || query.contains(name) || adm1.contains(query)) near.add(city);
        }
        exact.addAll(near);
        return exact;
    }

    /**
     * Videos ranked by their plays in the period "type" (daily: daily_count, weekly: weekly_count,
     * total: play_count; ties by id), unplayed ones left out, at most "limit". The backend's
     * envelope carries them as data.rankings; limit=10 gives the plain {"code":200,"list":[...]}
     * that UI5's hot list reads.
     */
    private Map<String, Object> ranking(String base, Map<String, String> query) {
        String type = query.getOrDefault("type", "total");
        String countKey = type.equals("daily") ? "daily_count" : type.equals("weekly") ? "weekly_count"
                : type.equals("total") ? "play_count" : null;
        // Two clients read this endpoint in two shapes and send the same parameters but the size:
        // the top-10 hot list (limit 10) reads the plain list, the others the backend's envelope.
        boolean plain = "10".equals(query.get("limit"));
        if (countKey == null) return plain ? plain(400, "未知榜单类型: " + type, List.of()) : fail("未知榜单类型: " + type);
        List<Map<String, Object>> videos = videos();
        videos.removeIf(v -> number(v.get(countKey)) <= 0);
        videos.sort(Comparator.comparingLong((Map<String, Object> v) -> -number(v.get(countKey)))
                .thenComparingLong(v -> number(v.get("vod_id"))));
        int limit = Math.max(0, intParam(query, "limit", 20));
        String siteKey = firstSiteKey();
        List<Object> rankings = new ArrayList<>();
        for (Map<String, Object> video : videos.subList(0, Math.min(limit, videos.size()))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("rank", rankings.size() + 1);
            item.put("vod_id", String.valueOf(video.get("vod_id")));
            item.put("vod_name", video.get("vod_name"));
            item.put("vod_pic", absolute(base, String.valueOf(video.get("vod_pic"))));
            for (String key : new String[]{"vod_remarks", "vod_year", "vod_area", "vod_content", "last_play_time"}) {
                item.put(key, String.valueOf(video.getOrDefault(key, "")));
            }
            for (String key : new String[]{"play_count", "weekly_count", "daily_count"}) item.put(key, number(video.get(key)));
            item.put("site_key", siteKey);
            rankings.add(item);
        }
        if (plain) return plain(200, "获取成功", rankings);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("type", type);
        result.put("rankings", rankings);
        return ok("获取成功", result);
    }

    private static Map<String, Object> plain(int code, String msg, List<Object> list) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        result.put("list", list);
        return result;
    }

    // ---------------------------------------------------------------- site config and video site

    private Map<String, Object> siteConfig(String base) {
        Map<String, Object> config = new LinkedHashMap<>(data("sites.json"));
        config.remove("_about");
        List<Object> sites = new ArrayList<>();
        for (Object o : list(config.get("sites"))) {
            Map<String, Object> site = new LinkedHashMap<>(map(o));
            if (site.get("api") instanceof String) site.put("api", absolute(base, (String) site.get("api")));
            sites.add(site);
        }
        config.put("sites", sites);
        List<Object> lives = new ArrayList<>();
        for (Object o : list(config.get("lives"))) {
            Map<String, Object> live = new LinkedHashMap<>(map(o));
            for (String key : new String[]{"url", "epg"}) {
                if (live.get(key) instanceof String) live.put(key, absolute(base, (String) live.get(key)));
            }
            lives.add(live);
        }
        config.put("lives", lives);
        List<Object> parses = new ArrayList<>();
        for (Object o : list(config.get("parses"))) {
            Map<String, Object> parse = new LinkedHashMap<>(map(o));
            if (parse.get("url") instanceof String) parse.put("url", absolute(base, (String) parse.get("url")));
            parses.add(parse);
        }
        config.put("parses", parses);
        return config;
    }

    private String firstSiteKey() {
        List<Object> sites = list(data("sites.json").get("sites"));
        return sites.isEmpty() ? "" : String.valueOf(map(sites.get(0)).get("key"));
    }

    private Map<String, Object> vodApi(String base, Map<String, String> query) {
        Map<String, Object> data = data("videos.json");
        List<Object> classes = list(data.get("class"));
        Map<Long, String> typeNames = new LinkedHashMap<>();
        for (Object c : classes) typeNames.put(number(map(c).get("type_id")), String.valueOf(map(c).get("type_name")));

        String ac = query.getOrDefault("ac", "");
        List<Map<String, Object>> videos = videos();
        // "cls" (in a site's api address) limits the site to some categories, so one data set serves several sites.
        String cls = query.get("cls");
        if (cls != null && !cls.isEmpty()) {
            Set<String> own = new HashSet<>(List.of(cls.split(",")));
            classes = new ArrayList<>(classes);
            classes.removeIf(c -> !own.contains(String.valueOf(map(c).get("type_id"))));
            videos.removeIf(v -> !own.contains(String.valueOf(v.get("type_id"))));
        }
        String ids = query.get("ids");
        if (ids != null && !ids.isEmpty()) {
            Set<String> wanted = new HashSet<>(List.of(ids.split(",")));
            videos.removeIf(v -> !wanted.contains(String.valueOf(v.get("vod_id"))));
        }
        Map<String, Object> filters = filtersOf(data, classes, videos);
        String type = query.get("t");
        if (type != null && !type.isEmpty()) videos.removeIf(v -> !String.valueOf(v.get("type_id")).equals(type));
        // "f": the filters a type 1 site's category page sends, {"year":"2024",...}, each matched against the video's vod_<key>.
        String f = query.get("f");
        if (f != null && !f.isEmpty()) {
            for (Map.Entry<String, Object> filter : map(Json.parse(f)).entrySet()) {
                String value = String.valueOf(filter.getValue());
                if (!value.isEmpty()) videos.removeIf(v -> !value.equals(String.valueOf(v.get("vod_" + filter.getKey()))));
            }
        }
        String word = query.get("wd");
        if (word != null && !word.isEmpty()) {
            String w = word.toLowerCase(Locale.ROOT);
            videos.removeIf(v -> !(text(v, "vod_name").contains(w) || text(v, "vod_actor").contains(w) || text(v, "vod_director").contains(w)));
        }
        // Newest first, as a video site lists them.
        videos.sort(Comparator.comparing((Map<String, Object> v) -> String.valueOf(v.get("vod_time"))).reversed());

        int limit = Math.max(1, intParam(query, "limit", DEFAULT_PAGE_SIZE));
        int total = videos.size();
        int pageCount = Math.max(1, (total + limit - 1) / limit);
        int page = Math.max(1, intParam(query, "pg", 1));
        int from = Math.min(total, (page - 1) * limit);
        boolean detail = ac.equals("detail") || ac.equals("videolist");

        List<Object> list = new ArrayList<>();
        for (Map<String, Object> video : videos.subList(from, Math.min(total, from + limit))) {
            list.add(detail ? detailOf(base, video, typeNames) : summaryOf(base, video, typeNames));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 1);
        result.put("msg", "数据列表");
        result.put("page", page);
        result.put("pagecount", pageCount);
        result.put("limit", String.valueOf(limit));
        result.put("total", total);
        result.put("list", list);
        // Categories come with the plain home request and with ac=list, as the site API does.
        if (ac.isEmpty() || ac.equals("list")) {
            result.put("class", classes);
            result.put("filters", filters);
        }
        return result;
    }

    /** The same answer in the site API's XML form (type 0 sites): rss with list/video (dl/dd: line and episodes) and class/ty. */
    private static String vodXml(Map<String, Object> answer) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"5.1\">");
        xml.append("<list page=\"").append(answer.get("page")).append("\" pagecount=\"").append(answer.get("pagecount"))
                .append("\" pagesize=\"").append(answer.get("limit")).append("\" recordcount=\"").append(answer.get("total")).append("\">");
        String[][] fields = {{"id", "vod_id"}, {"tid", "type_id"}, {"name", "vod_name"}, {"type", "type_name"}, {"pic", "vod_pic"}, {"note", "vod_remarks"},
                {"year", "vod_year"}, {"area", "vod_area"}, {"actor", "vod_actor"}, {"director", "vod_director"}, {"des", "vod_content"}};
        for (Object o : list(answer.get("list"))) {
            Map<String, Object> video = map(o);
            xml.append("<video>");
            for (String[] field : fields) if (video.get(field[1]) != null) xml.append('<').append(field[0]).append("><![CDATA[").append(video.get(field[1])).append("]]></").append(field[0]).append('>');
            if (video.get("vod_play_url") != null) {
                String[] flags = String.valueOf(video.get("vod_play_from")).split("\\$\\$\\$");
                String[] urls = String.valueOf(video.get("vod_play_url")).split("\\$\\$\\$");
                xml.append("<dl>");
                for (int i = 0; i < urls.length; i++) xml.append("<dd flag=\"").append(i < flags.length ? flags[i] : "").append("\"><![CDATA[").append(urls[i]).append("]]></dd>");
                xml.append("</dl>");
            }
            xml.append("</video>");
        }
        xml.append("</list>");
        if (answer.containsKey("class")) {
            xml.append("<class>");
            for (Object c : list(answer.get("class"))) xml.append("<ty id=\"").append(map(c).get("type_id")).append("\">").append(map(c).get("type_name")).append("</ty>");
            xml.append("</class>");
        }
        return xml.append("</rss>").toString();
    }

    /** Per category id, the filter keys videos.json names ("filters"), each with the distinct values of vod_<key> in that category, newest first. */
    private static Map<String, Object> filtersOf(Map<String, Object> data, List<Object> classes, List<Map<String, Object>> videos) {
        Map<String, Object> filters = new LinkedHashMap<>();
        for (Object c : classes) {
            String id = String.valueOf(map(c).get("type_id"));
            List<Object> keys = new ArrayList<>();
            for (Object key : list(data.get("filters"))) {
                Set<String> values = new java.util.TreeSet<>(Comparator.reverseOrder());
                for (Map<String, Object> v : videos) if (String.valueOf(v.get("type_id")).equals(id) && v.get("vod_" + key) != null) values.add(String.valueOf(v.get("vod_" + key)));
                List<Object> value = new ArrayList<>();
                for (String text : values) value.add(Map.of("n", text, "v", text));
                if (!value.isEmpty()) keys.add(Map.of("key", key, "value", value));
            }
            if (!keys.isEmpty()) filters.put(id, keys);
        }
        return filters;
    }

    private static Map<String, Object> summaryOf(String base, Map<String, Object> video, Map<Long, String> typeNames) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : new String[]{"vod_id", "vod_name", "type_id"}) item.put(key, video.get(key));
        item.put("type_name", typeNames.getOrDefault(number(video.get("type_id")), ""));
        item.put("vod_pic", absolute(base, String.valueOf(video.get("vod_pic"))));
        item.put("vod_remarks", video.get("vod_remarks"));
        item.put("vod_time", video.get("vod_time"));
        item.put("vod_play_from", video.get("vod_play_from"));
        return item;
    }

    private static Map<String, Object> detailOf(String base, Map<String, Object> video, Map<Long, String> typeNames) {
        Map<String, Object> item = new LinkedHashMap<>(video);
        for (String key : new String[]{"play_count", "weekly_count", "daily_count", "last_play_time"}) item.remove(key);
        item.put("type_name", typeNames.getOrDefault(number(video.get("type_id")), ""));
        item.put("vod_pic", absolute(base, String.valueOf(video.get("vod_pic"))));
        // "name$path#name$path" per line, lines joined by "$$$": each episode's path is made absolute.
        List<String> lines = new ArrayList<>();
        for (String line : String.valueOf(video.get("vod_play_url")).split("\\$\\$\\$")) {
            StringBuilder urls = new StringBuilder();
            for (String episode : line.split("#")) {
                if (urls.length() > 0) urls.append('#');
                int dollar = episode.indexOf('$');
                urls.append(dollar < 0 ? absolute(base, episode)
                        : episode.substring(0, dollar + 1) + absolute(base, episode.substring(dollar + 1)));
            }
            lines.add(urls.toString());
        }
        item.put("vod_play_url", String.join("$$$", lines));
        return item;
    }

    private List<Map<String, Object>> videos() {
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Object o : list(data("videos.json").get("list"))) videos.add(map(o));
        return videos;
    }

    /**
     * A live playlist of stubs/data/live (txt "group,#genre#" / "name,url#url" lines or M3U) with
     * its relative addresses made absolute; false when there is no such file.
     */
    private boolean sendPlaylist(HttpExchange exchange, String base, String path) throws IOException {
        Path file = dataDir.resolve(path.substring(1)).normalize();
        if (!file.startsWith(dataDir.resolve("live").normalize()) || !Files.isRegularFile(file) || path.endsWith(".json")) return false;
        StringBuilder text = new StringBuilder();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            int comma = line.indexOf(',');
            if (line.startsWith("/")) {
                line = absolute(base, line);
            } else if (!line.startsWith("#") && comma > 0 && !line.endsWith(",#genre#")) {
                List<String> urls = new ArrayList<>();
                for (String url : line.substring(comma + 1).split("#")) urls.add(absolute(base, url));
                line = line.substring(0, comma + 1) + String.join("#", urls);
            }
            text.append(line).append('\n');
        }
        send(exchange, 200, "text/plain; charset=utf-8", text.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** The guide of channel "name" for "date" (default today) from live/epg.json, in the form {date, epg_data}. */
    private Map<String, Object> liveGuide(Map<String, String> query) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("date", query.getOrDefault("date", java.time.LocalDate.now().toString()));
        result.put("epg_data", list(data("live/epg.json").get(query.getOrDefault("name", ""))));
        return result;
    }

    private static final int SEGMENTS = 3;
    private static final int SEGMENT_SECONDS = 2;

    /**
     * An episode's playlist (SEGMENTS segments of SEGMENT_SECONDS) or one of its segments; false
     * when no video names the episode.
     */
    private boolean sendMedia(HttpExchange exchange, String path) throws IOException {
        String playlist = path.endsWith(".m3u8") ? path : path.replaceAll("/\\d+\\.aac$", ".m3u8");
        boolean known = false;
        for (Map<String, Object> video : videos()) {
            for (String episode : String.valueOf(video.get("vod_play_url")).split("#")) {
                known |= episode.endsWith("$" + playlist) || episode.endsWith("$" + playlist.replaceFirst("^/media/(.*)\\.m3u8$", "/page/$1.html"))
                        || episode.contains("$" + playlist.replaceFirst("^/media/(.*)\\.m3u8$", "/play/$1?"));
            }
        }
        if (!known) return false;
        if (path.endsWith(".m3u8")) {
            String dir = path.substring(path.lastIndexOf('/') + 1, path.length() - 5) + "/";
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int k = 0; k < SEGMENTS; k++) m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(dir).append(k).append(".aac\n");
            m3u8.append("#EXT-X-ENDLIST\n");
            send(exchange, 200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "audio/aac", silentAac(SEGMENT_SECONDS));
        }
        return true;
    }

    /**
     * The answer of a play address /play/&lt;id&gt;/&lt;n&gt;?type=json a video's play url names: its
     * stream /media/&lt;id&gt;/&lt;n&gt;.m3u8 and the video's "danmaku" file, if it has one; null for any other.
     */
    private Map<String, Object> play(String base, String path) {
        for (Map<String, Object> video : videos()) {
            if (!String.valueOf(video.get("vod_play_url")).contains("$" + path + "?")) continue;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("parse", 0);
            answer.put("url", base + "/media" + path.substring("/play".length()) + ".m3u8");
            if (video.get("danmaku") instanceof String) answer.put("danmaku", absolute(base, (String) video.get("danmaku")));
            return answer;
        }
        return null;
    }

    /** The stream (absolute) of a page address a video's play url names; "" for any other address. */
    private String parsePage(String base, String url) {
        String page = url.startsWith(base) ? url.substring(base.length()) : url;
        if (!page.matches("/page/.+\\.html")) return "";
        for (Map<String, Object> video : videos()) {
            for (String episode : String.valueOf(video.get("vod_play_url")).split("#")) {
                if (episode.endsWith("$" + page)) return base + page.replaceFirst("^/page/(.*)\\.html$", "/media/$1.m3u8");
            }
        }
        return "";
    }

    /** seconds of silent mono AAC-LC at 44.1 kHz as ADTS frames (1024 samples each). */
    private static byte[] silentAac(int seconds) {
        byte[] silence = {0x21, 0x10, 0x04, 0x60, (byte) 0x8C, 0x1C};
        int length = 7 + silence.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < seconds * 44100 / 1024; i++) {
            // ADTS header: MPEG-4, no CRC, AAC LC, 44.1 kHz (index 4), 1 channel, frame length, full buffer.
            out.write(0xFF);
            out.write(0xF1);
            out.write(0x50);
            out.write(0x40 | (length >> 11));
            out.write((length >> 3) & 0xFF);
            out.write(((length & 7) << 5) | 0x1F);
            out.write(0xFC);
            out.write(silence, 0, silence.length);
        }
        return out.toByteArray();
    }

    /** A 270x380 poster: a gradient in a colour taken from the id, with the id written on it. */
    private void sendPoster(HttpExchange exchange, String id) throws IOException {
        boolean known = false;
        for (Map<String, Object> video : videos()) known |= String.valueOf(video.get("vod_id")).equals(id);
        if (!known) {
            sendJson(exchange, 404, fail("图片不存在: " + id));
            return;
        }
        BufferedImage image = new BufferedImage(270, 380, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        float hue = (Math.abs(id.hashCode()) % 360) / 360f;
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, 0.55f, 0.85f), 0, 380, Color.getHSBColor(hue, 0.7f, 0.35f)));
        g.fillRect(0, 0, 270, 380);
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 96));
            int width = g.getFontMetrics().stringWidth(id);
            g.drawString(id, (270 - width) / 2, 220);
        } catch (Throwable e) {
            // Without fonts the poster is the gradient alone.
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(exchange, 200, "image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- helpers

    /** A file under the data directory (HTML pages, images), 404 outside it or when missing. */
    private void sendFile(HttpExchange exchange, String path) throws IOException {
        Path file = dataDir.resolve(path.substring(1)).normalize();
        if (!file.startsWith(dataDir.resolve("uploads").normalize()) || !Files.isRegularFile(file)) {
            sendJson(exchange, 404, fail("文件不存在: " + path));
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private Map<String, Object> data(String name) {
        try {
            return map(Json.parse(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 1);
        result.put("msg", msg);
        result.put("time", System.currentTimeMillis() / 1000);
        result.put("data", data);
        return result;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 0);
        result.put("msg", msg);
        result.put("time", System.currentTimeMillis() / 1000);
        result.put("data", null);
        return result;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    static long number(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return Long.parseLong(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(Map<String, Object> video, String key) {
        return String.valueOf(video.getOrDefault(key, "")).toLowerCase(Locale.ROOT);
    }

    private static String absolute(String base, String url) {
        if (url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) return url;
        return base + (url.startsWith("/") ? url : "/" + url);
    }

    private static String hostOf(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host != null && !host.isEmpty()) return host;
        InetSocketAddress local = exchange.getLocalAddress();
        return local.getHostString() + ":" + local.getPort();
    }

    private static int intParam(Map<String, String> query, String key, int def) {
        try {
            return Integer.parseInt(query.getOrDefault(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Query parameters, plus form fields of a urlencoded POST body (OkGo posts params that way). */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod()) && contentType != null
                && contentType.startsWith("application/x-www-form-urlencoded")) {
            try (InputStream in = exchange.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
            }
        }
        return params;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
