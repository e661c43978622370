/*
 * Writes Device rows through Room on the AppDatabase_Impl passed to the constructor. Each write
 * method casts its argument to Device and runs one adapter call between beginTransaction and
 * endTransaction. setTransactionSuccessful is reached only when that call returns, so
 * endTransaction in finally commits on success and rolls back if the call throws, after which the
 * exception propagates. The adapters are built once per DAO and shared by all calls on it.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.valraria.android.tv.bean.Device;
import com.valraria.android.tv.db.AppDatabase_Impl;

// Device 表的 DAO 实现
public final class DeviceDaoImpl extends DaoBase {
    public final AppDatabase_Impl db;
    public final DaoInsertionAdapter insertAdapter;
    public final EntityUpdateAdapter deleteAdapter;
    public final DeleteStatement updateAdapter;

    /**
     * Each adapter gets the same database plus an integer code; what the codes select is decided
     * inside the adapter classes.
     */
    public DeviceDaoImpl(AppDatabase_Impl instance) {
        this.db = instance;
        this.insertAdapter = new DaoInsertionAdapter(instance, 1);
        this.deleteAdapter = new EntityUpdateAdapter(instance, 2);
        new EntityUpdateAdapter(instance, 3);
        this.updateAdapter = new DeleteStatement(instance, 3);
    }

    @Override
    public Long insertAndReturnId(Object _entity) {
        Device device = (Device) _entity;
        RoomDatabase __db = this.db;
        // Room throws IllegalStateException here if a coroutine-based transaction is open on this
        // thread, before any transaction is started.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        Long insertAndReturnId;
        try {
            // Returns the Long row id that the adapter produced for the inserted device.
            insertAndReturnId = this.insertAdapter.insertAndReturnId(device);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public void insert(Object obj) {
        Device device = (Device) obj;
        RoomDatabase database = this.db;
        database.beginTransaction();
        try {
            // The row write goes to the DaoBase implementation but runs inside this DAO's
            // transaction.
            super.insert(device);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(Object entity) {
        Device device = (Device) entity;
        RoomDatabase __db = this.db;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            EntityUpdateAdapter entityUpdateAdapter = this.deleteAdapter;
            // handle runs the adapter's statement for this one device inside the transaction
            // opened above.
            entityUpdateAdapter.handle(device);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
