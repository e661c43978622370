/*
 * Room data access for Site rows: each method casts its Object argument to Site and runs one write
 * inside a transaction on AppDatabase_Impl. setTransactionSuccessful runs only after the write
 * returns, and endTransaction in finally commits or rolls back. An exception therefore leaves no
 * partial change.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.db.AppDatabase_Impl;

public final class SiteDao extends DaoBase {
    public final AppDatabase_Impl database;
    public final DaoInsertionAdapter insertAdapter;
    public final EntityUpdateAdapter deleteAdapter;

    public SiteDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;

        this.insertAdapter = new DaoInsertionAdapter(appDatabase_Impl, 5);

        this.deleteAdapter = new EntityUpdateAdapter(appDatabase_Impl, 10);

        new EntityUpdateAdapter(appDatabase_Impl, 11);
    }

    @Override // unnamed.DaoBase
    public final Long insertSite(Object obj) {
        final Site site = (Site) obj;
        final RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The row id returned by insertAndReturnId is boxed into the Long handed back to the
            // caller.
            final Long valueOf = Long.valueOf(this.insertAdapter.insertAndReturnId(site));
            roomDatabase.setTransactionSuccessful();
            return valueOf;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // unnamed.DaoBase
    public final void saveSite(Object obj) {
        final Site site = (Site) obj;
        final RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            // The DaoBase implementation runs inside this transaction, so whatever steps it takes
            // commit or roll back as one unit.
            super.saveSite(site);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // unnamed.DaoBase
    public final void deleteSite(Object obj) {
        final Site site = (Site) obj;
        final RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The adapter built with code 10 handles the site within the open transaction.
            this.deleteAdapter.handle(site);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
