package com.valraria.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.ActionDispatcher;
import unnamed.ClickDispatcher;

/**
 * 首页顶栏的站点标题：点击（确认键）调用 Listener.showDialog 打开站点选择；
 * 按上键调用 Listener.onRefresh 刷新首页，之后 3 秒内不再响应上键刷新。
 */
public class CustomTitleView extends AppCompatTextView {

    private static final long COOL_DOWN_MS = 3000;

    private Listener listener;
    private boolean coolDown;

    public CustomTitleView(Context context) {
        super(context);
    }

    public CustomTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        setOnClickListener(new ClickDispatcher(listener, 1));
    }

    public static void handleClick(Listener listener, View view) {
        listener.showDialog();
    }

    /**
     * 刷新后延迟投递：冷却结束，上键可以再次刷新。
     */
    public static void runPosted(CustomTitleView view) {
        view.coolDown = false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 冷却期间上键照常交给系统（移动焦点）
        if (listener != null && !coolDown && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            if (event.getAction() == KeyEvent.ACTION_UP) refresh();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void refresh() {
        coolDown = true;
        postDelayed(new ActionDispatcher(this, 15), COOL_DOWN_MS);
        listener.onRefresh();
    }

    public interface Listener {

        void showDialog();

        void onRefresh();
    }
}
