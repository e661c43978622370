package com.valraria.android.tv.lvdou.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the admin config api; each section is a nested class whose field names are the JSON keys.
 */
public class Adm {

    public static class DataBean {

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

            public String getEncryption_prefix() {
                return encryption_prefix;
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
