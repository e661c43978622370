package com.valraria.android.tv.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A device found on the local network or paired before.
 */
@Entity
public class Device {

    @PrimaryKey
    private Integer id;
    private String uuid;
    private String name;
    private String ip;
    private int type;

    public Integer getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public int getType() {
        return type;
    }
}
