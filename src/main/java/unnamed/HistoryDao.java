package unnamed;

import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.db.AppDatabase_Impl;

/**
 * DAO for History. Each write runs in its own transaction, so a failure part-way rolls the write
 * back.
 */
public final class HistoryDao extends BasePlatformDao {
    public final AppDatabase_Impl database;
    public final DbInsertAdapter insertAdapter;
    public final DbUpdateAdapter deleteAdapter;
    public final DbStatement updateAdapter;
    public final DbStatement clearAdapter;
    public final DbStatement findAdapter;
    public final DbStatement countAdapter;

    public HistoryDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new DbInsertAdapter(appDatabase_Impl, 2);
        this.deleteAdapter = new DbUpdateAdapter(appDatabase_Impl, 4);
        new DbUpdateAdapter(appDatabase_Impl, 5);
        this.updateAdapter = new DbStatement(appDatabase_Impl, 4);
        this.clearAdapter = new DbStatement(appDatabase_Impl, 5);
        this.findAdapter = new DbStatement(appDatabase_Impl, 6);
        new DbStatement(appDatabase_Impl, 7);
        this.countAdapter = new DbStatement(appDatabase_Impl, 8);
    }

    @Override
    public final Long insert(Object o) {
        History h = (History) o;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id of the inserted History.
            Long lInsertAndReturnId = insertAdapter.insertAndReturnId(h);
            // Marked successful only after the insert returns. If the insert throws,
            // endTransaction in finally rolls back.
            this.database.setTransactionSuccessful();
            return lInsertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void upsert(Object o) {
        History h = (History) o;
        this.database.beginTransaction();
        try {
            // The base upsert runs inside this transaction, so all its steps commit or roll back
            // together.
            super.upsert(h);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void delete(Object o) {
        History h = (History) o;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            deleteAdapter.handle(h);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
