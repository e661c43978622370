package com.valraria.android.tv.ui.presenter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.Presenter;

import com.valraria.android.tv.R;

/**
 * Function tile of the home (history, favourites, search, settings ...). The item's text is its
 * label; a click hands the item to the listener.
 */
public class FuncPresenter extends Presenter {

    private final OnClickListener mListener;

    public interface OnClickListener {

        void onItemClick(Object item);
    }

    public FuncPresenter(OnClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(160 * density), Math.round(64 * density)));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(20);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundResource(R.drawable.selector_item);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, Object object) {
        ((TextView) viewHolder.view).setText(String.valueOf(object));
        setOnClickListener(viewHolder, view -> mListener.onItemClick(object));
    }

    @Override
    public void onUnbindViewHolder(@NonNull ViewHolder viewHolder) {
    }
}
