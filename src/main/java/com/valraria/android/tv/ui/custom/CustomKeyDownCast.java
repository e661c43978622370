package com.valraria.android.tv.ui.custom;

import android.view.KeyEvent;

import com.valraria.android.tv.App;
import com.valraria.android.tv.ui.activity.CastActivity;

import unnamed.ActionDispatcher;

/**
 * 投屏播放页的遥控器按键：左右键按住时每次前后移动 10 秒，松开后跳到累计的位置（投递到主线程）；
 * 确认键暂停/继续；上下键呼出控制栏。点播页的 CustomKeyDownVod 用同一套按键。
 */
public class CustomKeyDownCast {

    /** 按键作用的播放页。 */
    public interface Listener {

        long getPosition();

        default void onSeeking(long time) {
        }

        void onKeyCenter();

        void showControl();
    }

    private static final long STEP = 10000;

    final Listener listener;
    private final int kind;
    private long target = -1;
    long seekTo;

    public CustomKeyDownCast(CastActivity activity) {
        this(activity, 12);
    }

    /** kind: the ActionDispatcher case that seeks once the key is released. */
    CustomKeyDownCast(Listener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public boolean hasEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return true;
            default:
                return false;
        }
    }

    public void onKeyDown(KeyEvent event) {
        int code = event.getKeyCode();
        boolean seek = code == KeyEvent.KEYCODE_DPAD_LEFT || code == KeyEvent.KEYCODE_DPAD_RIGHT;
        if (event.getAction() == KeyEvent.ACTION_DOWN && seek) {
            if (target < 0) target = listener.getPosition();
            target = Math.max(0, target + (code == KeyEvent.KEYCODE_DPAD_LEFT ? -STEP : STEP));
            listener.onSeeking(target);
        } else if (event.getAction() == KeyEvent.ACTION_UP && seek && target >= 0) {
            seekTo = target;
            App.post(new ActionDispatcher(this, kind));
            target = -1;
        } else if (event.getAction() == KeyEvent.ACTION_UP && (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER)) {
            listener.onKeyCenter();
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            listener.showControl();
        }
    }

    /** 松开左右键后投递到主线程：跳到累计的位置。 */
    public static void runPosted(CustomKeyDownCast keyDown) {
        CastActivity.seekTo((CastActivity) keyDown.listener, keyDown.seekTo);
    }
}
