package com.valraria.android.tv.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.valraria.android.tv.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A live group: {"name":"央视","pass":"1234","channel":[...]}; a group with a pass is listed on the
 * live screen only after its pass is entered (PassDialog).
 */
public class Group {

    @SerializedName("name")
    private String name;
    @SerializedName("pass")
    private String pass;
    @SerializedName("channel")
    private List<Channel> channel;

    /** A group named by a source's text or entries, which give it no pass (pass is the source's switch, Live.isPass). */
    public static Group create(String name, boolean pass) {
        Group group = new Group();
        group.name = name;
        return group;
    }

    /**
     * Text that cannot be parsed gives an empty list.
     */
    public static List<Group> arrayFrom(String str) {
        try {
            List<Group> items = App.gson().fromJson(str, new TypeToken<List<Group>>() {}.getType());
            return items == null ? Collections.emptyList() : items;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getPass() {
        return TextUtils.isEmpty(pass) ? "" : pass;
    }

    public List<Channel> getChannel() {
        return channel == null ? channel = new ArrayList<>() : channel;
    }

    /**
     * A channel with a name already present adds its lines to that channel; otherwise it is
     * appended.
     */
    public void add(Channel item) {
        for (Channel exist : getChannel()) {
            if (exist.getName().equals(item.getName())) {
                if (exist != item) exist.getUrls().addAll(item.getUrls());
                return;
            }
        }
        getChannel().add(item);
    }

    public boolean isEmpty() {
        return getChannel().isEmpty();
    }
}
