/*
 * Loads data on a background thread for one of two view models, picking the path from kind. Kind 0
 * downloads EPG text from the source address, parses it for the target channel's name with the
 * TaskViewModel's date-time format, attaches the result to that channel and returns it. Any other
 * kind loads a site's detail for an id. It reads first from a timed cache kept by
 * RecentRequestTracker and queues a background refresh on a hit, or fetches directly on a miss. It
 * then parses the JSON into a Result and caches any non-empty one.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.github.catvod.crawler.SpiderDebug;
import com.github.catvod.net.OkHttp;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Channel;
import com.valraria.android.tv.bean.Epg;
import com.valraria.android.tv.bean.Flag;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Vod;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

public final class DataLoadCallable implements Callable {
    public final int kind;
    public final ViewModel owner;
    public final String source;
    public final Object target;

    /**
     * For kind 0, owner must be a TaskViewModel and target a Channel; for any other kind, owner
     * must be a SiteViewModel and target a String id, or call throws ClassCastException.
     */
    public DataLoadCallable(ViewModel viewModel, String source, Object target, int kind) {
        this.kind = kind;
        this.owner = viewModel;
        this.source = source;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        String detailJson;
        switch (this.kind) {
            case 0:
                TaskViewModel taskViewModel = (TaskViewModel) this.owner;
                taskViewModel.getClass();
                String epgJson = OkHttp.string(this.source);
                Channel channel = (Channel) this.target;
                Epg epg = Epg.objectFrom(epgJson, channel.getName(), taskViewModel.dateTimeFormat);
                channel.setData(epg);
                return epg;
            default:
                SiteViewModel siteViewModel = (SiteViewModel) this.owner;
                String siteKey = this.source;
                String id = (String) this.target;
                siteViewModel.getClass();
                Site site = StateHolder.state.getSite(siteKey);
                // A push_agent key with no configured site returns a built Vod without any fetch:
                // id and name are both the pushed id, and its one flag carries that id as the
                // entry to play.
                if (site.isEmpty() && "push_agent".equals(siteKey)) {
                    Vod vod = new Vod();
                    vod.setVodId(id);
                    vod.setVodName(id);
                    vod.setVodPic("https://pic.rmb.bdstatic.com/bjh/1d0b02d0f57f0a42201f92caba5107ed.jpeg");
                    vod.setVodFlags(Flag.create(DisplayUtils.getString(R.string.push), DisplayUtils.getString(R.string.play), id));
                    SiteViewModel.resolveThunderFlags(vod.getVodFlags());
                    return Result.vod(vod);
                }
                // Joins the site key and id, so site "a" with id "42" gives the key "a@42".
                String cacheKey = siteKey + "@" + id;
                // The lookup and the removal of an expired entry happen under the tracker's class
                // lock, so no other locked access can see a stale entry between them; after
                // removal the entry counts as a miss.
                synchronized (RecentRequestTracker.class) {
                    CacheMap cacheMap = RecentRequestTracker.cache;
                    TimestampedString timestampedString = (TimestampedString) cacheMap.get(cacheKey);
                    detailJson = null;
                    if (timestampedString != null) {
                        // cached detail expires after 30 minutes
                        if (System.currentTimeMillis() - timestampedString.timestamp > 1800000L) {
                            cacheMap.remove(cacheKey);
                        } else {
                            detailJson = timestampedString.value;
                        }
                    }
                }
                if (detailJson != null) {
                    SpiderDebug.log("detail cache hit: " + cacheKey);
                    // The cached JSON is returned at once, and a refresh is queued only when
                    // isCached is false and addPending accepts the key.
                    if (!RecentRequestTracker.isCached(cacheKey) && RecentRequestTracker.addPending(cacheKey)) {
                        // The single-thread executor is created on first need and kept on the view
                        // model, so queued refreshes run one after another.
                        if (siteViewModel.workerExecutor == null) {
                            siteViewModel.workerExecutor = Executors.newSingleThreadExecutor(new ViewModelThreadFactory(1));
                        }
                        siteViewModel.workerExecutor.execute(new BackgroundTask(siteViewModel, site, id, cacheKey, siteKey));
                    }
                } else {
                    detailJson = SiteViewModel.fetchDetail(site, id);
                    // Only a fresh fetch saves a type 3 site; a cache hit leaves it untouched.
                    if (site.getType().intValue() == 3) {
                        StateHolder.state.saveSite(site);
                    }
                }
                SpiderDebug.log(detailJson);
                // Type 3 detail is parsed as plain Result JSON; other types go through fromType
                // with the site's type.
                Result result = site.getType().intValue() == 3 ? Result.fromJson(detailJson) : Result.fromType(site.getType(), detailJson);
                // Empty results are not cached. For a non-empty one, the JSON is stored again
                // under the key, and the first Vod gets its flags rebuilt, thunder flags resolved
                // and all episodes parsed before it is returned.
                if (!result.getList().isEmpty()) {
                    RecentRequestTracker.put(cacheKey, detailJson);
                    result.getList().get(0).setVodFlags();
                    SiteViewModel.resolveThunderFlags(result.getList().get(0).getVodFlags());
                    result.getList().get(0).ensureAllEpisodesParsed();
                }
                return result;
        }
    }
}
