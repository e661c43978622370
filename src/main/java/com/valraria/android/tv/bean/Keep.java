package com.valraria.android.tv.bean;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.valraria.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import unnamed.DaoInsertionAdapter;
import unnamed.StateHolder;

/**
 * A favourite. key is "siteKey@@@vodId@@@cid"; type 0 is vod, 1 live; cid is the id of the config
 * it belongs to.
 */
@Entity
public class Keep {

    private static final String SYMBOL = "@@@";

    @NonNull
    @PrimaryKey
    private String key = "";
    private String siteName;
    private String vodName;
    private String vodPic;
    private long createTime;
    private int type;
    private int cid;

    /**
     * Vod favourites of the current config, newest first.
     */
    public static List<Keep> getVod() {
        return find("SELECT * FROM Keep WHERE type = 0 AND cid = ? ORDER BY createTime DESC", StateHolder.state.getConfig().getId());
    }

    /**
     * Saves favourites synced from another device. configs are that device's configs: each
     * favourite finds its config by cid and is moved under the local config of the same address and
     * type (created when missing).
     */
    public static void sync(List<Config> configs, List<Keep> targets) {
        for (Keep target : targets) {
            for (Config config : configs) {
                if (target.cid != config.getId()) continue;
                int cid = Config.find(config.getUrl(), config.getName(), config.getType()).getId();
                String[] parts = target.key.split(SYMBOL);
                target.key = parts[0] + SYMBOL + (parts.length > 1 ? parts[1] : "") + SYMBOL + cid;
                target.cid = cid;
                AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Keep WHERE `key` = ?", new Object[]{target.key});
                new DaoInsertionAdapter(AppDatabase.instance, 3).insert(target);
                break;
            }
        }
    }

    /**
     * The favourite of key ("siteKey@@@vodId@@@cid"), or null.
     */
    public static Keep find(String key) {
        List<Keep> items = find("SELECT * FROM Keep WHERE `key` = ?", key);
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * Keeps a vod as the newest favourite of config cid.
     */
    public static void save(String key, int cid, String siteName, String vodName, String vodPic) {
        Keep item = new Keep();
        item.key = key;
        item.cid = cid;
        item.siteName = siteName;
        item.vodName = vodName;
        item.vodPic = vodPic;
        item.createTime = System.currentTimeMillis();
        new DaoInsertionAdapter(AppDatabase.instance, 3).insert(item);
    }

    /**
     * Deletes this vod favourite of its config.
     */
    public void delete() {
        AppDatabase.delete(10, cid, key);
    }

    /**
     * Deletes every vod favourite of the current config.
     */
    public static void clear() {
        AppDatabase.delete(11, StateHolder.state.getConfig().getId());
    }

    private static List<Keep> find(String sql, Object... args) {
        List<Keep> items = new ArrayList<>();
        Cursor cursor = AppDatabase.instance.query(sql, args);
        try {
            while (cursor.moveToNext()) {
                Keep item = new Keep();
                item.key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
                item.siteName = cursor.getString(cursor.getColumnIndexOrThrow("siteName"));
                item.vodName = cursor.getString(cursor.getColumnIndexOrThrow("vodName"));
                item.vodPic = cursor.getString(cursor.getColumnIndexOrThrow("vodPic"));
                item.createTime = cursor.getLong(cursor.getColumnIndexOrThrow("createTime"));
                item.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                item.cid = cursor.getInt(cursor.getColumnIndexOrThrow("cid"));
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    public String getKey() {
        return key;
    }

    public String getSiteKey() {
        return key.split(SYMBOL)[0];
    }

    public String getVodId() {
        String[] parts = key.split(SYMBOL);
        return parts.length > 1 ? parts[1] : "";
    }

    public String getSiteName() {
        return siteName;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public int getCid() {
        return cid;
    }
}
