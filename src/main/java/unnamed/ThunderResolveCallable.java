package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Resolves a Thunder link into playable episodes. The Thunder downloader is not part of this
 * build, so no episode can be resolved and the result is always an empty list.
 */
public final class ThunderResolveCallable implements Callable {
    public final String url;

    public ThunderResolveCallable(String url) {
        this.url = url;
    }

    @Override
    public final Object call() {
        Log.w("SiteViewModel", "迅雷下载组件不可用，跳过: " + url);
        return new ArrayList();
    }
}
