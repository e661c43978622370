package com.valraria.android.tv.lvdou;

import com.google.gson.JsonElement;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.App;
import com.valraria.android.tv.lvdou.bean.Adm;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the vendor's home data stored in Hawk: "site_config", "home_config", "notice_list" and
 * "service" (the customer service contact). App clears these keys with its cache.
 */
public class HawkAdm {

    public static final String SITE_CONFIG = "site_config";
    public static final String HOME_CONFIG = "home_config";
    public static final String NOTICE_LIST = "notice_list";
    public static final String SERVICE = "service";

    public static Adm.DataBean.SiteConfigBean getSiteConfig() {
        return Hawk.get(SITE_CONFIG, null);
    }

    public static List<Adm.DataBean.HomeConfigBean> getHomeConfig() {
        return Hawk.get(HOME_CONFIG, new ArrayList<>());
    }

    public static List<Adm.DataBean.NoticeListBean> getNoticeList() {
        return Hawk.get(NOTICE_LIST, new ArrayList<>());
    }

    public static String getService() {
        return Hawk.get(SERVICE, "");
    }

    /**
     * Orders danmu configs by their "sort" value, smallest first.
     */
    public static int compareBySort(Adm.DataBean.DanmuConfigBean o1, Adm.DataBean.DanmuConfigBean o2) {
        return Integer.compare(sort(o1), sort(o2));
    }

    private static int sort(Adm.DataBean.DanmuConfigBean bean) {
        try {
            JsonElement sort = App.gson().toJsonTree(bean).getAsJsonObject().get("sort");
            return sort == null || sort.isJsonNull() ? 0 : sort.getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Writes a downloaded config text to its cache file.
     */
    public static void writeCache(File file, String text) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            try (FileOutputStream os = new FileOutputStream(file)) {
                os.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
