/*
 * A process-wide, synchronized record of recent string results keyed by request, plus a set of
 * keys whose requests are in flight. All four methods lock the class, so the cache and the pending
 * set change together.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashSet;

public abstract class RecentRequestTracker {
    /**
     * Holds TimestampedString values. isCached reads them; nothing here removes expired entries.
     */
    public static final CacheMap cache = new CacheMap(16, 0.75f, true);
    public static final HashSet pendingKeys = new HashSet();

    public static synchronized boolean isCached(String key) {
        TimestampedString ts = (TimestampedString) cache.get(key);
        // An entry counts as fresh for under 300000 ms (five minutes). One stored at time t is
        // cached at t + 299999 but not at t + 300000.
        return ts != null && System.currentTimeMillis() - ts.timestamp < 300000L;
    }

    public static synchronized boolean addPending(String key) {
        // Returns false when the key is already pending, so a caller can skip starting a duplicate
        // request.
        return pendingKeys.add(key);
    }

    public static synchronized void put(String key, String value) {
        // Null, empty or over-long values are dropped, and the check allows at most 3145728
        // characters (3 × 1024 × 1024). A dropped value leaves any earlier entry and its timestamp
        // in place.
        if (TextUtils.isEmpty(value) || value.length() > 3145728) return;
        cache.put(key, new TimestampedString(value));
    }

    public static synchronized void removePending(String key) {
        pendingKeys.remove(key);
    }
}
