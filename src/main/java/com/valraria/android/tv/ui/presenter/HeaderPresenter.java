package com.valraria.android.tv.ui.presenter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.Presenter;

/**
 * Title above a home row. The item is the string resource id of the title.
 */
public class HeaderPresenter extends Presenter {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(22);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        int pad = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad / 2);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, Object object) {
        ((TextView) viewHolder.view).setText((Integer) object);
    }

    @Override
    public void onUnbindViewHolder(@NonNull ViewHolder viewHolder) {
    }
}
