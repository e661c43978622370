package com.valraria.android.tv.bean;

import android.text.TextUtils;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One play line (an entry of vod_play_from) and its episodes; in XML a dd element with a flag
 * attribute and the episode text.
 */
@Root(name = "dd", strict = false)
public class Flag {

    @Attribute(name = "flag", required = false)
    private String flag;

    /**
     * Raw episode text: "第1集$url1#第2集$url2".
     */
    @Text(required = false)
    private String urls;

    private List<Episode> episodes;

    public Flag() {
    }

    public Flag(String flag) {
        this.flag = flag;
    }

    /**
     * A list of one line holding one episode, used for pushed addresses.
     */
    public static List<Flag> create(String flag, String name, String url) {
        Flag item = new Flag(flag);
        item.getEpisodes().add(Episode.create(name, url));
        return new ArrayList<>(Collections.singletonList(item));
    }

    public String getFlag() {
        return flag;
    }

    public String getUrls() {
        return urls;
    }

    /**
     * A mutable list: resolving thunder links removes and appends episodes while walking it.
     */
    public List<Episode> getEpisodes() {
        return episodes == null ? episodes = new ArrayList<>() : episodes;
    }

    /**
     * Splits "name$url#name$url" into episodes; an entry without a name is named by its number.
     */
    public void createEpisode(String data) {
        if (TextUtils.isEmpty(data)) return;
        String[] items = data.contains("#") ? data.split("#") : new String[]{data};
        for (int i = 0; i < items.length; i++) {
            String item = items[i].trim();
            if (item.isEmpty()) continue;
            String[] split = item.split("\\$", 2);
            if (split.length > 1) getEpisodes().add(Episode.create(split[0].trim(), split[1].trim()));
            else getEpisodes().add(Episode.create("第" + (i + 1) + "集", split[0].trim()));
        }
    }
}
