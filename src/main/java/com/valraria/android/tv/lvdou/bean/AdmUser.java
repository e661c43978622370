package com.valraria.android.tv.lvdou.bean;

import com.google.gson.annotations.SerializedName;
import com.valraria.android.tv.App;

/**
 * Body of the login, register and token apis: {"code":1,"msg":"","data":{"userinfo":{...}}}.
 */
public class AdmUser {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataBean data;

    /**
     * Returns null for text that cannot be parsed (empty, not JSON).
     */
    public static AdmUser objectFromData(String str) {
        try {
            return App.gson().fromJson(str, AdmUser.class);
        } catch (Exception e) {
            return null;
        }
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
        @SerializedName("userinfo")
        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public static class UserinfoBean {
            @SerializedName("id")
            private int id;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("money")
            private String money;
            /**
             * VIP end time in seconds; 88888888 means a lifetime VIP.
             */
            @SerializedName("vipendtime")
            private long vipendtime;
            @SerializedName("token")
            private String token;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMoney() {
                return money;
            }

            public long getVipendtime() {
                return vipendtime;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }
    }
}
