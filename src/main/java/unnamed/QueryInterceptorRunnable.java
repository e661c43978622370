/*
 * Runnable that, when run, hands its Room query-interceptor database and SQL string to a static
 * method on QueryInterceptorDatabase. Mode 0 calls i; any other mode calls a.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

public final class QueryInterceptorRunnable implements Runnable {
	public final int mode;
	public final QueryInterceptorDatabase database;
	public final String query;

	public QueryInterceptorRunnable(QueryInterceptorDatabase database, String query, int mode) {
		this.mode = mode;
		this.database = database;
		this.query = query;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				QueryInterceptorDatabase.i(database, query);
				break;
			default:
				QueryInterceptorDatabase.a(database, query);
				break;
		}
	}
}
