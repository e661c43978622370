package com.valraria.android.tv.ui.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.github.catvod.utils.Prefers;
import com.valraria.android.tv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import unnamed.EventMessage;
import unnamed.FileUtils;

/**
 * 所有页面的基类：onCreate 依次调用 getBinding、initView、initEvent，并注册 EventBus；页面显示时铺上所选壁纸。
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final int[] WALLPAPERS = {R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3, R.drawable.wallpaper_4, R.drawable.wallpaper_5};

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

    @Override
    protected void onResume() {
        super.onResume();
        applyWallpaper();
    }

    /** 所选壁纸（Prefers "wall"：0 为下载的图片，1…5 为默认壁纸）作为窗口背景，显示在页面内容之后。 */
    public void applyWallpaper() {
        int wall = Prefers.getInt("wall", 1);
        File file = FileUtils.getWallpaperFile(0);
        Bitmap bitmap = wall == 0 && file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        getWindow().setBackgroundDrawable(bitmap != null ? new BitmapDrawable(getResources(), bitmap) : ContextCompat.getDrawable(this, WALLPAPERS[Math.max(wall, 1) - 1]));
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
