/*
 * Pairs a string with the wall-clock time in milliseconds at which it was created.
 */
package unnamed;

public final class TimestampedString {
    public final long timestamp;
    public final String value;

    public TimestampedString(String value) {
        this.value = value;
        // The timestamp comes from construction, so replacing an entry with a new instance
        // restarts its age.
        this.timestamp = System.currentTimeMillis();
    }
}
