package unnamed;

import java.util.Map;

/**
 * Listener of a ParseTask (the resolved play address with its headers, or a failure) and the
 * player's position, which the danmaku timer follows (DispatchRunnable 12).
 */
public interface ParseCallback2 {
    long currentPosition();

    void onParseSuccess(Map headers, String url, String from);

    void onParseError();
}
