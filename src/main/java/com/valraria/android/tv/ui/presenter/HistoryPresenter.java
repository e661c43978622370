package com.valraria.android.tv.ui.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.databinding.AdapterVodRectLandBinding;

/**
 * Card of one watch-history entry in a home row. A long click asks the listener to switch the
 * delete mode; while it is on, a click deletes the entry instead of opening it.
 */
public class HistoryPresenter extends Presenter {

    private final OnClickListener mListener;
    private boolean delete;

    public interface OnClickListener {

        void onItemClick(History item);

        void onItemDelete(History item);

        boolean onLongClick();
    }

    public HistoryPresenter(OnClickListener listener) {
        this.mListener = listener;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public static boolean onItemLongClick(HistoryPresenter presenter, View view) {
        return presenter.mListener.onLongClick();
    }

    @NonNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(AdapterVodRectLandBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Presenter.ViewHolder viewHolder, Object object) {
        History item = (History) object;
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.binding.name.setText(item.getVodName());
        holder.binding.remark.setText(delete ? "删除" : item.getVodRemarks());
        holder.binding.remark.setVisibility(delete || !TextUtils.isEmpty(item.getVodRemarks()) ? View.VISIBLE : View.GONE);
        Glide.with(holder.binding.image).load(item.getVodPic()).placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_img_error).centerCrop().into(holder.binding.image);
        setOnClickListener(holder, view -> {
            if (delete) mListener.onItemDelete(item);
            else mListener.onItemClick(item);
        });
        holder.view.setOnLongClickListener(view -> onItemLongClick(this, view));
    }

    @Override
    public void onUnbindViewHolder(@NonNull Presenter.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Glide.with(holder.binding.image).clear(holder.binding.image);
        holder.view.setOnLongClickListener(null);
    }

    public static class ViewHolder extends Presenter.ViewHolder {

        private final AdapterVodRectLandBinding binding;

        public ViewHolder(@NonNull AdapterVodRectLandBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
