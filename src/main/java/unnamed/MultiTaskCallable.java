/*
 * Runs one of two background jobs chosen by type. For a Channel it resolves the playable URL
 * through the shared source manager. For a SiteViewModel it waits for the current home site and
 * then loads that site's home Result. The home path reads shared state from StateHolder.state and
 * stops waiting once the view model's released flag is set, so onCleared ends the wait. Any other
 * type, including 0, throws IllegalArgumentException.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.github.catvod.crawler.SpiderDebug;
import com.valraria.android.tv.bean.Channel;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.exception.ExtractException;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class MultiTaskCallable implements Callable {
    public final int type;
    public final Object target;

    public MultiTaskCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() throws ExtractException, IOException, InterruptedException {
        switch (this.type) {
            case 1:
                Channel channel = (Channel) this.target;
                channel.setMsg(null);
                SourceHolder.manager.reset();
                SourceManager manager = SourceHolder.manager;
                String url = channel.getCurrent().split("\\$")[0];
                UrlExtractor extractor = manager.getExtractor(url);
                // Parse is set to 0 when any extractor matches and raised to 1 for a
                // ParseExtractor. With no extractor, the channel's previous parse value is kept
                // and the raw URL is stored.
                if (extractor != null) {
                    channel.setParse(0);
                }
                if (extractor instanceof ParseExtractor) {
                    channel.setParse(1);
                }
                // Exceptions from fetch are not caught and leave call() directly.
                channel.setUrl(extractor != null ? extractor.fetch(url) : url);
                return channel;
            case 2:
                SiteViewModel siteViewModel = (SiteViewModel) this.target;
                Site home = StateHolder.state.getSite();

                // Poll for site with timeout and cancellation check
                int remaining = 40; // 40 attempts * 200ms = 8 seconds max

                // The loop ends when a non-empty site appears, after 40 polls, when the view model
                // is released, or on interrupt. The interrupt flag is restored before the break so
                // the caller still sees it.
                while ((home == null || home.isEmpty()) && remaining > 0 && !siteViewModel.released) {
                    boolean configReady = StateHolder.state.configReady;
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                    home = StateHolder.state.getSite();
                    remaining--;
                }

                // Site present but config not ready yet: warn only
                if (home != null && !home.isEmpty() && !StateHolder.state.configReady) {
                    Log.w("SiteViewModel", "⚠️ Site 非空但配置未就绪，可能数据不完整: key=" + home.getKey() + ", api=" + home.getApi());
                }

                // Both checks only log. Whether loading goes ahead is decided below from the same
                // home value.
                if (home == null || home.isEmpty()) {
                    Log.w("SiteViewModel", "⚠️ waitHomeReady 超时或返回空 Site: site=" + (home != null ? "empty(key=" + home.getKey() + ")" : "null") + ", configReady=" + StateHolder.state.configReady);
                }

                // Only the non-script branch uses this limit, so a script site's fetch has no time
                // cap here.
                int timeout = SiteViewModel.getTimeoutMillis();

                Result result = null;
                // released is checked again because the wait above may have ended through release.
                if (home != null && !home.isEmpty() && !siteViewModel.released) {
                    // api Empty check: if api is empty, skip loading
                    if (TextUtils.isEmpty(home.getApi())) {
                        Log.w("SiteViewModel", "⚠️ 站点 api 为空，跳过加载: key=" + home.getKey() + ", configReady=" + StateHolder.state.configReady);
                    } else {
                        String api = home.getApi() != null
                                ? home.getApi().toLowerCase(Locale.US)
                                : "";
                        boolean isScript = api.contains(".js") || api.contains(".py");

                        if (isScript) {
                            // Script sites (.js/.py): fetch directly on the current thread
                            try {
                                result = SiteViewModel.fetchHome(home);
                            } catch (InterruptedException e) {
                                SpiderDebug.log("fetchHome 被中断(可能Fragment重建): " + e.getMessage());
                                Thread.currentThread().interrupt();
                            } catch (Exception e) {
                                SpiderDebug.log("fetchHome 失败: " + e);
                            }
                        } else {
                            // Other sites: fetch on a separate thread with a timeout
                            final Site finalHome = home;
                            // Each call gets a fresh single-thread executor, which keeps the fetch
                            // off this thread so future.get can give up after 30000 or 45000 ms.
                            // cancel(true) interrupts the worker on timeout, and shutdownNow in
                            // finally stops the executor on every path.
                            ExecutorService fetchExec = Executors.newSingleThreadExecutor();
                            Future<Result> future = fetchExec.submit(
                                new DispatchCallable(siteViewModel, finalHome, 4));
                            try {
                                result = future.get(timeout, TimeUnit.MILLISECONDS);
                            } catch (TimeoutException | CancellationException e) {
                                future.cancel(true);
                            } catch (InterruptedException e) {
                                SpiderDebug.log("fetchHome 被中断: " + e.getMessage());
                                Thread.currentThread().interrupt();
                            } catch (Exception e) {
                                SpiderDebug.log("fetchHome 失败: " + e);
                            }
                            finally {
                                fetchExec.shutdownNow();
                            }
                        }
                    }
                }

                // Null at this point covers a missing site, an empty api, a timeout and every
                // caught failure. In all these cases the caller receives Result.empty() instead of
                // null.
                if (result == null) {
                    result = Result.empty();
                }
                return result;
            default:
                throw new IllegalArgumentException("unknown kind " + this.type);
        }
    }
}
