package unnamed;

import java.util.Map;

/**
 * What a play request carries besides the address: the request headers of the line and the
 * position (ms) to start from.
 */
public final class VideoTaskData {
    public final Map<String, String> headers;
    public final long position;

    public VideoTaskData(Map<String, String> headers, long position) {
        this.headers = headers;
        this.position = position;
    }
}
