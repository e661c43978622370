/*
 * Loads video-site data and publishes it through LiveData. Static helpers fetch home, detail and
 * search content for a Site, choosing by site type: type 3 goes through the spider from
 * StateHolder, type 4 sends an extend parameter, and lower types call the site api directly.
 * Instance methods debounce requests on a lazily created single-thread scheduler and post results.
 * onCleared sets the volatile released flag, which runTask and MultiTaskCallable check before
 * doing further work.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderDebug;
import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Trans;
import com.valraria.android.tv.bean.Episode;
import com.valraria.android.tv.bean.Flag;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Vod;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

public class SiteViewModel extends ViewModel {
    /**
     * The flag is volatile because worker threads poll it while onCleared sets it on another
     * thread.
     */
    public volatile boolean released = false;
    public ExecutorService executor;
    public ExecutorService workerExecutor;
    public ScheduledExecutorService scheduler;
    /**
     * Holds the latest delayed task so that the next runTask call can cancel it before it starts.
     */
    public ScheduledFuture scheduledTask;
    public volatile String homeTag;
    public volatile String searchTag;

    public final MutableLiveData<Result> loadingState;
    public final MutableLiveData searchResult;
    public final MutableLiveData homeResult;

    public SiteViewModel() {
        new MutableLiveData<>();
        loadingState = new MutableLiveData<>();
        searchResult = new MutableLiveData<>();
        homeResult = new MutableLiveData<>();
    }

    /**
     * When ext is a URL, it is downloaded once and stored back into the site, so later calls send
     * the downloaded text instead. A non-200 reply sends no extend value at all.
     */
    public static String fetchContent(Site site, ArrayMap params, boolean truncate) throws IOException {
        String extend = site.getExt();
        if (extend.startsWith("http")) {
            Response response = OkHttp.newCall(site.getExt(), site.getHeaders()).execute();
            if (response.code() != 200) {
                response.close();
                extend = "";
            } else {
                site.setExt(response.body().string());
                extend = site.getExt();
            }
        }
        // With truncate, a 1500-character ext is cut to 1000 and sent through the params call.
        // Without truncate, it stays at 1500 and goes in the body. The body form is therefore
        // chosen only when truncate is false.
        if (truncate && extend.length() > 1000) extend = extend.substring(0, 1000);
        if (!extend.isEmpty()) params.put("extend", extend);
        // Long ext values are sent in the request body
        Call call = extend.length() <= 1000 ? OkHttp.newCall(site.getApi(), site.getHeaders(), params) : OkHttp.newCall(site.getApi(), site.getHeaders(), OkHttp.toBody(params));
        return call.execute().body().string();
    }

    /**
     * For each flag, thunder episodes are pulled out of the list and resolved in parallel, and
     * their resolved episodes are appended after the remaining ones.
     */
    public static void resolveThunderFlags(List flags) throws InterruptedException, ExecutionException {
        for (Flag flag : (List<Flag>) flags) {
            // A new pool of 10 threads is created for each flag, and shutdownNow in finally stops
            // it even when a get fails.
            ExecutorService service = Executors.newFixedThreadPool(10);
            ArrayList tasks = new ArrayList<>();
            Iterator<Episode> iterator = flag.getEpisodes().iterator();
            while (iterator.hasNext()) {
                String url = iterator.next().getUrl();
                if (!ThunderUtils.isThunder(url)) {
                    continue;
                }
                tasks.add(new ThunderResolveCallable(url));
                // Removal goes through the iterator, so the episode list can be changed while it
                // is being walked.
                iterator.remove();
            }
            try {
                // Tasks still running at the 30-second limit are cancelled by invokeAll, and get
                // on such a task throws CancellationException out of this method.
                for (Iterator futures = service.invokeAll(tasks, 30L, TimeUnit.SECONDS).iterator(); futures.hasNext();) {
                    Future future = (Future) futures.next();
                    flag.getEpisodes().addAll((Collection) future.get());
                }
            } finally {
                service.shutdownNow();
            }
        }
    }

    /**
     * Type 3 sites ask the spider with a one-element id list. All other types send ac and ids with
     * ext truncated to 1000 characters.
     */
    public static String fetchDetail(Site site, String id) throws Exception {
        if (site.getType() == 3) {
            return StateHolder.state.getSpider(site).detailContent(Arrays.asList(id));
        }
        ArrayMap params = new ArrayMap();
        params.put("ac", site.getType() == 0 ? "videolist" : "detail");
        params.put("ids", id);
        return fetchContent(site, params, true);
    }

    /**
     * Dispatches by type. A spider site falls back to homeVideoContent only when homeContent
     * returns no videos, and it keeps the other fields of the first Result. Type 4 sends
     * filter=true with the untruncated ext. All other types fetch the bare api and fill in missing
     * pictures.
     */
    public static Result fetchHome(Site site) throws Exception {
        if (site.getType() == 3) {
            Spider spider = StateHolder.state.getSpider(site);
            String content = spider.homeContent(true);
            SpiderDebug.log(content);
            // The site is recorded as soon as the spider returns content, before any parsing can
            // fail.
            StateHolder.state.recordSite(site);
            Result result = Result.fromJson(content);
            if (result.getList().size() > 0) {
                return result;
            }
            String videoContent = spider.homeVideoContent();
            SpiderDebug.log(videoContent);
            result.setList(Result.fromJson(videoContent).getList());
            return result;
        }
        if (site.getType() == 4) {
            ArrayMap params = new ArrayMap();
            params.put("filter", "true");
            String content = fetchContent(site, params, false);
            SpiderDebug.log(content);
            return Result.fromJson(content);
        }
        Call call = OkHttp.newCall(site.getApi(), site.getHeaders());
        String response = call.execute().body().string();
        SpiderDebug.log(response);
        return fillVodPictures(site, Result.fromType(site.getType(), response));
    }

    /**
     * Replaces the list with detail records only when the site type is 2 or lower, the list is not
     * empty and its first video has no picture. Otherwise the result is returned unchanged.
     */
    public static Result fillVodPictures(Site site, Result result) throws IOException {
        if (site.getType() <= 2 && !result.getList().isEmpty() && result.getList().get(0).getVodPic().length() <= 0) {
            List<String> ids = new ArrayList<>();
            // With no categories every id is requested. Otherwise only videos whose type name is
            // in the categories are requested, and if none match an empty ids value is still sent.
            if (site.getCategories().isEmpty()) {
                for (Vod vod : result.getList()) {
                    ids.add(vod.getVodId());
                }
            } else {
                for (Vod vod : result.getList()) {
                    if (site.getCategories().contains(vod.getTypeName())) {
                        ids.add(vod.getVodId());
                    }
                }
            }
            ArrayMap params = new ArrayMap();
            params.put("ac", site.getType() == 0 ? "videolist" : "detail");
            // Ids "12" and "34" are joined as "12,34".
            params.put("ids", TextUtils.join(",", ids));
            String json = OkHttp.newCall(site.getApi(), site.getHeaders(), params).execute().body().string();
            result.setList(Result.fromType(site.getType(), json).getList());
        }
        return result;
    }

    /**
     * Gives devices that list a 32-bit ARM ABI but no arm64 ABI a 45 s limit. For example,
     * ["armeabi-v7a"] gives 45000, while ["arm64-v8a","armeabi-v7a"] gives 30000.
     */
    public static int getTimeoutMillis() {
        try {
            String[] abis = Build.SUPPORTED_ABIS;
            if (abis != null) {
                boolean hasArm64 = false;
                boolean hasArm32 = false;
                for (String abi : abis) {
                    if (abi == null) continue;
                    String lower = abi.toLowerCase(Locale.US);
                    if (lower.contains("arm64")) hasArm64 = true;
                    if (lower.contains("armeabi-v7") || lower.equals("armeabi")) hasArm32 = true;
                }
                if (hasArm32 && !hasArm64) {
                    return 45000; // 32bit ARM: 45s
                }
            }
        } catch (Throwable ignored) {
        }
        return 30000; // Default 30s
    }

    /**
     * Follows getCause recursively until a throwable has no cause or reports itself as its own
     * cause.
     */
    public static Throwable getRootCause(Throwable e) {
        Throwable cause = e.getCause();
        return cause != null && cause != e ? getRootCause(cause) : e;
    }

    /**
     * Goes through the 300 ms debounce with a 30 s task limit and reports on loadingState.
     */
    public final void requestAsync(String tag, String keyword, String quick, HashMap extra) {
        runTask(loadingState, new SearchTask(this, tag, keyword, quick, extra), 30000, false);
    }

    /**
     * Only the most recent request inside the 300 ms window runs. An earlier pending task is
     * cancelled without interrupting it if it has already started. An immediate request runs on
     * the calling thread and is not stored in scheduledTask.
     */
    public final void runTask(MutableLiveData liveData, Callable callable, int timeoutMs, boolean immediate) {
        if (released) return;
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor(new ViewModelThreadFactory(0));
        }
        if (scheduledTask != null && !scheduledTask.isDone()) {
            scheduledTask.cancel(false);
        }
        LiveDataTask task = new LiveDataTask(this, liveData, callable, timeoutMs, 1);
        if (immediate) {
            task.run();
        } else {
            scheduledTask = scheduler.schedule(task, 300, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * An empty list posts nothing, so observers keep the previous value. Each video is tagged with
     * its source site before postValue, which may be called from a worker thread.
     */
    public final void postResult(Site site, Result result) {
        if (result.getList().isEmpty()) return;
        for (Vod vod : result.getList()) {
            vod.setSite(site);
        }
        homeResult.postValue(result);
    }

    /**
     * Keywords pass through Trans.t2s before they are sent. Every exception is logged and
     * swallowed, so a failing site simply posts no result.
     */
    public final void search(Site site, String keyword, boolean quick) {
        try {
            if (site.getType() == 3) {
                Spider spider = StateHolder.state.getSpider(site);
                // A missing spider skips the search with a warning instead of raising an
                // exception.
                if (spider == null) {
                    Log.w("SiteViewModel", "🛡️ searchContent: Spider为空，跳过搜索 site=" + site.getName());
                    return;
                }
                String content = spider.searchContent(Trans.t2s(keyword), quick);
                SpiderDebug.log(site.getName() + "," + content);
                postResult(site, Result.fromJson(content));
            } else {
                ArrayMap params = new ArrayMap();
                params.put("wd", Trans.t2s(keyword));
                params.put("quick", String.valueOf(quick));
                String content = fetchContent(site, params, true);
                SpiderDebug.log(site.getName() + "," + content);
                postResult(site, fillVodPictures(site, Result.fromType(site.getType(), content)));
            }
        } catch (NullPointerException ex) {
            Log.e("SiteViewModel", "🛡️ searchContent 空指针异常(已忽略): site=" + site.getName() + ", keyword=" + keyword + ", error=" + ex.getMessage());
        } catch (Exception ex) {
            Log.e("SiteViewModel", "🛡️ searchContent 异常(已忽略): site=" + site.getName() + ", error=" + ex.getClass().getSimpleName() + ": " + ex.getMessage());
        }
    }

    /**
     * released is set first so that polling loops and new runTask calls stop. The scheduler is
     * stopped with shutdownNow, while executor only gets shutdown, which lets its running tasks
     * finish.
     */
    @Override
    public final void onCleared() {
        released = true;
        if (scheduledTask != null) scheduledTask.cancel(false);
        if (scheduler != null) scheduler.shutdownNow();
        if (executor != null) {
            try {
                executor.shutdown();
            } catch (Exception ignored) {
            }
        }
    }
}
