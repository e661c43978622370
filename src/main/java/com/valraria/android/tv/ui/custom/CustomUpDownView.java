package com.valraria.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 播放控制栏里可用上下键调节的按钮（倍速、片头、片尾、字幕、音量等）：
 * 获得焦点时按上键调用 AddListener.onAdd，按下键调用 SubListener.onSub。
 * 没有设置对应监听时按键照常用于移动焦点。
 */
public class CustomUpDownView extends AppCompatTextView {

    private AddListener addListener;
    private SubListener subListener;

    public CustomUpDownView(Context context) {
        super(context);
    }

    public CustomUpDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    public void setSubListener(SubListener subListener) {
        this.subListener = subListener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && addListener != null) {
            // 按下时调节（长按时重复触发），抬起事件一并消费，不让焦点移走
            if (event.getAction() == KeyEvent.ACTION_DOWN) addListener.onAdd();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && subListener != null) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) subListener.onSub();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public interface AddListener {

        void onAdd();
    }

    public interface SubListener {

        void onSub();
    }
}
