/*
 * Keeps the live-source state that is shared through DaoBase.instance: the active config, the list
 * of lives and the current live. fetchConfig reads the config text through Decoder.getJson, and
 * parseConfigResponse sends it down one of three paths: raw content for a single live, a list of
 * config addresses that restarts the fetch with the first one, or a JSON object whose lives are
 * merged by parseLives. activateLive records the chosen live as the config's home and may post a
 * boot task. Results reach the callback through tasks posted with App.post.
 */
package unnamed;

import android.text.TextUtils;

import com.github.catvod.utils.Json;
import com.github.catvod.utils.Prefers;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valraria.android.tv.App;
import com.valraria.android.tv.api.Decoder;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.bean.Depot;
import com.valraria.android.tv.bean.Live;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.ui.activity.LiveActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class LiveSourceManager {
    /**
     * Set by applyConfig, and replaced in parseConfigResponse when the response lists other config
     * addresses.
     */
    public Config config;
    /**
     * Null until activateLive runs, and loadConfig clears it again.
     */
    public Live currentLive;
    /**
     * Created lazily by getLives, so always go through getLives, because the field stays null
     * until that first call.
     */
    public ArrayList lives;
    /**
     * True when the config's url equals the url of the config held by StateHolder.state.
     */
    public boolean isCurrent;
    /** Handed in by the plug-in host (App.pluginMode); null when the app runs on its own. */
    public PluginHost host;

    public PluginHost getHost() {
        return host;
    }

    /**
     * Falls back to Config.live() when the shared manager has no config yet.
     */
    public static String currentConfigDesc() {
        Config config = DaoBase.instance.config;
        if (config == null) {
            config = Config.live();
        }
        return config.getDesc();
    }

    public static void loadConfig(Config config, Callback callback) {
        // Stamps and saves the config before the shared lives and current live are cleared and the
        // new config is applied.
        config.setTime(System.currentTimeMillis());
        config.save();
        LiveSourceManager manager = DaoBase.instance;
        manager.getLives().clear();
        manager.currentLive = null;
        manager.applyConfig(config);
        App.execute(new SwitchRunnable(manager, callback, 24));
    }

    public final void applyConfig(Config config) {
        this.config = config;
        // A null url keeps the previous isCurrent value.
        if (config.getUrl() == null) {
            return;
        }
        this.isCurrent = config.getUrl().equals(StateHolder.state.getConfig().getUrl());
    }

    public final Live getCurrentLive() {
        Live live = this.currentLive;
        // The new Live is not stored, so each call made without a current live returns a different
        // object.
        return live == null ? new Live() : live;
    }

    public final List getLives() {
        if (this.lives == null) {
            this.lives = new ArrayList();
        }
        return this.lives;
    }

    public final void fetchConfig(Callback callback) {
        try {
            String url = this.config.getUrl();
            // A missing url returns early and posts the same task as the empty-url error path.
            if (TextUtils.isEmpty(url)) {
                if (callback != null) {
                    App.post(new CacheMaintenanceTask(4, callback));
                }
                return;
            }
            // timestamp parameter defeats caching of the config response (a file address takes none)
            String concat = "_t=".concat(String.valueOf(System.currentTimeMillis()));
            if (url.startsWith("http")) {
                if (url.contains("?")) {
                    url = url + "&" + concat;
                } else {
                    url = url + "?" + concat;
                }
            }
            // The fetched text is parsed right away on this thread, so an error thrown while
            // fetching or parsing reaches the catch below.
            parseConfigResponse(Decoder.getJson(url), callback);
        } catch (Throwable th) {
            // Catches every Throwable, including errors from parsing. Only a failure with a
            // non-empty url posts the error together with the throwable.
            if (callback != null) {
                if (TextUtils.isEmpty(this.config.getUrl())) {
                    App.post(new CacheMaintenanceTask(4, callback));
                } else {
                    App.post(new ErrorCallbackTask(callback, th, 0));
                }
            }
            th.printStackTrace();
        }
    }

    public final void parseLives(JsonObject jsonObject, Callback callback) {
        // A missing or empty "lives" array adds nothing, but the home lookup and the fallback
        // below still run.
        List<JsonElement> safeListElement = Json.safeListElement(jsonObject, "lives");
        if (safeListElement.size() > 0) {
            for (JsonElement jsonElement : safeListElement) {
                Live check = Live.objectFrom(jsonElement).check();
                // Duplicates are judged by Live.equals against the current list, so an entry
                // already present keeps its existing object. The object that is added is the one
                // sync returns.
                if (!getLives().contains(check)) {
                    getLives().add(check.sync());
                }
            }
        }
        Iterator it = getLives().iterator();
        // Every live whose name matches the config's home is activated in turn, so with two
        // matches the later one ends up current.
        while (it.hasNext()) {
            Live live = (Live) it.next();
            if (live.getName().equals(this.config.getHome())) {
                activateLive(live, true);
            }
        }
        // With no home match, the first live becomes current, or a new empty Live when the list is
        // empty, so currentLive is never null after this step.
        if (this.currentLive == null) {
            activateLive(getLives().isEmpty() ? new Live() : (Live) getLives().get(0), true);
        }
        // Success is reported with code 5, the same code the raw-content path uses.
        if (callback != null) {
            App.post(new CacheMaintenanceTask(5, callback));
        }
    }

    public final void parseConfigResponse(String body, Callback callback) {
        // Text that is not valid JSON is taken as the content of a single live named by the config
        // url.
        if (Json.invalid(body)) {
            Live sync = new Live(this.config.getUrl()).sync();
            LiveContentWriter.write(sync, body);
            // Removing before adding replaces an equal entry and moves this one to the end of the
            // list.
            getLives().remove(sync);
            getLives().add(sync);
            activateLive(sync, true);
            // Unlike the other paths, this one requires a callback and throws NullPointerException
            // without one.
            Objects.requireNonNull(callback);
            App.post(new CacheMaintenanceTask(5, callback));
            return;
        }
        JsonObject object = Json.parse(body).getAsJsonObject();
        // With a null callback, a "msg" object is not reported here and goes on to the "urls" and
        // "lives" checks.
        if (object.has("msg") && callback != null) {
            App.post(new ErrorMessageRunnable(callback, object, 0));
            return;
        }
        if (object.has("urls")) {
            // Each address becomes a Config through Config.find with the argument 1. An empty
            // "urls" array makes get(0) throw IndexOutOfBoundsException.
            List<Depot> depots = Depot.arrayFrom(object.getAsJsonArray("urls").toString());
            ArrayList configs = new ArrayList();
            for (Depot depot : depots) {
                configs.add(Config.find(depot, 1));
            }
            Config first = (Config) configs.get(0);
            // The old config is deleted by its url before the switch, and fetchConfig then repeats
            // the whole fetch with the first listed config.
            Config.delete(this.config.getUrl());
            this.config = first;
            fetchConfig(callback);
            return;
        }
        parseLives(object, callback);
    }

    public final void activateLive(Live live, boolean allowBoot) {
        // The home name is saved through update on every activation, including each one made
        // during parsing.
        this.currentLive = live;
        live.setActivated(true);
        this.config.home(live.getName()).update();
        // After the chosen live's own flag is set to true, every list entry is passed the chosen
        // live through setActivated.
        Iterator it = getLives().iterator();
        while (it.hasNext()) {
            ((Live) it.next()).setActivated(live);
        }
        // No boot start while LiveActivity is showing. Otherwise allowBoot gates it, together with
        // the live's own flag or the global boot_live preference.
        if (App.activity() != null && (App.activity() instanceof LiveActivity)) {
            return;
        }
        if (allowBoot && (live.isBoot() || Prefers.getBoolean("boot_live"))) {
            App.post(new BootLiveTask(this, 3));
        }
    }
}
