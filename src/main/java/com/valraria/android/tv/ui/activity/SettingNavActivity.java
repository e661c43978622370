package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.databinding.ActivitySettingNavBinding;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.dialog.DialogRestartLayout;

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
    public void initEvent() {
        mBinding.custom.setOnClickListener(view -> startActivity(new Intent(this, SettingCustomActivity.class)));
        mBinding.player.setOnClickListener(view -> startActivity(new Intent(this, SettingPlayerActivity.class)));
    }

    /** Restarts the home after a setting that needs it. */
    public static void runTask6() {
        DialogRestartLayout.runTask0();
    }
}
