/*
 * Single-line text view that scrolls its content as an endlessly repeating marquee. The marquee
 * runs only while the view is selected, and it reports itself as focused and passes true for every
 * focus change. Attach, detach, visibility and text changes start or stop scrolling through
 * startScrolling and stopScrolling. Those two methods share the isScrolling flag, so repeated
 * calls do nothing.
 */
package com.valraria.android.tv.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    private boolean isScrolling = false;
    private int scrollVelocity = 3; // 滚动速度
    private int pauseTime = 1500; // 暂停时间
    
    public MarqueeTextView(Context context) {
        super(context);
        init();
    }
    
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init() {
        // 设置滚动相关属性
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1); // 无限循环
        setHorizontallyScrolling(true);
        // Selection is what lets the built-in marquee run, together with the always-true focus
        // overrides below.
        setSelected(true); // 自动开始滚动
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 当视图附加到窗口时开始滚动
        if (getVisibility() == VISIBLE) {
            startScrolling();
        }
    }
    
    @Override
    public void onDetachedFromWindow() {
        // 当视图从窗口分离时停止滚动
        stopScrolling();
        super.onDetachedFromWindow();
    }
    
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startScrolling();
        } else {
            stopScrolling();
        }
    }
    
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // 只有当文本真正变化时才重置滚动
        CharSequence oldText = getText();
        // Texts are compared by their string content, and null new text counts as empty.
        boolean textChanged = (oldText == null && text != null) || 
                             (oldText != null && !oldText.toString().equals(text != null ? text.toString() : ""));
        
        super.setText(text, type);
        
        // Stopping then starting clears and sets selection again, which restarts the marquee for
        // the new text.
        if (textChanged && getVisibility() == VISIBLE) {
            // 文本变化时，重新开始滚动
            stopScrolling();
            startScrolling();
        }
    }
    
    /**
     * Skipped while isScrolling is already true, so repeated calls do not reset the animation.
     */
    public void startScrolling() {
        if (!isScrolling) {
            isScrolling = true;
            setSelected(true);
            invalidate();
        }
    }
    
    /**
     * Clearing selection halts the marquee; the flag lets a later startScrolling take effect.
     */
    public void stopScrolling() {
        if (isScrolling) {
            isScrolling = false;
            setSelected(false);
        }
    }
    
    public void setScrollVelocity(int velocity) {
        if (velocity > 0) {
            this.scrollVelocity = velocity;
        }
    }
    
    public void setPauseTime(int milliseconds) {
        if (milliseconds >= 0) {
            this.pauseTime = milliseconds;
        }
    }
    
    // 始终视为获得焦点，使跑马灯持续滚动
    
    @Override
    public boolean isFocused() {
        // Always reporting focus keeps the marquee running when another view really holds focus.
        return true;
    }
    
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // The focus state is always passed on as true, so losing focus does not stop scrolling.
        super.onFocusChanged(true, direction, previouslyFocusedRect);
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Window focus loss is reported as gained, for the same reason.
        super.onWindowFocusChanged(true);
    }
}
