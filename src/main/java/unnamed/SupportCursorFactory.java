/*
 * CursorFactory through which the framework builds cursors using FrameworkSQLiteDatabase helpers,
 * passing on the database, driver, edit table and query it receives. Type 0 treats the target as a
 * SupportSQLiteQuery and calls a, and any other type treats it as a Function4 and calls b.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.functions.Function4;

public final class SupportCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int type;
    /**
     * Typed Object and cast on each newCursor call, so a target that does not fit its type fails
     * only when a cursor is requested.
     */
    public final Object target;

    public SupportCursorFactory(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        switch (this.type) {
            case 0:
                return FrameworkSQLiteDatabase.a((SupportSQLiteQuery) this.target, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return FrameworkSQLiteDatabase.b((Function4) this.target, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
