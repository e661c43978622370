package com.valraria.android.tv.ui.presenter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Episode;

/**
 * 选集按钮：正在播放的一集处于激活状态，点击播放该集。
 */
public class EpisodePresenter extends Presenter {

    private final OnClickListener mListener;
    private Episode mActivated;

    public interface OnClickListener {

        void onItemClick(Episode item);
    }

    public EpisodePresenter(OnClickListener listener) {
        this.mListener = listener;
    }

    public void setActivated(Episode item) {
        this.mActivated = item;
    }

    @NonNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new Presenter.ViewHolder(textButton(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Presenter.ViewHolder viewHolder, Object object) {
        Episode item = (Episode) object;
        TextView view = (TextView) viewHolder.view;
        view.setText(item.getName());
        view.setActivated(item == mActivated);
        setOnClickListener(viewHolder, v -> mListener.onItemClick(item));
    }

    @Override
    public void onUnbindViewHolder(@NonNull Presenter.ViewHolder viewHolder) {
    }

    /** A focusable text button of the detail rows (lines and episodes). */
    static TextView textButton(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        view.setTextColor(ContextCompat.getColorStateList(parent.getContext(), R.color.selector_text_focus_black));
        view.setBackgroundResource(R.drawable.selector_text);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return view;
    }
}
