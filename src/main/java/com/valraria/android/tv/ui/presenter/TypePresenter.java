package com.valraria.android.tv.ui.presenter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Class;
import com.valraria.android.tv.ui.custom.CustomTypeView;

import unnamed.DispatchAdapter;

/**
 * 分类标签（CustomTypeView）：点击选中分类，已选中的再确认即刷新该分类。
 */
public class TypePresenter extends Presenter {

    private final OnClickListener mListener;
    private Class mSelected;

    public interface OnClickListener {

        void onItemClick(Class item);

        void onRefresh(Class item);
    }

    public TypePresenter(OnClickListener listener) {
        this.mListener = listener;
    }

    public void setSelected(Class item) {
        this.mSelected = item;
    }

    @NonNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        CustomTypeView view = new CustomTypeView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        view.setTextColor(ContextCompat.getColorStateList(parent.getContext(), R.color.selector_text_focus_black));
        view.setBackgroundResource(R.drawable.selector_text);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return new Presenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Presenter.ViewHolder viewHolder, Object object) {
        Class item = (Class) object;
        CustomTypeView view = (CustomTypeView) viewHolder.view;
        view.setText(item.getTypeName());
        view.setActivated(item == mSelected);
        view.setListener(new DispatchAdapter(this, item, 0));
        setOnClickListener(viewHolder, v -> mListener.onItemClick(item));
    }

    @Override
    public void onUnbindViewHolder(@NonNull Presenter.ViewHolder viewHolder) {
        ((CustomTypeView) viewHolder.view).setListener(null);
    }

    public static void onTypeRefresh(TypePresenter presenter, Class item) {
        presenter.mListener.onRefresh(item);
    }
}
