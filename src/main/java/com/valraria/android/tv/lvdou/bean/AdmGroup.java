package com.valraria.android.tv.lvdou.bean;

import com.google.gson.annotations.SerializedName;
import com.valraria.android.tv.App;

import java.util.List;

/**
 * Body of the membership package api:
 * {"code":1,"data":[{"id":1,"name":"月卡","price":"30","days":30,"intro":""}]}.
 */
public class AdmGroup {

    @SerializedName("data")
    private List<DataBean> data;

    /**
     * Returns null when the text cannot be parsed.
     */
    public static AdmGroup objectFrom(String str) {
        try {
            return App.gson().fromJson(str, AdmGroup.class);
        } catch (Exception e) {
            return null;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("price")
        private String price;
        @SerializedName("days")
        private int days;
        @SerializedName("intro")
        private String intro;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getDays() {
            return days;
        }

        public String getIntro() {
            return intro;
        }
    }
}
