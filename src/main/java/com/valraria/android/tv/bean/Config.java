package com.valraria.android.tv.bean;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.github.catvod.utils.Prefers;

import com.valraria.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaoInsertionAdapter;
import unnamed.EntityUpdateAdapter;

/**
 * A config address that was used. type: 0 vod, 1 live, 2 wallpaper; time is the last use, home the
 * name of the site or live source chosen last.
 */
@Entity
public class Config {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int type;
    private long time;
    private String url;
    private String json;
    private String name;
    private String logo;
    private String home;
    private String parse;

    /**
     * The live config used last; when there is none, a row with an empty address is created.
     */
    public static Config live() {
        return last(1);
    }

    /** The wallpaper config used last (type 2), as live() does for type 1. */
    public static Config wall() {
        return last(2);
    }

    private static Config last(int type) {
        Config item = findOne("SELECT * FROM Config WHERE type = ? ORDER BY time DESC LIMIT 1", type);
        return item == null ? create(type, "", "") : item;
    }

    /**
     * Finds the row of this address and type and takes the depot's name; creates the row when there
     * is none.
     */
    public static Config find(Depot depot, int type) {
        return find(depot.getUrl(), depot.getName(), type);
    }

    /**
     * Finds the row of this address and type, or creates it with an empty name. Type 2 is the
     * wallpaper config.
     */
    public static Config find(String url, int type) {
        return find(url, "", type);
    }

    static Config find(String url, String name, int type) {
        Config item = findOne("SELECT * FROM Config WHERE url = ? AND type = ?", url, type);
        if (item == null) return create(type, url, name);
        if (!TextUtils.isEmpty(name)) item.name = name;
        return item;
    }

    /** The used addresses of this type, the last used first. */
    public static List<Config> getAll(int type) {
        List<Config> items = new ArrayList<>();
        Cursor cursor = AppDatabase.instance.query("SELECT url FROM Config WHERE type = ? AND url != '' ORDER BY time DESC", new Object[]{type});
        try {
            while (cursor.moveToNext()) items.add(find(cursor.getString(0), type));
        } finally {
            cursor.close();
        }
        return items;
    }

    public static void delete(String url) {
        AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Config WHERE url = ?", new Object[]{url});
    }

    private static Config create(int type, String url, String name) {
        Config item = new Config();
        item.type = type;
        item.url = url;
        item.name = name;
        item.time = System.currentTimeMillis();
        item.id = (int) new DaoInsertionAdapter(AppDatabase.instance, 0).insertAndReturnId(item);
        return item;
    }

    private static Config findOne(String sql, Object... args) {
        Cursor cursor = AppDatabase.instance.query(sql, args);
        try {
            if (!cursor.moveToFirst()) return null;
            Config item = new Config();
            item.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            item.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
            item.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
            item.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
            item.json = cursor.getString(cursor.getColumnIndexOrThrow("json"));
            item.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            item.logo = cursor.getString(cursor.getColumnIndexOrThrow("logo"));
            item.home = cursor.getString(cursor.getColumnIndexOrThrow("home"));
            item.parse = cursor.getString(cursor.getColumnIndexOrThrow("parse"));
            return item;
        } finally {
            cursor.close();
        }
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * True when the config cache setting (Prefers key config_cache) is not 0: the stored json is
     * then used at start instead of fetching the address.
     */
    public boolean isCache() {
        return Prefers.getInt("config_cache", 0) != 0;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getHome() {
        return home;
    }

    public Config home(String home) {
        this.home = home;
        return this;
    }

    public String getParse() {
        return parse;
    }

    /**
     * Text for display: the name, else the address, else "".
     */
    public String getDesc() {
        if (!TextUtils.isEmpty(name)) return name;
        if (!TextUtils.isEmpty(url)) return url;
        return "";
    }

    /**
     * A new row (id 0) is inserted and gets its id; an existing row is updated whole.
     */
    public Config save() {
        if (id == 0) id = (int) new DaoInsertionAdapter(AppDatabase.instance, 0).insertAndReturnId(this);
        else new EntityUpdateAdapter(AppDatabase.instance, 0).handle(this);
        return this;
    }

    public Config update() {
        return save();
    }
}
