package com.valraria.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

/**
 * 直播页的分组与频道列表，行为与 VerticalGridView 相同。
 */
public class CustomLiveListView extends VerticalGridView {

    public CustomLiveListView(Context context) {
        super(context);
    }

    public CustomLiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
