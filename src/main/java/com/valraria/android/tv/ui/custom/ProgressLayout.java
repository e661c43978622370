package com.valraria.android.tv.ui.custom;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.valraria.android.tv.databinding.ViewEmptyBinding;
import com.valraria.android.tv.databinding.ViewProgressBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 包住一块内容，在三种状态间切换：加载中（view_progress）、无内容（view_empty）和内容本身。
 * 加载与空状态的视图第一次用到时才加入，居中显示在内容之上；切换时只改各子视图的可见性。
 */
public class ProgressLayout extends FrameLayout {

    private static final int CONTENT = 0;
    private static final int PROGRESS = 1;
    private static final int EMPTY = 2;

    // 隐藏内容前各内容子视图原来的可见性，回到内容状态时照原样恢复
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private ImageView progressView;
    private View emptyView;
    private int state = CONTENT;

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress() {
        if (progressView == null) progressView = addCentered(ViewProgressBinding.inflate(LayoutInflater.from(getContext()), this, false).getRoot());
        switchState(PROGRESS);
    }

    public void showEmpty() {
        if (emptyView == null) emptyView = addCentered(ViewEmptyBinding.inflate(LayoutInflater.from(getContext()), this, false).getRoot());
        switchState(EMPTY);
    }

    public void showContent() {
        switchState(CONTENT);
    }

    private <T extends View> T addCentered(T view) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        if (params == null) params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        view.setVisibility(GONE);
        addView(view, params);
        return view;
    }

    private void switchState(int newState) {
        if (state == CONTENT && newState != CONTENT) hideContent();
        if (state != CONTENT && newState == CONTENT) restoreContent();
        state = newState;
        if (progressView != null) {
            progressView.setVisibility(state == PROGRESS ? VISIBLE : GONE);
            // 加载图是动画（如 AnimationDrawable）时，只在显示时播放
            Drawable drawable = progressView.getDrawable();
            if (drawable instanceof Animatable) {
                if (state == PROGRESS) ((Animatable) drawable).start();
                else ((Animatable) drawable).stop();
            }
        }
        if (emptyView != null) emptyView.setVisibility(state == EMPTY ? VISIBLE : GONE);
    }

    private void hideContent() {
        contentVisibility.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == progressView || child == emptyView) continue;
            contentVisibility.put(child, child.getVisibility());
            child.setVisibility(GONE);
        }
    }

    private void restoreContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == progressView || child == emptyView) continue;
            // 隐藏期间才加入的子视图没有记录，直接显示
            Integer visibility = contentVisibility.get(child);
            child.setVisibility(visibility != null ? visibility : VISIBLE);
        }
        contentVisibility.clear();
    }
}
