package com.valraria.android.tv.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

/**
 * 一个完全透明的ScrollView，不处理左右方向键事件
 */
public class NonInterceptingScrollView extends ScrollView {
    
    public NonInterceptingScrollView(Context context) {
        super(context);
        forceTransparent();
    }
    
    public NonInterceptingScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        forceTransparent();
    }

    public NonInterceptingScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        forceTransparent();
    }
    
    /**
     * 强制设置背景完全透明，确保不会渲染出ScrollView本身
     */
    private void forceTransparent() {
        // 设置背景为完全透明
        setBackgroundColor(Color.TRANSPARENT);
        // 设置透明的ColorDrawable作为背景
        setBackground(new ColorDrawable(Color.TRANSPARENT));
        
        // 禁用ScrollView的默认绘制
        setWillNotDraw(true);
        
        // 设置过度滚动模式为不显示
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
    
    /**
     * DPAD left/right, on both down and up events, go only to the focused child, so ScrollView
     * itself does not act on them; what the child leaves unhandled goes back up the dispatch
     * chain. All other keys, including up/down, reach ScrollView as usual.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        
        // 左右方向键不交给ScrollView处理，其他按键照常分发
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || 
            keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            View child = getFocusedChild();
            return child != null && child.dispatchKeyEvent(event);
        }
        
        return super.dispatchKeyEvent(event);
    }
}
