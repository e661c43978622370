package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.databinding.ActivitySettingNavBinding;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.dialog.DialogRestartLayout;
import com.valraria.android.tv.ui.dialog.DohDialog;
import com.valraria.android.tv.ui.dialog.ProxyDialog;

import unnamed.DialogClickListener;
import unnamed.SettingNavClickListener;
import unnamed.SettingNavFocusListener;

/**
 * Settings menu of the user centre: the entries open the config page and the player, danmaku and
 * custom pages; DoH, proxy and config cache are set here; reset restores the custom options.
 */
public class SettingNavActivity extends BaseActivity {

    private ActivitySettingNavBinding mBinding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingNavActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivitySettingNavBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mBinding.proxyText.setText(Prefers.getString("proxy"));
        mBinding.dohText.setText(DohDialog.getName());
        mBinding.configCacheText.setText(Prefers.getInt("config_cache", 0) != 0 ? "开" : "关");
    }

    @Override
    public void initEvent() {
        View[] views = {mBinding.api, mBinding.player, mBinding.danmu, mBinding.custom, mBinding.doh, mBinding.proxy, mBinding.configCache, mBinding.reset};
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(new SettingNavClickListener(this, i));
            views[i].setOnFocusChangeListener(new SettingNavFocusListener(this, i < 4 ? 0 : i < 6 ? 1 : 2));
        }
    }

    public static void handleClick(SettingNavActivity activity, View view) {
        SettingActivity.start(activity);
    }

    public static void handleItemClick(SettingNavActivity activity, View view) {
        activity.startActivity(new Intent(activity, SettingPlayerActivity.class));
    }

    public static void handleOptionClick(SettingNavActivity activity, View view) {
        SettingDanmuActivity.start(activity);
    }

    public static void handleEntryClick(SettingNavActivity activity, View view) {
        activity.startActivity(new Intent(activity, SettingCustomActivity.class));
    }

    public static void handleButtonClick(SettingNavActivity activity, View view) {
        new DohDialog(activity, activity::initView).show();
    }

    public static void handleTabClick(SettingNavActivity activity, View view) {
        new ProxyDialog(activity, activity::initView).show();
    }

    /** Config cache: when on, the stored config json is used at start (Config.isCache). */
    public static void handleMenuClick(SettingNavActivity activity, View view) {
        Prefers.put("config_cache", Prefers.getInt("config_cache", 0) != 0 ? 0 : 1);
        activity.initView();
    }

    public static void handleActionClick(SettingNavActivity activity, View view) {
        new MaterialAlertDialogBuilder(activity).setTitle("恢复默认设置").setMessage("个性化设置将恢复为默认值")
                .setPositiveButton("确定", new DialogClickListener(activity, 5))
                .setNegativeButton("取消", null).show();
    }

    /** Reset's 确定: the custom options go back to their defaults. */
    public static void onDialogClick(SettingNavActivity activity, DialogInterface dialog, int which) {
        SettingCustomActivity.reset();
        activity.initView();
    }

    /** Page entries: the focused one is enlarged a little. */
    public static void handleFocusChange(SettingNavActivity activity, View view, boolean focused) {
        scale(view, focused);
    }

    /** Network rows (DoH, proxy): the focused one is enlarged a little. */
    public static void handleItemFocusChange(SettingNavActivity activity, View view, boolean focused) {
        scale(view, focused);
    }

    /** Config cache and reset: the focused one is enlarged a little. */
    public static void handleOptionFocusChange(SettingNavActivity activity, View view, boolean focused) {
        scale(view, focused);
    }

    private static void scale(View view, boolean focused) {
        view.animate().scaleX(focused ? 1.05f : 1f).scaleY(focused ? 1.05f : 1f).setDuration(150).start();
    }

    /** Restarts the home after a setting that needs it. */
    public static void restartHome() {
        DialogRestartLayout.restartHome();
    }
}
