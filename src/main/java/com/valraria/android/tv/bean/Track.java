package com.valraria.android.tv.bean;

import android.database.Cursor;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.valraria.android.tv.db.AppDatabase;
import com.valraria.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import unnamed.TrackDao;

/**
 * The audio or subtitle track chosen for a play address, remembered by key (the address).
 */
@Entity
public class Track {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int type;
    private int group;
    private int track;
    private int player;
    private String key;
    private String name;
    private boolean selected;
    private boolean adaptive;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getGroup() {
        return group;
    }

    public int getTrack() {
        return track;
    }

    public int getPlayer() {
        return player;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isAdaptive() {
        return adaptive;
    }

    /** The chosen track (index track of the player's track group group) of a type for the address key. */
    public static Track create(int type, int group, int track, String key, String name) {
        Track item = new Track();
        item.type = type;
        item.group = group;
        item.track = track;
        item.key = key;
        item.name = name;
        item.selected = true;
        return item;
    }

    /** Keeps the choice; an earlier choice of the same type for the address is replaced. */
    public void save() {
        AppDatabase.instance.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Track WHERE `key` = ? AND type = ?", new Object[]{key, type});
        new TrackDao((AppDatabase_Impl) AppDatabase.instance).insert(this);
    }

    /** The tracks chosen for the address key. */
    public static List<Track> find(String key) {
        List<Track> items = new ArrayList<>();
        try (Cursor cursor = AppDatabase.instance.query("SELECT * FROM Track WHERE `key` = ?", new Object[]{key})) {
            while (cursor.moveToNext()) {
                Track item = create(cursor.getInt(cursor.getColumnIndexOrThrow("type")), cursor.getInt(cursor.getColumnIndexOrThrow("group")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("track")), key, cursor.getString(cursor.getColumnIndexOrThrow("name")));
                item.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                items.add(item);
            }
        }
        return items;
    }
}
