package com.valraria.android.tv.ui.custom;

/**
 * 点播页的遥控器按键。本构建的点播页还不用它：只有 ActionDispatcher 13 投递的一步。
 */
public class CustomKeyDownVod {

    /** 投递的一步：没有累计的按键要处理。 */
    public static void runPosted(CustomKeyDownVod keyDown) {
    }
}
