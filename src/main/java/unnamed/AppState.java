package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.github.catvod.utils.Json;
import com.github.catvod.utils.Util;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.undcover.freedom.pyramid.Loader;
import com.valraria.android.tv.App;
import com.valraria.android.tv.R;
import com.valraria.android.tv.api.loader.PyLoader;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.bean.Depot;
import com.valraria.android.tv.bean.Parse;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.impl.Callback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 点播配置：站点、解析、VIP 标记和爬虫加载器。唯一实例在 StateHolder.state。
 */
public final class AppState {
    private static final String TAG = "VodConfig";

    // config and currentConfig always point at the same Config; callers read both names.
    public Config config = new Config();
    public Config currentConfig = config;
    public volatile boolean loading;
    public volatile boolean configReady;
    public Map groupMap = new LinkedHashMap();
    public List flags = new ArrayList();
    public SpiderLoader spiderLoader = new SpiderLoader();
    public final SpiderLoader loaderCache = spiderLoader;
    public final PyLoader pyLoader = new PyLoader();

    private final List<Site> sites = new ArrayList<>();
    private final List<Parse> parses = new ArrayList<>();
    private String spiderJar = "";
    private Site home;
    private Site recent;

    public static String getSiteName() {
        return StateHolder.state.getHome().getName();
    }

    public Config getConfig() {
        return config == null ? new Config() : config;
    }

    public String getConfigUrl() {
        return getConfig().getUrl();
    }

    public List getSites() {
        return sites;
    }

    public List getParses() {
        return parses;
    }

    /**
     * Parsers of the given type whose flag list is empty or names the flag. When none match, all
     * parsers of the type are returned.
     */
    public ArrayList getParsesByType(int type, String flag) {
        ArrayList<Parse> ofType = new ArrayList<>();
        for (Parse parse : parses) if (parse.getType() == type) ofType.add(parse);
        ArrayList<Parse> items = new ArrayList<>();
        for (Parse parse : ofType) {
            List<String> parseFlags = parse.getExt().getFlag();
            if (parseFlags == null || parseFlags.isEmpty() || parseFlags.contains(flag)) items.add(parse);
        }
        return items.isEmpty() ? ofType : items;
    }

    public Site getHome() {
        return home == null ? new Site() : home;
    }

    public Site getSite() {
        return getHome();
    }

    public Site getCurrentSite() {
        return getHome();
    }

    /**
     * The site picked as home; its key is stored on the config (Config.home) so the next parse
     * picks it again.
     */
    public void setHome(Site site) {
        home = site;
        if (currentConfig != null) currentConfig.home(site.getKey()).save();
    }

    public Site getSite(String key) {
        for (Site site : sites) if (site.getKey().equals(key)) return site;
        return new Site();
    }

    public Site findSite(String key) {
        return getSite(key);
    }

    public void markUsed(Site site) {
        recent = site;
    }

    public void recordSite(Site site) {
        recent = site;
    }

    public void saveSite(Site site) {
        recent = site;
    }

    /**
     * csp_ sites load their class from the site's jar, or the config's spider jar when the site
     * names none. Anything else, or a failed load, gives a SpiderNull.
     */
    /** A Python site's spider, loaded by PyLoader's pyramid Loader and kept under the site's key. */
    private Spider getPySpider(Site site) {
        pyLoader.key = site.getKey();
        Spider spider = pyLoader.spiders.get(site.getKey());
        if (spider != null) return spider;
        try {
            spider = pyLoader.failed ? new SpiderNull() : ((Loader) pyLoader.loader).spider(App.get(), site.getApi());
            spider.init(App.get(), site.getExt());
        } catch (Throwable e) {
            Log.e(TAG, "Python 爬虫加载失败: " + site.getKey() + ", " + e.getMessage());
            spider = new SpiderNull();
        }
        pyLoader.spiders.put(site.getKey(), spider);
        return spider;
    }

    public Spider getSpider(Site site) {
        Spider cached = spiderLoader.spiders.get(site.getKey());
        if (cached != null) return cached;
        String api = site.getApi();
        if (api != null && api.endsWith(".py")) return getPySpider(site);
        if (api == null || !api.startsWith("csp_")) return new SpiderNull();
        String jar = TextUtils.isEmpty(site.getJar()) ? spiderJar : site.getJar();
        String jarKey = Util.md5(jar);
        try {
            spiderLoader.initSpider(jarKey, jar, false);
            ClassLoader loader = spiderLoader.loaders.get(jarKey);
            if (loader == null) return new SpiderNull();
            Spider spider = (Spider) loader.loadClass("com.github.catvod.spider." + api.substring(4)).newInstance();
            spider.init(App.get(), site.getExt());
            spiderLoader.spiders.put(site.getKey(), spider);
            return spider;
        } catch (Throwable e) {
            Log.e(TAG, "爬虫加载失败: " + site.getKey() + ", " + e.getMessage());
            return new SpiderNull();
        }
    }

    /**
     * Fetches the config URL on a worker thread (DeferredTask kind 20), with the cached JSON as
     * fallback.
     */
    public void fetch(Callback callback) {
        App.execute(new DeferredTask(this, getConfigUrl(), callback, 20));
    }

    /**
     * Parses the stored JSON of the current config, or reports an error when there is none.
     */
    public void loadCache(Callback callback) {
        String json = currentConfig == null ? "" : currentConfig.getJson();
        if (TextUtils.isEmpty(json)) {
            loading = false;
            callback.error("");
            return;
        }
        parse(Json.parse(json).getAsJsonObject(), callback);
    }

    /**
     * A stored config JSON has already been through applyConfig, so it is parsed directly.
     */
    public void parse(JsonObject object, Callback callback) {
        parseConfig(object, callback);
    }

    /**
     * A freshly fetched JSON: a "msg" is an error from the server, "urls" is a depot list whose
     * first entry is loaded, anything else is a config.
     */
    public void applyConfig(JsonObject object, Callback callback) {
        if (object.has("msg")) {
            loading = false;
            callback.error(object.get("msg").getAsString());
        } else if (object.has("urls")) {
            List<Depot> depots = Depot.arrayFrom(object.get("urls").toString());
            if (depots.isEmpty()) {
                loading = false;
                callback.error("");
                return;
            }
            App.execute(new DeferredTask(this, depots.get(0).getUrl(), callback, 20));
        } else {
            parseConfig(object, callback);
        }
    }

    /**
     * Reads sites, parsers, flags, groups and the spider jar, stores the JSON on the config, and
     * reports success; a malformed config reports the parse error.
     */
    public void parseConfig(JsonObject object, Callback callback) {
        try {
            List<Site> newSites = new ArrayList<>();
            for (JsonElement element : Json.safeListElement(object, "sites")) {
                Site site = App.gson().fromJson(element, Site.class);
                if (site != null && !TextUtils.isEmpty(site.getKey()) && !newSites.contains(site)) newSites.add(site);
            }
            List<Parse> newParses = new ArrayList<>();
            for (JsonElement element : Json.safeListElement(object, "parses")) {
                Parse parse = App.gson().fromJson(element, Parse.class);
                if (parse != null) newParses.add(parse);
            }
            List<String> newFlags = new ArrayList<>();
            for (JsonElement element : Json.safeListElement(object, "flags")) newFlags.add(element.getAsString());
            Map<String, String> newGroups = new LinkedHashMap<>();
            if (object.has("groups") && object.get("groups").isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : object.getAsJsonObject("groups").entrySet()) {
                    newGroups.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            spiderLoader.releaseAll();
            pyLoader.spiders.clear();
            sites.clear();
            sites.addAll(newSites);
            parses.clear();
            parses.addAll(newParses);
            flags = newFlags;
            groupMap = newGroups;
            spiderJar = Json.safeString(object, "spider");
            home = null;
            String homeKey = getConfig().getHome();
            for (Site site : sites) if (site.getKey().equals(homeKey)) home = site;
            if (home == null && !sites.isEmpty()) home = sites.get(0);
            if (currentConfig != null) {
                currentConfig.setJson(object.toString());
                currentConfig.save();
            }
            configReady = true;
            loading = false;
            callback.success();
        } catch (Throwable e) {
            Log.e(TAG, "配置解析失败: " + e.getMessage());
            loading = false;
            callback.error(ToastUtil.formatError(R.string.error_config_parse, e));
        }
    }
}
