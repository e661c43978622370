package unnamed;

public final class TimestampedString {
    public final long timestamp;
    public final String url;

    /**
     * The timestamp is wall-clock milliseconds taken at construction, and cache age is measured
     * from it.
     */
    public TimestampedString(String url) {
        this.url = url;
        this.timestamp = System.currentTimeMillis();
    }
}
