package com.valraria.android.tv.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.valraria.android.tv.App;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.impl.Callback;

import unnamed.LiveSourceManager;

/**
 * 首页启动时加载点播配置的回调。配置在后台线程加载，结果经 HomeActivityTaskRunnable 回到主线程：
 * 成功时刷新站点名并请求首页数据，失败时提示并仍请求一次（首页显示空状态）。
 */
final class HomeActivity$4 extends Callback {

    final HomeActivity activity;
    String message;

    HomeActivity$4(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        App.post(new HomeActivityTaskRunnable(this, 0));
    }

    @Override
    public void error(String msg) {
        message = msg;
        App.post(new HomeActivityTaskRunnable(this, 1));
    }

    static void handleSuccess(HomeActivity$4 callback) {
        HomeActivity activity = callback.activity;
        if (activity.isFinishing()) return;
        activity.setSiteTitle();
        activity.refreshRecommend();
        // 直播配置随启动加载：开机直播（isBoot 或 boot_live）由 LiveSourceManager 打开直播页。
        Config live = Config.live();
        if (!TextUtils.isEmpty(live.getUrl())) LiveSourceManager.loadConfig(live, new Callback() {});
    }

    static void handleError(HomeActivity$4 callback) {
        HomeActivity activity = callback.activity;
        if (activity.isFinishing()) return;
        String msg = callback.message;
        Toast.makeText(activity, msg == null || msg.isEmpty() ? "配置加载失败" : msg, Toast.LENGTH_SHORT).show();
        activity.homeContent();
    }
}
