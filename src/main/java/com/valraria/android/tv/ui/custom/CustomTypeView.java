package com.valraria.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.valraria.android.tv.App;

import unnamed.CustomTypeViewTask;

/**
 * 分类标签：已选中的标签再按确认键时闪烁一下并通知刷新，刷新后冷却 1 秒以免连按。
 */
public class CustomTypeView extends AppCompatTextView {

    private Listener listener;
    private boolean coolDown;

    public interface Listener {

        void onRefresh();
    }

    public CustomTypeView(@NonNull Context context) {
        super(context);
    }

    public CustomTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (hasEvent(event)) {
            coolDown = true;
            setAlpha(0.3f);
            animate().alpha(1f).setDuration(300).start();
            App.post(new CustomTypeViewTask(this, 1), 300);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean hasEvent(KeyEvent event) {
        boolean enter = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        return enter && event.getAction() == KeyEvent.ACTION_UP && isActivated() && listener != null && !coolDown;
    }

    public static void runScheduledUpdate(CustomTypeView view) {
        view.coolDown = false;
    }

    public static void runDeferredUpdate(CustomTypeView view) {
        if (view.listener != null) view.listener.onRefresh();
        App.post(new CustomTypeViewTask(view, 0), 1000);
    }
}
