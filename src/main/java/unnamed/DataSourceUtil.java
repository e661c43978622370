/*
 * Static helper that asks the given HTTP data source factory for a new data source.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.HttpDataSource;

public abstract class DataSourceUtil {
	public static DataSource createDataSource(HttpDataSource.Factory f) {
		return f.createDataSource();
	}
}
