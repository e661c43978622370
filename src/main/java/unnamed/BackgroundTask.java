/*
 * Runnable that runs one of three background jobs, chosen by mode. Mode 1 re-fetches a site detail
 * and posts it to a SiteViewModel only when that model is still current. Mode 0 builds a Spider
 * from a registered DexClassLoader and wakes the thread waiting on the shared result array. Any
 * other mode hands its strings to UserActivity.buildQrCode. The owner and payload fields are
 * untyped, and each branch casts them to the types it needs.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.valraria.android.tv.App;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Vod;
import com.valraria.android.tv.ui.activity.UserActivity;

import dalvik.system.DexClassLoader;

import java.io.Serializable;

public final class BackgroundTask implements Runnable {

  public final Object owner;
  public final String key;
  public final String name;
  public final String path;
  public final Object payload;
  /**
   * Each branch of run casts owner and payload to its own types. Mode 1 needs a SiteViewModel and
   * a Site, mode 0 a SpiderLoader and a Spider array, and other modes a UserActivity and a String.
   * A mismatch throws ClassCastException.
   */
  public final int mode;

  /**
   * Shortcut for the revalidation branch. It fixes mode at 1 and stores the Site as payload.
   */
  public BackgroundTask(final SiteViewModel owner, final Site site, final String key, final String name, final String path) {
    this.owner = owner;
    this.key = key;
    this.name = name;
    this.path = path;
    this.payload = site;
    this.mode = 1;
  }

  public BackgroundTask(final Object owner, final String key, final String name, final String path, final Serializable payload, final int mode) {
    this.mode = mode;
    this.owner = owner;
    this.key = key;
    this.name = name;
    this.path = path;
    this.payload = payload;
  }

  @Override
  public void run() {
    switch (mode) {
      case 1: revalidateDetail((SiteViewModel) owner, (Site) payload, key, name, path);
        break;
      case 0: loadSpider((SpiderLoader) owner, key, name, path, (Spider[]) payload);
        break;
      default: UserActivity.buildQrCode((UserActivity) owner, key, name, path, (String) payload);
        break;
    }
  }

  // Fetches the detail again and posts it only if the view model still shows the same request.
  static void revalidateDetail(final SiteViewModel owner, final Site site, final String searchTag, final String cacheKey, final String homeTag) {
    try {
      final String json = SiteViewModel.fetchDetail(site, searchTag);
      if (!TextUtils.isEmpty(json)) {
        final Result result;
        // Type 3 sites are parsed with fromJson. Every other type goes through fromType, which
        // also receives the type.
        if (site.getType() == 3) result = Result.fromJson(json);
        else result = Result.fromType(site.getType(), json);
        if (!result.getList().isEmpty()) {
          // The JSON is cached under cacheKey before the staleness checks below, so the cache is
          // refreshed even when the result is never posted.
          RecentRequestTracker.put(cacheKey, json);
          final Vod vod = result.getList().get(0);
          vod.setVodFlags();
          SiteViewModel.resolveThunderFlags(vod.getVodFlags());
          vod.ensureAllEpisodesParsed();
          // These checks run only after the slow fetch and episode parsing, because the owner's
          // fields can change while this thread works. Checking them earlier could post a result
          // for a request that has since been replaced.
          if (owner.released) return;
          if (!homeTag.equals(owner.homeTag)) return;
          if (!searchTag.equals(owner.searchTag)) return;
          result.setRevalidate(true);
          owner.loadingState.postValue(result);
        }
      }
    } catch (final Throwable e) {
      // Any Throwable, errors included, is only logged, and the task ends quietly.
      Log.w("SiteViewModel", "后台追新失败(已忽略): " + e.getMessage());
    } finally {
      // Runs on every exit path, including the early returns above, so cacheKey does not stay
      // marked pending after this task ends.
      RecentRequestTracker.removePending(cacheKey);
    }
  }

  static void loadSpider(final SpiderLoader owner, final String key, final String className, final String ext, final Spider[] result) {
    try {
      // If get returns null for key, the loadClass call throws NullPointerException, and the outer
      // catch turns that into a SpiderNull.
      final DexClassLoader classLoader = owner.loaders.get(key);
      final Spider spider = (Spider) classLoader.loadClass(className).getDeclaredConstructor().newInstance();
      // An init failure is printed but not fatal: the half-initialised spider is still stored.
      // This differs from a failure to load or construct the class, which stores a SpiderNull.
      try { spider.init(App.get(), ext); } catch (final Exception e) { e.printStackTrace(); }
      result[0] = spider;
    } catch (final Throwable e) {
      e.printStackTrace();
      result[0] = new SpiderNull();
    } finally {
      // Wakes one thread waiting on the result array. It runs after result[0] has been set on both
      // paths, so the waiter finds either the spider or a SpiderNull.
      synchronized (result) { result.notify(); }
    }
  }
}
