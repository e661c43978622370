/*
 * Supplies a header map for a DataSource that never carries any entries.
 */
package unnamed;

import androidx.media3.datasource.DataSource;

import java.util.Collections;
import java.util.Map;

public abstract class DataSourceHeaders {
    /**
     * The dataSource argument is ignored. The result is always the immutable empty map, so callers
     * must not try to add headers to it.
     */
    public static Map<String, String> emptyHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
