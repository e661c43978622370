package unnamed;

import java.util.regex.Pattern;

/**
 * Whether an address is a media file a player opens as it is (else a page a parser must resolve).
 */
public final class VideoFormatChecker {

    private static final Pattern VIDEO = Pattern.compile("http((?!http).){12,}?\\.(m3u8|mp4|mkv|flv|mp3|m4a|aac)\\?.*|http((?!http).){12,}\\.(m3u8|mp4|mkv|flv|mp3|m4a|aac)|http((?!http).)*?video/tos*");

    public static boolean isVideoFormat(String url) {
        if (url == null || url.contains("url=http") || url.contains(".js") || url.contains(".css") || url.contains(".html")) return false;
        return VIDEO.matcher(url).find();
    }
}
