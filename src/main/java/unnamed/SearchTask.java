package unnamed;

import androidx.collection.ArrayMap;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderDebug;
import com.valraria.android.tv.App;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Vod;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Loads one page of a site's category: a spider site (type 3) asks its spider, other types call
 * the site's API with ac, t and pg.
 */
public final class SearchTask implements Callable {
    public final SiteViewModel viewModel;
    public final String key;
    public final String tid;
    public final String page;
    public final HashMap extend;

    public SearchTask(SiteViewModel viewModel, String key, String tid, String page, HashMap extend) {
        this.viewModel = viewModel;
        this.key = key;
        this.tid = tid;
        this.page = page;
        this.extend = extend;
    }

    @Override
    public final Object call() throws Exception {
        Site site = StateHolder.state.getSite(key);
        if (site.getType() == 3) {
            Spider spider = StateHolder.state.getSpider(site);
            String content = spider.categoryContent(tid, page, true, extend);
            SpiderDebug.log(content);
            StateHolder.state.recordSite(site);
            return tag(site, Result.fromJson(content));
        }
        ArrayMap params = new ArrayMap();
        if (site.getType() == 1 && !extend.isEmpty()) params.put("f", App.gson().toJson(extend));
        params.put("ac", site.getType() == 0 ? "videolist" : "detail");
        params.put("t", tid);
        params.put("pg", page);
        String content = SiteViewModel.fetchContent(site, params, true);
        SpiderDebug.log(content);
        return tag(site, SiteViewModel.fillVodPictures(site, Result.fromType(site.getType(), content)));
    }

    /** Each vod is tagged with its site, as SiteViewModel.postResult does, so a click opens it on that site. */
    private static Result tag(Site site, Result result) {
        for (Vod vod : result.getList()) vod.setSite(site);
        return result;
    }
}
