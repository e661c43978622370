package com.valraria.android.tv.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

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
}
