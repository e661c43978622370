package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LinkedHashMap that drops its eldest entry once it holds more than MAX_ENTRIES. With access
 * order on, the eldest entry is the least recently read one.
 */
public final class CacheMap extends LinkedHashMap {
    private static final int MAX_ENTRIES = 64;

    public CacheMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > MAX_ENTRIES;
    }
}
