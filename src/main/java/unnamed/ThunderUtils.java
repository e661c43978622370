package unnamed;

/**
 * Recognises links that need the Thunder (Xunlei) downloader: thunder, magnet and ed2k links and
 * .torrent files.
 */
public abstract class ThunderUtils {

    public static boolean isThunder(String url) {
        if (url == null) return false;
        String scheme = UriUtils.getScheme(url);
        if (scheme.equals("thunder") || scheme.equals("magnet") || scheme.equals("ed2k")) return true;
        String path = UriUtils.parse(url).getPath();
        return path != null && path.toLowerCase().endsWith(".torrent");
    }
}
