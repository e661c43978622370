package com.valraria.android.tv.lvdou.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.valraria.android.tv.App;

import java.util.List;

/**
 * Body of the admin config api; each section is a nested class whose field names are the JSON keys.
 */
public class Adm {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataBean data;

    public static Adm objectFrom(String json) {
        return App.gson().fromJson(json, Adm.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("site_config")
        private SiteConfigBean site_config;
        @SerializedName("home_config")
        private List<HomeConfigBean> home_config;
        @SerializedName("notice_list")
        private List<NoticeListBean> notice_list;
        @SerializedName("service")
        private String service;
        @SerializedName("custom_config")
        private JsonObject custom_config;

        public SiteConfigBean getSite_config() {
            return site_config;
        }

        public List<HomeConfigBean> getHome_config() {
            return home_config;
        }

        public List<NoticeListBean> getNotice_list() {
            return notice_list;
        }

        public String getService() {
            return service;
        }

        public JsonObject getCustom_config() {
            return custom_config;
        }

        public static class HomeConfigBean {
            @SerializedName("title")
            private String title;
            @SerializedName("content")
            private String content;
            @SerializedName("subtitle")
            private String subtitle;
            @SerializedName("blurbcontent")
            private String blurbcontent;
            @SerializedName("coverimage")
            private String coverimage;
            @SerializedName("parameter")
            private String parameter;
            @SerializedName("logo_text")
            private String logo_text;
            @SerializedName("logo_image")
            private String logo_image;
            @SerializedName("logo_icon")
            private String logo_icon;

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getBlurbcontent() {
                return blurbcontent;
            }

            public String getCoverimage() {
                return coverimage;
            }

            public String getParameter() {
                return parameter;
            }

            public String getLogo_text() {
                return logo_text;
            }

            public String getLogo_image() {
                return logo_image;
            }

            public String getLogo_icon() {
                return logo_icon;
            }
        }

        public static class SiteConfigBean {
            @SerializedName("encryption_prefix")
            private String encryption_prefix;
            @SerializedName("app_config")
            private AppConfigBean app_config;
            /**
             * Address of the site config (JSON) the home loads its sites from.
             */
            @SerializedName("config_url")
            private String config_url;

            public String getEncryption_prefix() {
                return encryption_prefix;
            }

            public String getConfig_url() {
                return config_url;
            }

            public AppConfigBean getApp_config() {
                return app_config;
            }

            public static class AppConfigBean {
                /**
                 * 1 is MAC mode (no login dialog); anything else is the usual login.
                 */
                @SerializedName("mac_mode")
                private int mac_mode;
                /**
                 * 1 when registering needs a captcha.
                 */
                @SerializedName("register_captcha")
                private int register_captcha;
                /**
                 * Seconds of each episode a user who is not a member may watch.
                 */
                @SerializedName("try_time")
                private int try_time;

                public int getTry_time() {
                    return try_time;
                }

                public int getMac_mode() {
                    return mac_mode;
                }

                public int getRegister_captcha() {
                    return register_captcha;
                }
            }
        }

        public static class DanmuConfigBean {
        }

        public static class NoticeListBean {
            @SerializedName("title")
            private String title;
            @SerializedName("content")
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
