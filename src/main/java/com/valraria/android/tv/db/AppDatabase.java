package com.valraria.android.tv.db;

import androidx.room.RoomDatabase;

// 应用数据库（历史、收藏、配置、直播等）
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;
}
