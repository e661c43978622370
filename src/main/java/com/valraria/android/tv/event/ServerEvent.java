package com.valraria.android.tv.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted on the default EventBus when the local server receives an action from another device,
 * for example a login sent from a phone that scanned the LAN address.
 */
public class ServerEvent {

    private final Type type;
    private final String name;
    private final String text;

    public static void logon(String name, String text) {
        EventBus.getDefault().post(new ServerEvent(Type.LOGON, name, text));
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
        LOGON
    }
}
