package com.valraria.android.tv.ui.presenter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Value;

/**
 * 筛选项（一个筛选键下的取值）：点击后把键和取值交给监听者；与当前选中值相同的项显示为激活。
 */
public class FilterPresenter extends Presenter {

    private final OnClickListener mListener;
    private final String mKey;
    private String mSelected;

    public interface OnClickListener {

        void onItemClick(String key, Value value);
    }

    public FilterPresenter(String key, OnClickListener listener) {
        this.mKey = key;
        this.mListener = listener;
    }

    public void setSelected(String value) {
        this.mSelected = value;
    }

    @NonNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setTextColor(ContextCompat.getColorStateList(parent.getContext(), R.color.selector_text_focus_black));
        view.setBackgroundResource(R.drawable.selector_text);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return new Presenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Presenter.ViewHolder viewHolder, Object object) {
        Value item = (Value) object;
        TextView view = (TextView) viewHolder.view;
        view.setText(item.getN());
        view.setActivated(item.getV().equals(mSelected));
        setOnClickListener(viewHolder, v -> mListener.onItemClick(mKey, item));
    }

    @Override
    public void onUnbindViewHolder(@NonNull Presenter.ViewHolder viewHolder) {
    }
}
