/*
 * A background job against a content site, built in one of two modes: a search that returns a page
 * of results stamped with the site, or a player lookup that turns a flag and an episode id into a
 * playable Result. Each mode chooses its path by the site's type, using the site's spider for type
 * 3 and a content fetch otherwise, and logs the raw response through SpiderDebug.
 */
package unnamed;

import android.net.Uri;

import androidx.collection.ArrayMap;

import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderDebug;
import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Trans;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Url;
import com.valraria.android.tv.bean.Vod;
import com.valraria.android.tv.lvdou.Utils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SiteCallable implements Callable {
    public final int kind;
    public final SiteViewModel siteManager;
    /**
     * Holds a Site in search mode and the episode id string in player mode; call casts it to
     * match.
     */
    public final Object extra;
    public final String text;
    public final String option;

    /**
     * Search mode: text is the keyword and option is the page.
     */
    public SiteCallable(SiteViewModel siteManager, Site extra, String text, String option) {
        kind = 0;
        this.siteManager = siteManager;
        this.extra = extra;
        this.text = text;
        this.option = option;
    }

    /**
     * Player mode: text is the site key, option the play flag and extra the episode id.
     */
    public SiteCallable(SiteViewModel siteManager, String text, String option, String extra) {
        kind = 1;
        this.siteManager = siteManager;
        this.text = text;
        this.option = option;
        this.extra = extra;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                SiteViewModel siteManager = this.siteManager;
                Site extra = (Site) this.extra;
                String text = this.text;
                String option = this.option;
                // getClass throws NullPointerException when the view model is null, before any
                // network work begins.
                siteManager.getClass();
                Result result;
                // Type 3 searches through the site's spider, passing the keyword after Trans.t2s,
                // false, and the page.
                if (extra.getType().intValue() == 3) {
                    String response = StateHolder.state.getSpider(extra).searchContent(Trans.t2s(text), false, option);
                    SpiderDebug.log(extra.getName() + "," + response);
                    result = Result.fromJson(response);
                    for (Vod vod : result.getList()) {
                        vod.setSite(extra);
                    }
                } else {
                    // Other types send the keyword as wd and the page as pg, build the result with
                    // Result.fromType for the site's type, then fill in pictures.
                    ArrayMap map = new ArrayMap<String, String>();
                    map.put("wd", Trans.t2s(text));
                    map.put("pg", option);
                    String response = SiteViewModel.fetchContent(extra, map, true);
                    SpiderDebug.log(extra.getName() + "," + response);
                    result = SiteViewModel.fillVodPictures(extra, Result.fromType(extra.getType(), response));
                    for (Vod vod : result.getList()) {
                        vod.setSite(extra);
                    }
                }
                return result;
            }
            default: {
                SiteViewModel siteManager = this.siteManager;
                String text = this.text;
                String option = this.option;
                String extra = (String) this.extra;
                siteManager.getClass();
                // The shared instance is prepared before the site lookup and is later used to
                // resolve result URLs.
                InstanceHolder.instance.prepare();
                Site site = StateHolder.state.getSite(text);
                int intValue = site.getType();
                int parseFlag = 1;
                Result result;
                if (intValue == 3) {
                    Spider spider = StateHolder.state.getSpider(site);
                    List extras = StateHolder.state.flags;
                    // A null flags list on the shared state is replaced by an empty list, so the
                    // spider never receives null.
                    String response = spider.playerContent(option, extra, extras == null ? Collections.emptyList() : extras);
                    SpiderDebug.log(response);
                    StateHolder.state.markUsed(site);
                    result = Result.fromJson(response);
                    // An empty flag in the reply falls back to the requested flag, and a flag that
                    // Utils.isParse accepts forces parse to 1.
                    if (result.getFlag().isEmpty()) {
                        result.setFlag(option);
                    }
                    if (Utils.isParse(option)) {
                        result.setParse(1);
                    }
                    result.setUrl(InstanceHolder.instance.resolveUrl(result));
                    result.setHeader(site.getHeader());
                    // Only this branch records the site key on the result.
                    result.setKey(text);
                } else if (site.getType().intValue() == 4) {
                    ArrayMap map = new ArrayMap<String, String>();
                    map.put("play", extra);
                    map.put("flag", option);
                    String response = SiteViewModel.fetchContent(site, map, true);
                    SpiderDebug.log(response);
                    result = Result.fromJson(response);
                    if (result.getFlag().isEmpty()) {
                        result.setFlag(option);
                    }
                    if (Utils.isParse(option)) {
                        result.setParse(1);
                    }
                    result.setUrl(InstanceHolder.instance.resolveUrl(result));
                    result.setHeader(site.getHeader());
                } else if (site.isEmpty() && "push_agent".equals(text)) {
                    result = new Result();
                    result.setParse(0);
                    result.setFlag(option);
                    if (Utils.isParse(option)) {
                        result.setParse(1);
                    }
                    result.setUrl(Url.create().add(extra));
                    result.setUrl(InstanceHolder.instance.resolveUrl(result));
                } else {
                    Url url = Url.create().add(extra);
                    String danmaku = "";
                    // When the address carries type=json, it is fetched and the real address (and
                    // the episode's danmaku) is read from the JSON response.
                    if ("json".equals(Uri.parse(extra).getQueryParameter("type"))) {
                        Result answer = Result.fromJson(OkHttp.newCall(extra, site.getHeaders()).execute().body().string());
                        url = answer.getUrl();
                        danmaku = answer.getDanmaku();
                    }
                    result = new Result();
                    result.setDanmaku(danmaku);
                    result.setUrl(url);
                    result.setFlag(option);
                    if (Utils.isParse(option)) {
                        result.setParse(1);
                    }
                    result.setHeader(site.getHeader());
                    result.setPlayUrl(site.getPlayUrl());
                    // This replaces the parse value set above: it is 0 when VideoFormatChecker
                    // accepts url.v() and the site has no play URL, and 1 otherwise. For example,
                    // a site with a non-empty play URL always ends at 1.
                    result.setParse(VideoFormatChecker.isVideoFormat(url.v()) && result.getPlayUrl().isEmpty() ? 0 : parseFlag);
                    SpiderDebug.log(result.toString());
                }
                return result;
            }
        }
    }
}
