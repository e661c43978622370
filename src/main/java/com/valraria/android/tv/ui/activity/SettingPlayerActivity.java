package com.valraria.android.tv.ui.activity;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.databinding.ActivitySettingPlayerBinding;
import com.valraria.android.tv.ui.base.BaseActivity;

/**
 * Player settings page.
 */
public class SettingPlayerActivity extends BaseActivity {

    private ActivitySettingPlayerBinding mBinding;

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivitySettingPlayerBinding.inflate(getLayoutInflater());
    }

    /** A long press on a row does what its click does. */
    public static boolean onViewLongClick(SettingPlayerActivity activity, View view) {
        return view.performClick();
    }
}
