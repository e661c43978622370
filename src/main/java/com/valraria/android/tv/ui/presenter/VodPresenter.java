package com.valraria.android.tv.ui.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Style;
import com.valraria.android.tv.bean.Vod;
import com.valraria.android.tv.databinding.AdapterVodRectLandBinding;

/**
 * Card of one video (poster, name, type) in a leanback row. Click and long click go to the
 * listener.
 */
public class VodPresenter extends Presenter {

    private final OnClickListener mListener;
    private final Style mStyle;

    public interface OnClickListener {

        void onItemClick(Vod item);

        boolean onLongClick(Vod item);
    }

    public VodPresenter(OnClickListener listener) {
        this(listener, null);
    }

    public VodPresenter(OnClickListener listener, Style style) {
        this.mListener = listener;
        this.mStyle = style;
    }

    @NonNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(AdapterVodRectLandBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Presenter.ViewHolder viewHolder, Object object) {
        Vod item = (Vod) object;
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.binding.name.setText(item.getVodName());
        holder.binding.name.setVisibility(TextUtils.isEmpty(item.getVodName()) ? View.GONE : View.VISIBLE);
        holder.binding.type.setText(item.getTypeName());
        holder.binding.type.setVisibility(TextUtils.isEmpty(item.getTypeName()) ? View.GONE : View.VISIBLE);
        Glide.with(holder.binding.image).load(item.getVodPic()).placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_img_error).centerCrop().into(holder.binding.image);
        setOnClickListener(holder, view -> mListener.onItemClick(item));
        holder.view.setOnLongClickListener(view -> mListener.onLongClick(item));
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
