package com.valraria.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.permissionx.guolindev.PermissionX;
import com.valraria.android.tv.Updater;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.databinding.ActivityConfigurationBinding;
import com.github.catvod.utils.Prefers;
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

import java.util.List;

import unnamed.ConfigLongClickListener;
import unnamed.ConfigurationActivityClickListener;
import unnamed.DelegateAdapter;
import unnamed.DispatchAdapter;
import unnamed.LiveSourceManager;
import unnamed.StateHolder;
import unnamed.ToastUtil;

/**
 * Configuration page: the settings page's rows (SettingActivity) without the refresh button; a
 * long press on the version runs the version check.
 */
public class ConfigurationActivity extends BaseActivity implements ConfigCallback, SiteCallback {

    private ActivityConfigurationBinding mBinding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ConfigurationActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivityConfigurationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mBinding.vodUrl.setText(StateHolder.state.getConfigUrl());
        mBinding.liveUrl.setText(Config.live().getUrl());
        mBinding.wallUrl.setText(Config.wall().getUrl());
        mBinding.proxyText.setText(Prefers.getString("proxy"));
        mBinding.dohText.setText(DohDialog.getName());
        mBinding.cacheText.setText(SettingActivity.cacheSize());
        mBinding.versionText.setText(SettingActivity.versionName(this));
    }

    @Override
    public void initEvent() {
        View[] views = {mBinding.vod, mBinding.vodHome, mBinding.vodHistory, mBinding.live, mBinding.liveHome, mBinding.liveHistory, mBinding.proxy, mBinding.doh, mBinding.cache, mBinding.player, mBinding.danmu, mBinding.custom, mBinding.backup, mBinding.chongqi};
        for (int i = 0; i < views.length; i++) views[i].setOnClickListener(new ConfigurationActivityClickListener(this, i));
        View[] longs = {mBinding.vod, mBinding.live, mBinding.backup, mBinding.version};
        for (int i = 0; i < longs.length; i++) longs[i].setOnLongClickListener(new ConfigLongClickListener(this, i));
        mBinding.about.setOnClickListener(view -> SettingActivity.about(this));
        mBinding.wall.setOnClickListener(view -> ConfigDialog.create(this, 2).show());
        mBinding.wallDefault.setOnClickListener(view -> SettingActivity.wallDefault(this));
        mBinding.wallRefresh.setOnClickListener(view -> SettingActivity.wallRefresh(this));
    }

    public static void onViewClick0(ConfigurationActivity activity, View view) {
        ConfigDialog.create(activity, 0).show();
    }

    public static void onViewClick1(ConfigurationActivity activity, View view) {
        SiteDialog.create(activity).action().show();
    }

    /** The site picked in 首页站点 becomes the home site. */
    @Override
    public void setSite(Site item) {
        StateHolder.state.setHome(item);
    }

    public static void onViewClick2(ConfigurationActivity activity, View view) {
        SettingActivity.history(activity, activity, 0);
    }

    public static void onViewClick3(ConfigurationActivity activity, View view) {
        ConfigDialog.create(activity, 1).show();
    }

    public static void onViewClick4(ConfigurationActivity activity, View view) {
        SettingActivity.bootLive();
    }

    public static void onViewClick5(ConfigurationActivity activity, View view) {
        SettingActivity.history(activity, activity, 1);
    }

    public static void onViewClick6(ConfigurationActivity activity, View view) {
        new ProxyDialog(activity, activity::initView).show();
    }

    public static void onViewClick7(ConfigurationActivity activity, View view) {
        new DohDialog(activity, activity::initView).show();
    }

    public static void onViewClick8(ConfigurationActivity activity, View view) {
        SettingActivity.clearCache(activity.mBinding.cacheText);
    }

    public static void onViewClick9(ConfigurationActivity activity, View view) {
        activity.startActivity(new Intent(activity, SettingPlayerActivity.class));
    }

    public static void onViewClick10(ConfigurationActivity activity, View view) {
        SettingDanmuActivity.start(activity);
    }

    public static void onViewClick11(ConfigurationActivity activity, View view) {
        activity.startActivity(new Intent(activity, SettingCustomActivity.class));
    }

    /** Backup: the settings file is written to the device's storage once the permission is granted. */
    public static void onViewClick12(ConfigurationActivity activity, View view) {
        PermissionX.init(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new DelegateAdapter(activity, 5));
    }

    public static void onPermissionResult(ConfigurationActivity activity, boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) SettingActivity.backup();
        else ToastUtil.showToast("没有存储权限，无法备份");
    }

    public static void onViewClick13(ConfigurationActivity activity, View view) {
        DialogRestartLayout.restartHome();
    }

    /** Long press on the vod address: a local file becomes the vod config. */
    public static boolean onPrimaryLongClick(ConfigurationActivity activity, View view) {
        FileChooserDialog.create(activity, activity, 0).show();
        return true;
    }

    /** Long press on the live address: a local file becomes the live config. */
    public static boolean onSecondaryLongClick(ConfigurationActivity activity, View view) {
        FileChooserDialog.create(activity, activity, 1).show();
        return true;
    }

    /** Long press on backup: the settings are restored from the backup file. */
    public static boolean onTertiaryLongClick(ConfigurationActivity activity, View view) {
        SettingActivity.restore(activity);
        return true;
    }

    /** Long press on the version: the version check runs. */
    public static boolean onFallbackLongClick(ConfigurationActivity activity, View view) {
        Updater.get().force().release().start(activity);
        return true;
    }

    /**
     * 切换到所选配置；本地文件（file 地址）先申请存储权限，无论是否授权都继续加载。
     */
    @Override
    public void setConfig(Config config) {
        if (config.getUrl().startsWith("file")) PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new DispatchAdapter(this, config, 2));
        else loadConfig(config);
    }

    public static void onPermissionResult(ConfigurationActivity activity, Config config, boolean allGranted, List grantedList, List deniedList) {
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
