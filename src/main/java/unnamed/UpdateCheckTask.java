package unnamed;

import android.util.Log;

import com.github.catvod.net.OkHttp;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.App;

import org.json.JSONObject;

/**
 * Asks the config address whether the config changed since lastUpdateTime (the "update_time" of
 * the check reply, in the same unit the server sends). A newer time, or a reply without one,
 * reloads from the network and stores the new time; an unchanged config loads from the cache.
 * If the check itself fails, the network load is tried.
 */
public final class UpdateCheckTask implements Runnable {
    public final AppState state;
    public final String checkUrl;
    public final DispatchAdapter reloader;
    public final long lastUpdateTime;

    public UpdateCheckTask(AppState state, String checkUrl, DispatchAdapter reloader, long lastUpdateTime) {
        this.state = state;
        this.checkUrl = checkUrl;
        this.reloader = reloader;
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public final void run() {
        boolean refresh = true;
        try {
            String body = OkHttp.newCall(checkUrl).execute().body().string();
            long updateTime = new JSONObject(body).optLong("update_time", 0L);
            if (updateTime > 0) {
                refresh = updateTime > lastUpdateTime;
                if (refresh) Hawk.put("config_update_time_" + state.currentConfig.getUrl(), updateTime);
            }
        } catch (Exception e) {
            Log.w("VodConfig", "检查配置更新失败: " + e.getMessage());
        }
        App.post(new BooleanEventRunnable(5, reloader, refresh));
    }
}
