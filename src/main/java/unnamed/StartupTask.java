/*
 * Runs one of many short app-wide actions chosen by an int type, so each can be queued as a plain
 * Runnable that captures no state. Most types call one static method: restarts, toasts, dismissing
 * a dialog, posting a BusEvent or exiting the process. Type 8 sets up the QbSdk web core, and
 * every type above 21 or below 0 retries the weather config request over OkGo.
 */
package unnamed;

import com.valraria.android.tv.App;
import com.valraria.android.tv.Updater;
import com.valraria.android.tv.lvdou.HawkUser;
import com.valraria.android.tv.lvdou.Utils;
import com.valraria.android.tv.ui.activity.SettingCustomActivity;
import com.valraria.android.tv.ui.activity.SettingNavActivity;
import com.valraria.android.tv.ui.dialog.DialogRestartLayout;
import com.valraria.android.tv.ui.fragment.HomeFragment3;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public final class StartupTask implements Runnable {
    public final int type;

    public StartupTask(int i) {
        this.type = i;
    }

    @Override
    public final void run() {
        // Example: new StartupTask(12) calls Updater.toastDownloadStarted, and new StartupTask(40)
        // falls to the default branch and retries the weather config.
        switch (this.type) {
            case 0:
                DialogRestartLayout.restartHome();
                return;
            case 1:
                HomeFragment3.toastNoWeatherKey();
                return;
            case 2:
                HomeFragment3.toastCityLookupError();
                return;
            case 3:
                StartupHelper.dismissProgressDialog();
                return;
            case 4:
                // Each run posts a fresh BusEvent(4, 0) to the default EventBus, reaching whatever
                // subscribers are registered for BusEvent at that moment.
                EventBus.getDefault().post(new BusEvent(4, 0));
                return;
            case 5:
                SettingCustomActivity.restartHome();
                return;
            case 6:
                SettingNavActivity.restartHome();
                return;
            case 7:
                // Ends the process with status 0, so the return after it is never reached.
                System.exit(0);
                return;
            case 8:
                {
                    // Initialize the X5 web core with its private class loader
                    HashMap<String, Object> map = new HashMap<>();
                    // The settings map is applied and any pending download is stopped before
                    // initX5Environment starts with the application context from App.get().
                    map.put("use_private_classloader", Boolean.TRUE);
                    QbSdk.initTbsSettings(map);
                    TbsDownloader.stopDownload();
                    // A new callback is made on every run and handed to QbSdk with the environment
                    // setup.
                    X5InitCallback callback = new X5InitCallback();
                    QbSdk.initX5Environment(App.get(), callback);
                    return;
                }
            case 9:
                Updater.toastChecking();
                return;
            case 10:
                Updater.toastUpToDate();
                return;
            case 11:
                Updater.toastCheckFailed();
                return;
            case 12:
                Updater.toastDownloadStarted();
                return;
            case 13:
                Updater.toastDownloadFailed();
                return;
            case 14:
                Updater.toastInstalling();
                return;
            case 15:
                Updater.toastInvalidApk();
                return;
            case 16:
                Updater.toastAllowUnknownSources();
                return;
            case 17:
                Updater.toastNoNetwork();
                return;
            case 18:
                Updater.toastInvalidUrl();
                return;
            case 19:
                Updater.toastNoSpace();
                return;
            case 20:
                Updater.toastDownloading();
                return;
            case 21:
                Updater.toastForcedUpdate();
                return;
            default:
                {
                    // Retry loading the weather config
                    AtomicBoolean errorLogged = WeatherApiManager.errorLogged;
                    String api = Utils.getApi("api/weather/getConfig");
                    // A null or empty address from Utils.getApi means no URL could be built, so no
                    // request is sent and only a log call is made.
                    if (api != null && !api.isEmpty()) {
                        // errorLogged is cleared only on this path, where a request goes out; the
                        // empty-URL path leaves it as it was.
                        WeatherApiManager.errorLogged.set(false);
                        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(api)
                                .tag("weather_config_retry"))
                                .params("sign", Utils.dataSign(Utils.getAppId() + Utils.getAppMark()), new boolean[0]))
                                .params("apk_mark", Utils.getAppMark(), new boolean[0]))
                                .params("app_id", Utils.getAppId(), new boolean[0]))
                                .params("mark", HawkUser.mark(), new boolean[0]))
                                .headers("User-Agent", "ClaudeAgent/1.0")).execute(new WeatherConfigCallback());
                    } else {
                        // The message is fixed, and it is passed to logErrorOnce only when the URL
                        // could not be built.
                        WeatherApiManager.logErrorOnce("\u91cd\u8bd5\u6784\u5efaAPI URL\u5931\u8d25");
                    }
                    return;
                }
        }
    }
}
