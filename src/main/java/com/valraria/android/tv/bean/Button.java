package com.valraria.android.tv.bean;

import android.text.TextUtils;

import com.github.catvod.utils.Prefers;

import java.util.ArrayList;
import java.util.List;

/**
 * A button entry of the home's function row: its order and whether it is shown are stored together
 * under the Prefers key "home_buttons" as "key:1,key:0,..." in the chosen order.
 */
public class Button {

    private static final String[] KEYS = {"search", "history", "keep", "live", "push", "setting"};
    private static final String[] NAMES = {"搜索", "历史", "收藏", "直播", "推送", "设置"};

    private final String key;
    private final String name;
    private boolean selected;

    public Button(String key, String name, boolean selected) {
        this.key = key;
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void toggle() {
        selected = !selected;
    }

    /** All buttons in the stored order; buttons the stored value does not name follow, shown. */
    public static List<Button> all() {
        List<Button> items = new ArrayList<>();
        String stored = Prefers.getString("home_buttons");
        for (String part : TextUtils.isEmpty(stored) ? new String[0] : stored.split(",")) {
            String[] pair = part.split(":");
            int index = indexOf(pair[0]);
            if (index >= 0 && find(items, pair[0]) == null) items.add(new Button(pair[0], NAMES[index], pair.length < 2 || "1".equals(pair[1])));
        }
        for (int i = 0; i < KEYS.length; i++) if (find(items, KEYS[i]) == null) items.add(new Button(KEYS[i], NAMES[i], true));
        return items;
    }

    /** Whether the home shows the button of this key. */
    public static boolean isShown(String key) {
        Button item = find(all(), key);
        return item == null || item.isSelected();
    }

    public static void save(List<Button> items) {
        StringBuilder text = new StringBuilder();
        for (Button item : items) text.append(text.length() > 0 ? "," : "").append(item.key).append(item.selected ? ":1" : ":0");
        Prefers.put("home_buttons", text.toString());
    }

    private static int indexOf(String key) {
        for (int i = 0; i < KEYS.length; i++) if (KEYS[i].equals(key)) return i;
        return -1;
    }

    private static Button find(List<Button> items, String key) {
        for (Button item : items) if (item.key.equals(key)) return item;
        return null;
    }
}
