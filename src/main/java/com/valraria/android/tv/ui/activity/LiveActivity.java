package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.databinding.ActivityLiveBinding;
import com.valraria.android.tv.ui.base.BaseActivity;

import unnamed.ToastUtil;

/**
 * Live TV page (groups, channels and the player).
 */
public class LiveActivity extends BaseActivity {

    private ActivityLiveBinding mBinding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    /** Shows a message of the live source (e.g. a load error) while the page is open. */
    public static void h(LiveActivity activity, String msg) {
        if (!activity.isFinishing() && !TextUtils.isEmpty(msg)) ToastUtil.showToast(msg);
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivityLiveBinding.inflate(getLayoutInflater());
    }
}
