package com.valraria.android.tv.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import unnamed.DeleteStatement;

// 应用数据库（历史、收藏、配置、直播等）
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    /**
     * Runs one of the shared DELETE statements (unnamed.DeleteStatement, by its variant) with the
     * values bound in order; returns the number of rows deleted.
     */
    public static int delete(int variant, Object... args) {
        DeleteStatement statement = new DeleteStatement(instance, variant);
        SupportSQLiteStatement stmt = statement.acquire();
        try {
            SimpleSQLiteQuery.bind(stmt, args);
            return stmt.executeUpdateDelete();
        } finally {
            statement.release(stmt);
        }
    }
}
