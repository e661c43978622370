package com.valraria.android.tv.ui.presenter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.Presenter;

import com.valraria.android.tv.databinding.AdapterArrayBinding;

import unnamed.ClickDispatcher;
import unnamed.TouchDispatcher;

/**
 * 选集分页（"1-20"、"21-40" …）：点击显示该页的剧集。
 */
public class ArrayPresenter extends Presenter {

    private final OnClickListener mListener;

    public interface OnClickListener {

        void onItemClick(String page);
    }

    public ArrayPresenter(OnClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        AdapterArrayBinding binding = AdapterArrayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnTouchListener(new TouchDispatcher(this, 0));
        return new Presenter.ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull Presenter.ViewHolder viewHolder, Object object) {
        String page = (String) object;
        ((android.widget.TextView) viewHolder.view).setText(page);
        setOnClickListener(viewHolder, new ClickDispatcher(this, 0));
    }

    @Override
    public void onUnbindViewHolder(@NonNull Presenter.ViewHolder viewHolder) {
    }

    /** The page's own text names it. */
    public static void handleClick(ArrayPresenter presenter, View view) {
        presenter.mListener.onItemClick(((android.widget.TextView) view).getText().toString());
    }

    /** A touch moves the focus to the page, so the focus highlight follows the finger. */
    public static boolean handleTouch(ArrayPresenter presenter, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) view.requestFocus();
        return false;
    }
}
