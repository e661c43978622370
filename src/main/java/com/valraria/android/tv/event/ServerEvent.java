package com.valraria.android.tv.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted on the default EventBus when the local server receives an action from another device,
 * for example a login, a pushed URL or a search keyword sent from a phone that scanned the LAN address.
 */
public class ServerEvent {

    private final Type type;
    private final String name;
    private final String text;

    public static void logon(String name, String text) {
        EventBus.getDefault().post(new ServerEvent(Type.LOGON, name, text));
    }

    /** A URL pushed from another device: the current screen plays it. */
    public static void push(String url) {
        EventBus.getDefault().post(new ServerEvent(Type.PUSH, url, ""));
    }

    /** A keyword sent from another device: the current screen searches it. */
    public static void search(String word) {
        EventBus.getDefault().post(new ServerEvent(Type.SEARCH, word, ""));
    }

    public ServerEvent(Type type, String name, String text) {
        this.type = type;
        this.name = name;
        this.text = text;
    }

    public Type getType() {
        return type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public enum Type {
        LOGON, PUSH, SEARCH
    }
}
