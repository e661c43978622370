package unnamed;

import java.util.Map;

/**
 * Listener of a ParseTask: the resolved play address with its headers, or a failure.
 */
public interface ParseCallback2 {
    void onParseSuccess(Map headers, String url, String from);

    void onParseError();
}
