package com.valraria.android.tv.bean;

import com.google.gson.annotations.SerializedName;
import com.valraria.android.tv.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One day of a channel's programme guide:
 * {"date":"2024-01-01","epg_data":[{"title":"新闻","start":"08:00","end":"09:00"}]}.
 */
public class Epg {

    @SerializedName("key")
    private String key;
    @SerializedName("date")
    private String date;
    @SerializedName("epg_data")
    private List<Data> list;

    /**
     * format parses date and time joined ("2024-01-0108:00") into each programme's start and end.
     * Text that cannot be parsed gives an empty guide holding only the key.
     */
    public static Epg objectFrom(String str, String key, SimpleDateFormat format) {
        Epg epg;
        try {
            epg = App.gson().fromJson(str, Epg.class);
        } catch (Exception e) {
            epg = null;
        }
        if (epg == null) epg = new Epg();
        epg.key = key;
        if (epg.list == null) epg.list = new ArrayList<>();
        for (Data item : epg.list) {
            try {
                item.startTime = format.parse(epg.date + item.start).getTime();
                item.endTime = format.parse(epg.date + item.end).getTime();
            } catch (Exception ignored) {
            }
        }
        return epg;
    }

    public String getKey() {
        return key;
    }

    /**
     * The programme on air at time (ms), or null.
     */
    public Data find(long time) {
        if (list == null) return null;
        for (Data item : list) if (item.startTime <= time && time < item.endTime) return item;
        return null;
    }

    public static class Data {
        @SerializedName("title")
        private String title;
        @SerializedName("start")
        private String start;
        @SerializedName("end")
        private String end;
        private transient long startTime;
        private transient long endTime;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getStart() {
            return start == null ? "" : start;
        }

        public String getEnd() {
            return end == null ? "" : end;
        }
    }
}
