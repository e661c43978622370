/*
 * Room-style data access for History rows that wraps each write in a database transaction. The
 * constructor builds statement adapters bound to the shared AppDatabase_Impl, each selected by a
 * numeric kind. insert, upsert and delete all follow the same order: begin, run the adapter or
 * parent logic, mark the transaction successful, then end it in finally. An exception therefore
 * skips the success mark, and the work is rolled back.
 */
package unnamed;

import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.db.AppDatabase_Impl;

public final class HistoryDao extends BasePlatformDao {
    public final AppDatabase_Impl database;
    public final DaoInsertionAdapter insertAdapter;
    public final EntityUpdateAdapter deleteAdapter;
    public final DeleteStatement updateAdapter;
    public final DeleteStatement clearAdapter;
    public final DeleteStatement findAdapter;
    public final DeleteStatement countAdapter;

    /**
     * Each adapter gets its behaviour from the number passed with the database, so these kind
     * codes must stay paired with the fields that use them.
     */
    public HistoryDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new DaoInsertionAdapter(appDatabase_Impl, 2);
        this.deleteAdapter = new EntityUpdateAdapter(appDatabase_Impl, 4);
        new EntityUpdateAdapter(appDatabase_Impl, 5);
        this.updateAdapter = new DeleteStatement(appDatabase_Impl, 4);
        this.clearAdapter = new DeleteStatement(appDatabase_Impl, 5);
        this.findAdapter = new DeleteStatement(appDatabase_Impl, 6);
        new DeleteStatement(appDatabase_Impl, 7);
        this.countAdapter = new DeleteStatement(appDatabase_Impl, 8);
    }

    @Override
    public final Long insert(Object o) {
        History h = (History) o;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Long lInsertAndReturnId = insertAdapter.insertAndReturnId(h);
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
