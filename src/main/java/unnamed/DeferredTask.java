/*
 * Runnable that holds three untyped slots and a kind code, and on run casts the slots to the types
 * that kind expects and passes them to a UI or config method. run2 downloads a URL into a file on
 * the calling thread and posts the outcome to AppExecutors.mainHandler. run22 fetches config JSON
 * on the calling thread and then posts either a kind 21 DeferredTask with the parsed object or a
 * ConfigLoadTask through App.post. Which slot gets which argument depends on the constructor used.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.VideoView;

import com.github.catvod.utils.Json;
import com.github.catvod.utils.Path;
import com.google.gson.JsonElement;
import com.valraria.android.tv.App;
import com.valraria.android.tv.api.Decoder;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.valraria.android.tv.ui.custom.CustomWebView;
import com.valraria.android.tv.ui.fragment.HomeFragment;
import com.valraria.android.tv.ui.fragment.HomeFragment3;
import com.valraria.android.tv.ui.fragment.HomeFragment4;
import com.valraria.android.tv.ui.fragment.HomeFragment5;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;


public final class DeferredTask implements Runnable {

    public final Object second;

    public final Object third;

    /**
     * No slot is type-checked when stored; a kind paired with the wrong slot contents fails with
     * ClassCastException only when run executes.
     */
    public final Object first;

    public final int taskKind;

    /**
     * Stores arguments in field order; run22 uses it to post kind 21 with appState in first, the
     * parsed JSON in second and the callback in third, as run1 reads them.
     */
    public DeferredTask(Object first, int taskKind, Object second, Object third) {
        this.taskKind = taskKind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The String argument goes to first, the first Object to second and the second Object to
     * third; for example (webView, headers, url, 3) yields first=url, second=webView,
     * third=headers, which is what run5 casts.
     */
    public DeferredTask(Object first, Object second, String third, int taskKind) {
        this.taskKind = taskKind;
        this.second = first;
        this.third = second;
        this.first = third;
    }

    /**
     * The String argument goes to first and the Objects around it go to second and third; for
     * example (activity, name, text, 16) yields first=name, second=activity, third=text, matching
     * run18.
     */
    public DeferredTask(Object first, String second, Object third, int taskKind) {
        this.taskKind = taskKind;
        this.second = first;
        this.first = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Each listed kind k runs run(k + 2). Any other value, including 21 as posted by run22,
        // falls to run1.
        switch (taskKind) {
            case 0:
                run2();
                break;
            case 3:
                run5();
                break;
            case 5:
                run7();
                break;
            case 6:
                run8();
                break;
            case 7:
                run9();
                break;
            case 8:
                run10();
                break;
            case 9:
                run11();
                break;
            case 16:
                run18();
                break;
            case 17:
                run19();
                break;
            case 18:
                run20();
                break;
            case 20:
                run22();
                break;
            default:
                run1();
        }
    }

    private void run1() {
        ((AppState) first).applyConfig(((JsonElement) second).getAsJsonObject(),
                (com.valraria.android.tv.impl.Callback) third);
    }

    private void run2() {
        String url = (String) first;
        File targetFile = (File) second;
        SpiderRegistry listener = (SpiderRegistry) third;
        Handler mainHandler = AppExecutors.mainHandler;

        try {
            // A new client is built for every download, with 30-second connect, read and write
            // timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();

            Request request = new Request.Builder().url(url).build();
            // execute() blocks the calling thread until the response arrives, so this kind cannot
            // run on the Android main thread, where network calls are rejected.
            Response response = client.newCall(request).execute();

            // isSuccessful covers codes 200 to 299; any other code closes the response and throws
            // so the single catch below reports it like a network error.
            if (response.isSuccessful()) {
                // The whole body is read into memory before Path.write stores it.
                byte[] bytes = response.body().bytes();
                File writtenFile = Path.write(targetFile, bytes);
                // Both outcomes reach the listener on the main handler: kind 1 with the written
                // file here, kind 2 with the exception in the catch.
                mainHandler.post(new SwitchRunnable(listener, writtenFile, 1));
            } else {
                response.close();
                throw new Exception("下载失败，HTTP状态码: " + response.code());
            }
        } catch (Exception e) {
            e.printStackTrace();
            mainHandler.post(new SwitchRunnable(listener, e, 2));
        }
    }

    private void run5() {
        String videoUrl = (String) first;
        CustomWebView.loadUrlWithHeaders((CustomWebView) second, (Map) third, videoUrl);
    }

    private void run7() {
        HomeActivity.updateVideoPreview((HomeActivity) first, (VideoView) second, (ImageView) third);
    }

    private void run8() {
        // run8, run9 and run10 share one shape and differ only in which home fragment class
        // receives the result and class.
        HomeFragment.onAddVideo((HomeFragment) first, (Result) second, (com.valraria.android.tv.bean.Class) third);
    }

    private void run9() {
        HomeFragment3.onAddVideo((HomeFragment3) first, (Result) second, (com.valraria.android.tv.bean.Class) third);
    }

    private void run10() {
        HomeFragment4.onAddVideo((HomeFragment4) first, (Result) second, (com.valraria.android.tv.bean.Class) third);
    }

    private void run11() {
        String category = (String) first;
        HomeFragment5.loadRecommendForResult((HomeFragment5) second, (Result) third, category);
    }

    private void run18() {
        String videoName = (String) first;
        VideoActivity.applyVideoText((VideoActivity) second, videoName, (String) third);
    }

    private void run19() {
        String videoUrl = (String) first;
        VideoActivity.applyVideoTask((VideoActivity) second, (VideoTaskData) third, videoUrl);
    }

    private void run20() {
        String videoId = (String) first;
        VideoActivity.applySiteResult((VideoActivity) second, (Site) third, videoId);
    }

    // Loads the config JSON with up to three attempts, falling back to the cached config
    private void run22() {
        String url = (String) first;
        AppState appState = (AppState) second;
        com.valraria.android.tv.impl.Callback callback = (com.valraria.android.tv.impl.Callback) third;

        int maxRetries = 3;
        int retryDelayMs = 2000;

        // A null or empty response counts as a failed attempt without a log line, while a thrown
        // error is logged with its attempt number, such as "2/3".
        for (int i = 0; i < maxRetries; i++) {
            try {
                String configJson = Decoder.getJson(url);

                if (configJson != null && !configJson.isEmpty()) {
                    JsonElement jsonElement = Json.parse(configJson);

                    if (jsonElement != null && jsonElement.isJsonObject()) {
                        // 成功解析JSON，开始加载配置
                        App.post(new DeferredTask(appState, 21, jsonElement, callback));
                        return;
                    } else {
                        Log.w("VodConfig", "JSON格式不正确，使用缓存配置");
                        // A parsed value that is not a JSON object stops the loop at once,
                        // skipping the remaining attempts.
                        break;
                    }
                }
            } catch (Throwable th) {
                Log.w("VodConfig", "配置加载失败，重试 " + (i + 1) + "/" + maxRetries + ": " + th.getMessage());
            }

            // Sleeping only between attempts gives at most two 2000 ms pauses, so about 4 s of
            // waiting beyond the fetch time.
            if (i < maxRetries - 1) {
                try {
                    Thread.sleep(retryDelayMs);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored for callers and retrying stops.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }

        // Reached after three failed attempts, a non-object parse or an interruption; only a
        // successful parse returns early.
        App.post(new ConfigLoadTask(appState, callback, 3));
    }
}
