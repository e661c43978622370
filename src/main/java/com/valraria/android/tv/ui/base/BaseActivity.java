package com.valraria.android.tv.ui.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventMessage;

/**
 * 所有页面的基类：onCreate 依次调用 getBinding、initView、initEvent，并注册 EventBus。
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract ViewBinding getBinding();

    public void initView() {
    }

    public void initEvent() {
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        EventBus.getDefault().register(this);
        initView();
        initEvent();
    }

    /**
     * 返回键的处理，默认关闭页面；子类覆盖它来先收起自己的浮层。
     */
    public void onBackPress() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackPress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(EventMessage event) {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
