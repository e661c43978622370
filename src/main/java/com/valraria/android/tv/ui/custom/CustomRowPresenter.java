package com.valraria.android.tv.ui.custom;

import android.content.res.Resources;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

/**
 * Row presenter for the home lists: no header, no shadow, no zoom, and the given gap (dp) between
 * the cards of a row.
 */
public class CustomRowPresenter extends ListRowPresenter {

    private final int gap;

    public CustomRowPresenter(int gap) {
        super(FocusHighlight.ZOOM_FACTOR_NONE, false);
        this.gap = gap;
        setHeaderPresenter(null);
        setShadowEnabled(false);
        setSelectEffectEnabled(false);
        setKeepChildForeground(false);
    }

    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        int px = Math.round(gap * Resources.getSystem().getDisplayMetrics().density);
        ((ListRowPresenter.ViewHolder) holder).getGridView().setHorizontalSpacing(px);
    }

    @Override
    public boolean isUsingDefaultListSelectEffect() {
        return false;
    }
}
