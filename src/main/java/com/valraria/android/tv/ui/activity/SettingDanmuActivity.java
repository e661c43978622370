package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.databinding.ActivitySettingDanmuBinding;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.dialog.DanmuAlphaDialog;
import com.valraria.android.tv.ui.dialog.DanmuLineDialog;
import com.valraria.android.tv.ui.dialog.DanmuSizeDialog;

import unnamed.SettingDanmuClickListener;

/**
 * 弹幕设置：加载开关（Hawk "danmu_load"）、速度（"danmu_speed"，档位序号）存在 Hawk；大小、行数、透明度由各自的滑块对话框存。
 */
public class SettingDanmuActivity extends BaseActivity {

    public static final String[] SPEEDS = {"慢", "正常", "快"};

    private ActivitySettingDanmuBinding mBinding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingDanmuActivity.class));
    }

    public static boolean isLoad() {
        return Hawk.get("danmu_load", true);
    }

    public static int getSpeed() {
        return Hawk.get("danmu_speed", 1);
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivitySettingDanmuBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mBinding.danmuLoad.requestFocus();
        setText();
    }

    private void setText() {
        mBinding.danmuLoadText.setText(isLoad() ? "开" : "关");
        mBinding.danmuSizeText.setText(String.valueOf(DanmuSizeDialog.get()));
        mBinding.danmuLineText.setText(String.valueOf(DanmuLineDialog.get()));
        mBinding.danmuSpeedText.setText(SPEEDS[getSpeed()]);
        mBinding.danmuAlphaText.setText(DanmuAlphaDialog.get() + "%");
    }

    @Override
    public void initEvent() {
        View[] rows = {mBinding.danmuLoad, mBinding.danmuSize, mBinding.danmuLine, mBinding.danmuSpeed, mBinding.danmuAlpha};
        for (int i = 0; i < rows.length; i++) rows[i].setOnClickListener(new SettingDanmuClickListener(this, i));
    }

    /** The slider dialogs store their value while open; the rows show it once the screen has the focus back. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) setText();
    }

    public static void onLoadClick(SettingDanmuActivity activity, View view) {
        Hawk.put("danmu_load", !isLoad());
        activity.setText();
    }

    public static void onSizeClick(SettingDanmuActivity activity, View view) {
        DanmuSizeDialog.create(activity).show();
    }

    public static void onLineClick(SettingDanmuActivity activity, View view) {
        DanmuLineDialog.create(activity).show();
    }

    public static void onSpeedClick(SettingDanmuActivity activity, View view) {
        Hawk.put("danmu_speed", (getSpeed() + 1) % SPEEDS.length);
        activity.setText();
    }

    public static void onAlphaClick(SettingDanmuActivity activity, View view) {
        DanmuAlphaDialog.create(activity).show();
    }
}
