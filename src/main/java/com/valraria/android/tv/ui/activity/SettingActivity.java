package com.valraria.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.permissionx.guolindev.PermissionX;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.databinding.ActivitySettingBinding;
import com.github.catvod.utils.Prefers;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.impl.ConfigCallback;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.dialog.ConfigDialog;
import com.valraria.android.tv.ui.dialog.DohDialog;
import com.valraria.android.tv.ui.dialog.ProxyDialog;

import java.util.List;

import unnamed.DispatchAdapter;
import unnamed.LiveSourceManager;
import unnamed.StateHolder;
import unnamed.ToastUtil;

/**
 * Settings page. The custom and player rows open their own pages.
 */
public class SettingActivity extends BaseActivity implements ConfigCallback {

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
        mBinding.proxyText.setText(Prefers.getString("proxy"));
        mBinding.dohText.setText(DohDialog.getName());
    }

    @Override
    public void initEvent() {
        mBinding.vod.setOnClickListener(view -> ConfigDialog.create(this, 0).show());
        mBinding.proxy.setOnClickListener(view -> new ProxyDialog(this, this::initView).show());
        mBinding.doh.setOnClickListener(view -> new DohDialog(this, this::initView).show());
        mBinding.custom.setOnClickListener(view -> startActivity(new Intent(this, SettingCustomActivity.class)));
        mBinding.player.setOnClickListener(view -> startActivity(new Intent(this, SettingPlayerActivity.class)));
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
        Callback callback = new Callback() {
            @Override
            public void success() {
                ToastUtil.showToast("配置已加载");
                initView();
            }

            @Override
            public void error(String msg) {
                ToastUtil.showToast(msg == null || msg.isEmpty() ? "配置加载失败" : msg);
            }
        };
        if (config.getType() == 1) {
            LiveSourceManager.loadConfig(config, callback);
        } else {
            StateHolder.state.config = StateHolder.state.currentConfig = config.save();
            StateHolder.state.fetch(callback);
        }
    }
}
