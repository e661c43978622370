package unnamed;

import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Url;

/**
 * Readies the addresses of a player result (SiteCallable's player form) before they play.
 */
public final class SiteLoader {

    /** Called at the start of each player request; nothing is kept from one request to the next. */
    public void prepare() {
    }

    /** The result's addresses as they play: every address here plays as the site gave it. */
    public Url resolveUrl(Result result) {
        return result.getUrl();
    }
}
