package unnamed;

/**
 * video:// addresses: the address after the scheme is a web page that the player must sniff
 * (parse), so the channel is marked for parsing.
 */
public final class ParseExtractor implements UrlExtractor {

    @Override
    public boolean match(String scheme) {
        return "video".equals(scheme);
    }

    @Override
    public String fetch(String url) {
        return url.substring("video://".length());
    }

    @Override
    public void stop() {
        // Nothing runs in the background for this scheme.
    }
}
