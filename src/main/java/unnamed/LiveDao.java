/*
 * Persists live entries through the Room database and runs each insert, save and delete inside its
 * own transaction. Each write marks the transaction successful only after the adapter or
 * superclass call returns. The finally block always ends the transaction, so an exception thrown
 * before that mark rolls the write back.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.valraria.android.tv.bean.Live;
import com.valraria.android.tv.db.AppDatabase_Impl;

public final class LiveDao extends DaoBase {
    public final AppDatabase_Impl database;
    /**
     * Created with code 4 and used only by insertLive.
     */
    public final DaoInsertionAdapter insertionAdapter;
    /**
     * Created with code 8, and deleteLive passes entries to it.
     */
    public final EntityUpdateAdapter deletionAdapter;

    public LiveDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertionAdapter = new DaoInsertionAdapter(appDatabase_Impl, 4);
        this.deletionAdapter = new EntityUpdateAdapter(appDatabase_Impl, 8);
        new EntityUpdateAdapter(appDatabase_Impl, 9);
    }

    @Override
    public final Long insertLive(Object obj) {
        Live live = (Live) obj;
        RoomDatabase appDatabase_Impl = this.database;
        appDatabase_Impl.assertNotSuspendingTransaction();
        appDatabase_Impl.beginTransaction();
        try {
            // The adapter returns the new row id, which is boxed as a Long for the caller.
            Long valueOf = Long.valueOf(this.insertionAdapter.insertAndReturnId(live));
            appDatabase_Impl.setTransactionSuccessful();
            return valueOf;
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final void saveLive(Object obj) {
        Live live = (Live) obj;
        RoomDatabase appDatabase_Impl = this.database;
        appDatabase_Impl.beginTransaction();
        try {
            // The superclass's save steps share this one transaction, so they commit or roll back
            // together.
            super.saveLive(live);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }

    @Override
    public final void deleteLive(Object obj) {
        Live live = (Live) obj;
        RoomDatabase appDatabase_Impl = this.database;
        // Room throws here when this is called from inside a suspending transaction.
        appDatabase_Impl.assertNotSuspendingTransaction();
        appDatabase_Impl.beginTransaction();
        try {
            this.deletionAdapter.handle(live);
            appDatabase_Impl.setTransactionSuccessful();
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }
}
