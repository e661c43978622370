package com.valraria.android.tv.ui.adapter;

import android.view.View;

/**
 * 清晰度列表：ViewClickListener 的默认分支点到的条目。本版没有界面建立清晰度列表，点击只标出所选的一项。
 */
public class QualityAdapter {

    public static void onItemClick(QualityAdapter adapter, int position, View view) {
        view.setActivated(true);
    }
}
