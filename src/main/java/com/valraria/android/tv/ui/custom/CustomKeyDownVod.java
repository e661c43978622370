package com.valraria.android.tv.ui.custom;

import android.view.KeyEvent;

import com.valraria.android.tv.App;
import com.valraria.android.tv.ui.activity.VideoActivity;

import unnamed.ActionDispatcher;

/**
 * 点播页全屏时的遥控器按键：左右键按住累计快退/快进（每次 10 秒），松开后经 ActionDispatcher 13
 * 投递跳转；确认键暂停/继续；上下键显示控制栏。
 */
public class CustomKeyDownVod {

    private static final long STEP = 10000;

    private final VideoActivity activity;
    private long target = -1;
    private long seekTo;

    public CustomKeyDownVod(VideoActivity activity) {
        this.activity = activity;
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
            if (target < 0) target = activity.getPosition();
            target = Math.max(0, target + (code == KeyEvent.KEYCODE_DPAD_LEFT ? -STEP : STEP));
        } else if (event.getAction() == KeyEvent.ACTION_UP && seek && target >= 0) {
            seekTo = target;
            App.post(new ActionDispatcher(this, 13));
            target = -1;
        } else if (event.getAction() == KeyEvent.ACTION_UP && (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER)) {
            activity.onKeyCenter();
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            activity.toggleControl();
        }
    }

    /** 松开左右键后投递到主线程：跳到累计的位置。 */
    public static void runPosted(CustomKeyDownVod keyDown) {
        keyDown.activity.seekTo(keyDown.seekTo);
    }
}
