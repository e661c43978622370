package com.valraria.android.tv.ui.activity;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.databinding.ActivitySettingCustomBinding;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.dialog.DialogRestartLayout;

/**
 * Custom settings page. The home UI row opens the home UI switch.
 */
public class SettingCustomActivity extends BaseActivity {

    private ActivitySettingCustomBinding mBinding;

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivitySettingCustomBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEvent() {
        mBinding.homeUI.setOnClickListener(view -> DialogRestartLayout.start(this));
        mBinding.weather.setOnClickListener(view -> SettingWeatherActivity.start(this));
    }

    /** A long press on a row does what its click does. */
    public static boolean onViewLongClick(SettingCustomActivity activity, View view) {
        return view.performClick();
    }

    /** Restarts the home after a setting that needs it. */
    public static void runTask5() {
        DialogRestartLayout.runTask0();
    }
}
