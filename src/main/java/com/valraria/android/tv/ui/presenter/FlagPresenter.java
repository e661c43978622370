package com.valraria.android.tv.ui.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.Presenter;

import com.valraria.android.tv.bean.Flag;

/**
 * 线路按钮：当前线路处于激活状态，点击切换到该线路的选集。
 */
public class FlagPresenter extends Presenter {

    private final OnClickListener mListener;
    private Flag mActivated;

    public interface OnClickListener {

        void onItemClick(Flag item);
    }

    public FlagPresenter(OnClickListener listener) {
        this.mListener = listener;
    }

    public void setActivated(Flag item) {
        this.mActivated = item;
    }

    @NonNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new Presenter.ViewHolder(EpisodePresenter.textButton(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Presenter.ViewHolder viewHolder, Object object) {
        Flag item = (Flag) object;
        TextView view = (TextView) viewHolder.view;
        view.setText(item.getFlag());
        view.setActivated(item == mActivated);
        setOnClickListener(viewHolder, v -> mListener.onItemClick(item));
    }

    @Override
    public void onUnbindViewHolder(@NonNull Presenter.ViewHolder viewHolder) {
    }
}
