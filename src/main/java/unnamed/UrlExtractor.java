package unnamed;

import com.valraria.android.tv.exception.ExtractException;

import java.io.IOException;

/**
 * Turns a live channel address of a special scheme into a playable address.
 */
public interface UrlExtractor {
    boolean match(String scheme);

    String fetch(String url) throws ExtractException, IOException, InterruptedException;

    void stop();
}
