package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.github.catvod.utils.Prefers;
import com.valraria.android.tv.databinding.ActivitySettingNavBinding;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.dialog.DialogRestartLayout;
import com.valraria.android.tv.ui.dialog.DohDialog;
import com.valraria.android.tv.ui.dialog.ProxyDialog;

/**
 * Settings menu of the user centre. The custom and player rows open their own pages.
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
    }

    @Override
    public void initEvent() {
        mBinding.proxy.setOnClickListener(view -> new ProxyDialog(this, this::initView).show());
        mBinding.doh.setOnClickListener(view -> new DohDialog(this, this::initView).show());
        mBinding.custom.setOnClickListener(view -> startActivity(new Intent(this, SettingCustomActivity.class)));
        mBinding.player.setOnClickListener(view -> startActivity(new Intent(this, SettingPlayerActivity.class)));
    }

    /** Restarts the home after a setting that needs it. */
    public static void runTask6() {
        DialogRestartLayout.runTask0();
    }
}
