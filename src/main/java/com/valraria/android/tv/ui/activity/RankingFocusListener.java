/*
 * Forwards every focus change of a ranking view, with its new focus state, to the adapter's
 * updateSelectionState.
 */
package com.valraria.android.tv.ui.activity;

import android.view.View;

public final /* synthetic */ class RankingFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        RankingActivity.SimpleRankingAdapter.updateSelectionState(view, hasFocus);
    }
}
