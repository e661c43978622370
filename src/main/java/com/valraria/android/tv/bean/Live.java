package com.valraria.android.tv.bean;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.valraria.android.tv.App;
import com.valraria.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A live source. Table Live keeps only name, boot (start at boot) and pass (show locked groups);
 * the other fields come from the config JSON. type: 0 txt/m3u text, 1 JSON of groups, 2 JSON of
 * live entries.
 */
@Entity
public class Live {

    @NonNull
    @PrimaryKey
    @SerializedName("name")
    private String name = "";

    @SerializedName("boot")
    private boolean boot;

    @SerializedName("pass")
    private boolean pass;

    @Ignore
    @SerializedName("url")
    private String url;

    @Ignore
    @SerializedName("type")
    private int type;

    @Ignore
    @SerializedName("group")
    private String group;

    @Ignore
    @SerializedName("epg")
    private String epg;

    @Ignore
    @SerializedName("jar")
    private String jar;

    @Ignore
    @SerializedName("header")
    private JsonElement header;

    @Ignore
    @SerializedName("groups")
    private List<Group> groups;

    @Ignore
    @SerializedName("channels")
    private List<Channel> channels;

    @Ignore
    private transient boolean activated;

    public Live() {
    }

    /**
     * A source that is only an address (the config address is itself a channel list); the name is
     * the address.
     */
    @Ignore
    public Live(String url) {
        this.url = url;
        this.name = url == null ? "" : url;
    }

    public static Live objectFrom(JsonElement element) {
        Live live = App.gson().fromJson(element, Live.class);
        return live == null ? new Live() : live;
    }

    /**
     * Text that cannot be parsed gives an empty list.
     */
    public static List<Live> arrayFrom(String str) {
        try {
            List<Live> items = App.gson().fromJson(str, new TypeToken<List<Live>>() {}.getType());
            return items == null ? Collections.emptyList() : items;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public boolean isBoot() {
        return boot;
    }

    public boolean isPass() {
        return pass;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public int getType() {
        return type;
    }

    public String getGroup() {
        return TextUtils.isEmpty(group) ? "" : group;
    }

    /**
     * Guide address with {name} and {date} placeholders (the channel's name, yyyy-MM-dd); "" when
     * the source has no guide.
     */
    public String getEpg() {
        return TextUtils.isEmpty(epg) ? "" : epg;
    }

    public void setBoot(boolean boot) {
        this.boot = boot;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public String getJar() {
        return TextUtils.isEmpty(jar) ? "" : jar;
    }

    public JsonElement getHeader() {
        return header;
    }

    public List<Group> getGroups() {
        return groups == null ? groups = new ArrayList<>() : groups;
    }

    public List<Channel> getChannels() {
        return channels == null ? channels = new ArrayList<>() : channels;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    /**
     * Only the source named like item is activated.
     */
    public void setActivated(Live item) {
        this.activated = item.equals(this);
    }

    /**
     * Returns the group of the same name; when there is none, item is added and returned.
     */
    public Group find(Group item) {
        for (Group group : getGroups()) {
            if (group.getName().equals(item.getName())) return group;
        }
        getGroups().add(item);
        return item;
    }

    /**
     * A source without a name is named by its address, so it can be stored by name.
     */
    public Live check() {
        if (TextUtils.isEmpty(name)) name = getUrl();
        return this;
    }

    /**
     * Reads back boot and pass stored for this name.
     */
    public Live sync() {
        Cursor cursor = AppDatabase.instance.query("SELECT * FROM Live WHERE name = ?", new Object[]{getName()});
        try {
            if (cursor.moveToFirst()) {
                boot = cursor.getInt(cursor.getColumnIndexOrThrow("boot")) == 1;
                pass = cursor.getInt(cursor.getColumnIndexOrThrow("pass")) == 1;
            }
        } finally {
            cursor.close();
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Live)) return false;
        return getName().equals(((Live) obj).getName());
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }
}
