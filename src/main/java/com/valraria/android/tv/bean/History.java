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
 * A watch history row. key is "siteKey@@@vodId@@@cid"; cid is the id of the vod config it belongs
 * to.
 */
@Entity
public class History {

    private static final String SYMBOL = "@@@";

    @NonNull
    @PrimaryKey
    private String key = "";
    private String vodPic;
    private String vodName;
    private String vodFlag;
    private String vodRemarks;
    private String episodeUrl;
    private boolean revSort;
    private boolean revPlay;
    private long createTime;
    private int opening;
    private int ending;
    private long position;
    private long duration;
    private float speed;
    private int player;
    private int scale;
    private int cid;

    /**
     * History of the current vod config, newest first.
     */
    public static List<History> get() {
        return find("SELECT * FROM History WHERE cid = ? ORDER BY createTime DESC", StateHolder.state.getConfig().getId());
    }

    /**
     * Merges rows synced from another device: per vod name only the newer row is kept, moved under
     * the current config.
     */
    public static void processList(List<History> targets) {
        int cid = StateHolder.state.getConfig().getId();
        for (History target : targets) {
            boolean newer = true;
            List<History> items = find("SELECT * FROM History WHERE cid = ? AND vodName = ?", cid, target.getVodName());
            for (History item : items) {
                if (item.createTime >= target.createTime) newer = false;
            }
            if (!newer) continue;
            for (History item : items) {
                AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM History WHERE `key` = ?", new Object[]{item.key});
            }
            String[] parts = target.key.split(SYMBOL);
            target.key = parts[0] + SYMBOL + (parts.length > 1 ? parts[1] : "") + SYMBOL + cid;
            target.cid = cid;
            new DaoInsertionAdapter(AppDatabase.instance, 2).insert(target);
        }
    }

    /**
     * The entry of key ("siteKey@@@vodId@@@cid"), or null.
     */
    public static History find(String key) {
        List<History> items = find("SELECT * FROM History WHERE `key` = ?", key);
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * Saves where a vod is being played: its line, episode and position, as the newest entry.
     */
    public static void save(String key, int cid, String vodName, String vodPic, String vodFlag, String vodRemarks, String episodeUrl, long position, long duration) {
        History item = find(key);
        if (item == null) {
            item = new History();
            item.speed = 1;
        }
        item.key = key;
        item.cid = cid;
        item.vodName = vodName;
        item.vodPic = vodPic;
        item.vodFlag = vodFlag;
        item.vodRemarks = vodRemarks;
        item.episodeUrl = episodeUrl;
        item.position = position;
        item.duration = duration;
        item.createTime = System.currentTimeMillis();
        AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM History WHERE `key` = ?", new Object[]{key});
        new DaoInsertionAdapter(AppDatabase.instance, 2).insert(item);
    }

    /**
     * Deletes this entry from the history of its config.
     */
    public void delete() {
        AppDatabase.delete(4, cid, key);
    }

    /**
     * Deletes the whole history of the current vod config.
     */
    public static void clear() {
        AppDatabase.delete(5, StateHolder.state.getConfig().getId());
    }

    private static List<History> find(String sql, Object... args) {
        List<History> items = new ArrayList<>();
        Cursor cursor = AppDatabase.instance.query(sql, args);
        try {
            while (cursor.moveToNext()) {
                History item = new History();
                item.key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
                item.vodPic = cursor.getString(cursor.getColumnIndexOrThrow("vodPic"));
                item.vodName = cursor.getString(cursor.getColumnIndexOrThrow("vodName"));
                item.vodFlag = cursor.getString(cursor.getColumnIndexOrThrow("vodFlag"));
                item.vodRemarks = cursor.getString(cursor.getColumnIndexOrThrow("vodRemarks"));
                item.episodeUrl = cursor.getString(cursor.getColumnIndexOrThrow("episodeUrl"));
                item.revSort = cursor.getInt(cursor.getColumnIndexOrThrow("revSort")) == 1;
                item.revPlay = cursor.getInt(cursor.getColumnIndexOrThrow("revPlay")) == 1;
                item.createTime = cursor.getLong(cursor.getColumnIndexOrThrow("createTime"));
                item.opening = cursor.getInt(cursor.getColumnIndexOrThrow("opening"));
                item.ending = cursor.getInt(cursor.getColumnIndexOrThrow("ending"));
                item.position = cursor.getLong(cursor.getColumnIndexOrThrow("position"));
                item.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                item.speed = cursor.getFloat(cursor.getColumnIndexOrThrow("speed"));
                item.player = cursor.getInt(cursor.getColumnIndexOrThrow("player"));
                item.scale = cursor.getInt(cursor.getColumnIndexOrThrow("scale"));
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

    public String getVodPic() {
        return vodPic;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodFlag() {
        return vodFlag;
    }

    public String getVodRemarks() {
        return vodRemarks;
    }

    public String getEpisodeUrl() {
        return episodeUrl;
    }

    public boolean isRevSort() {
        return revSort;
    }

    public boolean isRevPlay() {
        return revPlay;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getOpening() {
        return opening;
    }

    public int getEnding() {
        return ending;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public float getSpeed() {
        return speed;
    }

    public int getPlayer() {
        return player;
    }

    public int getScale() {
        return scale;
    }

    public int getCid() {
        return cid;
    }
}
