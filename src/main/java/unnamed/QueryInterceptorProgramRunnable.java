/*
 * Runnable holding a Room query-interceptor database, a query and its program. When run, it passes
 * all three to one of two static methods on QueryInterceptorDatabase, chosen by mode.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryInterceptorProgramRunnable implements Runnable {
	public final int mode;
	public final QueryInterceptorDatabase database;
	public final SupportSQLiteQuery query;
	public final QueryInterceptorProgram program;

	public QueryInterceptorProgramRunnable(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram program, int mode) {
		this.mode = mode;
		this.database = database;
		this.query = query;
		this.program = program;
	}

	@Override
	public final void run() {
		// Mode 0 calls k. Every other value, not only 1, calls l, with the same three arguments.
		switch (mode) {
			case 0: {
				QueryInterceptorProgram program = this.program;
				QueryInterceptorDatabase.k(database, query, program);
				break;
			}
			default: {
				QueryInterceptorProgram program = this.program;
				QueryInterceptorDatabase.l(database, query, program);
				break;
			}
		}
	}
}
