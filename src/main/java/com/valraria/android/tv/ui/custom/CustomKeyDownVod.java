package com.valraria.android.tv.ui.custom;

import com.valraria.android.tv.ui.activity.VideoActivity;

/**
 * 点播页全屏时的遥控器按键，与投屏页相同（CustomKeyDownCast）；松开左右键后经 ActionDispatcher 13
 * 投递跳转。
 */
public class CustomKeyDownVod extends CustomKeyDownCast {

    public CustomKeyDownVod(VideoActivity activity) {
        super(activity, 13);
    }

    /** 松开左右键后投递到主线程：跳到累计的位置。 */
    public static void runPosted(CustomKeyDownVod keyDown) {
        ((VideoActivity) keyDown.listener).seekTo(keyDown.seekTo);
    }
}
