package com.valraria.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.catvod.utils.Path;
import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.permissionx.guolindev.PermissionX;
import com.valraria.android.tv.App;
import com.valraria.android.tv.Updater;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.databinding.ActivitySettingBinding;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.impl.ConfigCallback;
import com.valraria.android.tv.impl.SiteCallback;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.dialog.ConfigDialog;
import com.valraria.android.tv.ui.dialog.DialogRestartLayout;
import com.valraria.android.tv.ui.dialog.DohDialog;
import com.valraria.android.tv.ui.dialog.FileChooserDialog;
import com.valraria.android.tv.ui.dialog.ProxyDialog;
import com.valraria.android.tv.ui.dialog.SiteDialog;

import java.io.File;
import java.util.List;
import java.util.Locale;

import unnamed.CallbackAdapter;
import unnamed.DispatchAdapter;
import unnamed.LiveSourceManager;
import unnamed.SettingActivityClickListener;
import unnamed.SettingLongClickListener;
import unnamed.StateHolder;
import unnamed.SwitchRunnable2;
import unnamed.ToastUtil;
import unnamed.WallpaperConfig;

/**
 * Settings page: vod and live config addresses (input, local file, history, refresh), home site
 * (the site picker with its search/change toggles; the home shows the picked site when it is back),
 * boot to live (Prefers "boot_live", read by LiveSourceManager), proxy, DoH, cache, backup of the
 * settings, the player, danmaku and custom pages, version check, about and restart.
 */
public class SettingActivity extends BaseActivity implements ConfigCallback, SiteCallback {

    private ActivitySettingBinding mBinding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mBinding.vodUrl.setText(StateHolder.state.getConfigUrl());
        mBinding.liveUrl.setText(Config.live().getUrl());
        mBinding.wallUrl.setText(Config.wall().getUrl());
        mBinding.proxyText.setText(Prefers.getString("proxy"));
        mBinding.dohText.setText(DohDialog.getName());
        mBinding.cacheText.setText(cacheSize());
        mBinding.versionText.setText(versionName(this));
    }

    @Override
    public void initEvent() {
        View[] views = {mBinding.vod, mBinding.btnRefreshVodUrl, mBinding.vodHome, mBinding.vodHistory, mBinding.live, mBinding.liveHome, mBinding.liveHistory, mBinding.proxy, mBinding.doh, mBinding.cache, mBinding.player, mBinding.danmu, mBinding.custom, mBinding.version, mBinding.backup, mBinding.chongqi};
        for (int i = 0; i < views.length; i++) views[i].setOnClickListener(new SettingActivityClickListener(this, i));
        View[] longs = {mBinding.vod, mBinding.live, mBinding.backup, mBinding.version};
        for (int i = 0; i < longs.length; i++) longs[i].setOnLongClickListener(new SettingLongClickListener(this, i));
        mBinding.about.setOnClickListener(view -> about(this));
        mBinding.wall.setOnClickListener(view -> ConfigDialog.create(this, 2).show());
        mBinding.wallDefault.setOnClickListener(view -> wallDefault(this));
        mBinding.wallRefresh.setOnClickListener(view -> wallRefresh(this));
    }

    public static void onViewClick0(SettingActivity activity, View view) {
        ConfigDialog.create(activity, 0).show();
    }

    public static void onViewClick1(SettingActivity activity, View view) {
        if (!TextUtils.isEmpty(StateHolder.state.getConfigUrl())) activity.setConfig(Config.find(StateHolder.state.getConfigUrl(), 0));
    }

    public static void onViewClick2(SettingActivity activity, View view) {
        SiteDialog.create(activity).action().show();
    }

    /** The site picked in 首页站点 becomes the home site. */
    @Override
    public void setSite(Site item) {
        StateHolder.state.setHome(item);
    }

    public static void onViewClick3(SettingActivity activity, View view) {
        history(activity, activity, 0);
    }

    public static void onViewClick4(SettingActivity activity, View view) {
        ConfigDialog.create(activity, 1).show();
    }

    public static void onViewClick5(SettingActivity activity, View view) {
        bootLive();
    }

    public static void onViewClick6(SettingActivity activity, View view) {
        history(activity, activity, 1);
    }

    public static void onViewClick7(SettingActivity activity, View view) {
        new ProxyDialog(activity, activity::initView).show();
    }

    public static void onViewClick8(SettingActivity activity, View view) {
        new DohDialog(activity, activity::initView).show();
    }

    public static void onViewClick9(SettingActivity activity, View view) {
        clearCache(activity.mBinding.cacheText);
    }

    public static void onViewClick10(SettingActivity activity, View view) {
        activity.startActivity(new Intent(activity, SettingPlayerActivity.class));
    }

    public static void onViewClick11(SettingActivity activity, View view) {
        SettingDanmuActivity.start(activity);
    }

    public static void onViewClick12(SettingActivity activity, View view) {
        activity.startActivity(new Intent(activity, SettingCustomActivity.class));
    }

    public static void onViewClick13(SettingActivity activity, View view) {
        Updater.get().force().release().start(activity);
    }

    /** Backup: the settings file is written to the device's storage once the permission is granted. */
    public static void onViewClick14(SettingActivity activity, View view) {
        PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new CallbackAdapter(activity, 0));
    }

    public static void onPermissionResult(SettingActivity activity, boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) backup();
        else ToastUtil.showToast("没有存储权限，无法备份");
    }

    public static void onViewClick15(SettingActivity activity, View view) {
        DialogRestartLayout.restartHome();
    }

    /** Long press on the vod address: a local file becomes the vod config. */
    public static boolean onPrimarySettingLongClick(SettingActivity activity, View view) {
        FileChooserDialog.create(activity, activity, 0).show();
        return true;
    }

    /** Long press on the live address: a local file becomes the live config. */
    public static boolean onSecondarySettingLongClick(SettingActivity activity, View view) {
        FileChooserDialog.create(activity, activity, 1).show();
        return true;
    }

    /** Long press on backup: the settings are restored from the backup file. */
    public static boolean onTertiarySettingLongClick(SettingActivity activity, View view) {
        restore(activity);
        return true;
    }

    public static boolean onFallbackSettingLongClick(SettingActivity activity, View view) {
        return view.performClick();
    }

    /** The used addresses of this type; the chosen one is loaded. */
    static void history(Activity activity, ConfigCallback callback, int type) {
        List<Config> items = Config.getAll(type);
        if (items.isEmpty()) {
            ToastUtil.showToast("没有历史地址");
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).getDesc();
        new MaterialAlertDialogBuilder(activity).setTitle("历史").setItems(names, (dialog, which) -> callback.setConfig(items.get(which))).show();
    }

    /** Switches starting in live TV (Prefers "boot_live"). */
    static void bootLive() {
        Prefers.put("boot_live", !Prefers.getBoolean("boot_live"));
        ToastUtil.showToast(Prefers.getBoolean("boot_live") ? "开机直播：开" : "开机直播：关");
    }

    /** 默认: the next of the default wallpapers 1…5 becomes the chosen one. */
    static void wallDefault(BaseActivity activity) {
        WallpaperConfig.refresh(Prefers.getInt("wall", 1) % 5 + 1);
        activity.applyWallpaper();
    }

    /** 刷新: the wallpaper address's image is fetched off the main thread (SwitchRunnable2 kind 2) and becomes the chosen wallpaper. */
    static void wallRefresh(BaseActivity activity) {
        App.execute(new SwitchRunnable2(new WallpaperConfig(), new Callback() {
            @Override
            public void success() {
                activity.initView();
                activity.applyWallpaper();
                ToastUtil.showToast("壁纸已更新");
            }

            @Override
            public void error(String msg) {
                ToastUtil.showToast(msg);
            }
        }, 2));
    }

    static String versionName(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    static void about(Activity activity) {
        new MaterialAlertDialogBuilder(activity).setTitle("关于").setMessage(activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + "\n版本 " + versionName(activity)).setPositiveButton("确定", null).show();
    }

    static String cacheSize() {
        return String.format(Locale.US, "%.1f MB", size(Path.cache()) / 1024f / 1024f);
    }

    private static long size(File file) {
        long size = file.isFile() ? file.length() : 0;
        for (File child : Path.list(file)) size += size(child);
        return size;
    }

    static void clearCache(TextView text) {
        for (File file : Path.list(Path.cache())) Path.clear(file);
        text.setText(cacheSize());
        ToastUtil.showToast("缓存已清除");
    }

    static File backupFile() {
        return new File(Path.tv(), "backup.json");
    }

    static void backup() {
        Prefers.backup(backupFile());
        ToastUtil.showToast("设置已备份到 " + backupFile().getAbsolutePath());
    }

    static void restore(BaseActivity activity) {
        if (!backupFile().exists()) {
            ToastUtil.showToast("没有备份");
            return;
        }
        Prefers.restore(backupFile());
        activity.initView();
        ToastUtil.showToast("设置已恢复");
    }

    /**
     * 切换到所选配置；本地文件（file 地址）先申请存储权限，无论是否授权都继续加载。
     */
    @Override
    public void setConfig(Config config) {
        if (config.getUrl().startsWith("file")) PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new DispatchAdapter(this, config, 1));
        else loadConfig(config);
    }

    public static void onPermissionResult(SettingActivity activity, Config config, boolean allGranted, List grantedList, List deniedList) {
        activity.loadConfig(config);
    }

    private void loadConfig(Config config) {
        Config current = StateHolder.state.config;
        Callback callback = new Callback() {
            @Override
            public void success() {
                ToastUtil.showToast("配置已加载");
                initView();
            }

            @Override
            public void error(String msg) {
                // The new address gave no config: the current one stays, its sites are still loaded.
                StateHolder.state.config = StateHolder.state.currentConfig = current;
                ToastUtil.showToast(msg == null || msg.isEmpty() ? "配置加载失败" : msg);
            }
        };
        config.setTime(System.currentTimeMillis());
        if (config.getType() == 2) {
            // The wallpaper address becomes the current one; 刷新 fetches its image.
            config.save();
            initView();
        } else if (config.getType() == 1) {
            LiveSourceManager.loadConfig(config, callback);
        } else {
            // Saved (parseConfig) only once its config has loaded.
            StateHolder.state.config = StateHolder.state.currentConfig = config;
            StateHolder.state.fetch(callback);
        }
    }
}
