/*
 * A background job that, depending on kind, either loads a live source's channel groups or fetches
 * a site's home content; kinds other than 3 and 4 throw.
 */
package unnamed;

import com.github.catvod.utils.Util;
import com.valraria.android.tv.bean.Channel;
import com.valraria.android.tv.bean.Group;
import com.valraria.android.tv.bean.Live;
import com.valraria.android.tv.bean.Site;

import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

public final class DispatchCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchCallable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 3:
                TaskViewModel taskViewModel = (TaskViewModel) first;
                Live source = (Live) second;
                // getClass throws NullPointerException if the view model is null, so a missing
                // model fails before any loading starts.
                taskViewModel.getClass();
                AppState state = StateHolder.state;
                String jar = source.getJar();
                // The spider loader on the shared state is created on first use, then initialized
                // with the live source's jar keyed by the jar's MD5, and that jar is recorded as
                // the current one.
                if (state.spiderLoader == null) {
                    state.spiderLoader = new SpiderLoader();
                }
                SpiderLoader loader = state.spiderLoader;
                String md5 = Util.md5(jar);
                int index = 0;
                loader.initSpider(md5, jar, false);
                state.spiderLoader.currentKey = jar;
                Pattern pattern = LiveContentWriter.pattern;
                // Groups are fetched only when the source has none yet: type 0 goes through
                // LiveContentWriter.parse, type 1 through Group.arrayFrom, and type 2 through
                // Live.arrayFrom.
                if (source.getGroups().size() <= 0) {
                    if (source.getType() == 0) {
                        LiveContentWriter.parse(source, LiveContentWriter.fetchText(source.getUrl()));
                    }
                    if (source.getType() == 1) {
                        String content = LiveContentWriter.fetchText(source.getUrl());
                        source.getGroups().addAll(Group.arrayFrom(content));
                        Iterator<Group> iterator = source.getGroups().iterator();
                        while (iterator.hasNext()) {
                            // Each channel is linked back to the source it came from.
                            for (Channel channel : iterator.next().getChannel()) {
                                channel.live(source);
                            }
                        }
                    }
                    if (source.getType() == 2) {
                        for (Live live : Live.arrayFrom(LiveContentWriter.fetchText(source.getUrl()))) {
                            Group group = source.find(Group.create(live.getGroup(), source.isPass()));
                            for (Channel channel : live.getChannels()) {
                                // Numbering runs on across every entry: two entries with 3 and 2
                                // channels get numbers 1 to 5.
                                index++;
                                channel.setNumber(index);
                                channel.live(source);
                                group.add(channel);
                            }
                        }
                    }
                }
                // Groups with no channels are dropped, whether they were just parsed or loaded
                // earlier.
                Iterator<Group> iterator = source.getGroups().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().isEmpty()) {
                        iterator.remove();
                    }
                }
                return source;
            case 4:
                Site site = (Site) second;
                ((SiteViewModel) first).getClass();
                // Kind 4 returns the home content fetched for the given site.
                return SiteViewModel.fetchHome(site);
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
