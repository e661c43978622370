package unnamed;

import com.valraria.android.tv.lvdou.Utils;

/**
 * Adds the app's request signature (sign, app_id, apk_mark) to addresses on the vendor API; any
 * other address is returned unchanged.
 */
public abstract class UrlSigner {

    public static String sign(String url) {
        if (url == null || !url.startsWith(Utils.getApi(""))) return url;
        String appId = Utils.getAppId();
        String mark = Utils.getAppMark();
        String separator = url.contains("?") ? "&" : "?";
        return url + separator + "sign=" + Utils.dataSign(appId + mark) + "&app_id=" + appId + "&apk_mark=" + mark;
    }
}
