package com.valraria.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.HorizontalGridView;

/**
 * UI5 首页的推荐横排列表，行为与 HorizontalGridView 相同。
 */
public class RecommendHorizontalGridView extends HorizontalGridView {

    public RecommendHorizontalGridView(Context context) {
        super(context);
    }

    public RecommendHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
