package com.valraria.android.tv.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.databinding.ActivityCrashBinding;
import com.valraria.android.tv.ui.base.BaseActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import unnamed.CrashActivityClickListener;

/**
 * 崩溃页：重启应用、查看错误详情、复制错误信息。
 */
public class CrashActivity extends BaseActivity {

    private ActivityCrashBinding mBinding;

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivityCrashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mBinding.restart.requestFocus();
    }

    @Override
    public void initEvent() {
        mBinding.restart.setOnClickListener(new CrashActivityClickListener(this, 0));
        mBinding.details.setOnClickListener(new CrashActivityClickListener(this, 1));
        mBinding.copy.setOnClickListener(new CrashActivityClickListener(this, 1));
    }

    /**
     * 重启按钮：按崩溃时的配置重启应用（未指定重启页时回到首页），没有配置时直接关闭。
     */
    public static void handleClick(CrashActivity activity, View view) {
        CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(activity.getIntent());
        if (config == null) {
            activity.finish();
            return;
        }
        if (config.getRestartActivityClass() == null) {
            CustomActivityOnCrash.restartApplicationWithIntent(activity, new Intent(activity, HomeActivity.class), config);
        } else {
            CustomActivityOnCrash.restartApplication(activity, config);
        }
    }

    /**
     * 详情与复制按钮。
     */
    public static void handleButtonClick(CrashActivity activity, View view) {
        if (view == activity.mBinding.copy) {
            activity.copyError();
        } else {
            activity.showError();
        }
    }

    private String getErrorDetails() {
        return CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
    }

    private void showError() {
        new AlertDialog.Builder(this)
                .setTitle("错误详情")
                .setMessage(getErrorDetails())
                .setPositiveButton("关闭", null)
                .setNeutralButton("复制", (dialog, which) -> copyError())
                .show();
    }

    private void copyError() {
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) return;
        manager.setPrimaryClip(ClipData.newPlainText("错误信息", getErrorDetails()));
        Toast.makeText(this, "错误信息已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPress() {
        CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        if (config == null) finish();
        else CustomActivityOnCrash.closeApplication(this, config);
    }
}
