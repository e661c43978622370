package com.valraria.android.tv.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.databinding.AdapterVodRectLandBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the watch history (poster, name, last episode). A long click asks the listener to switch the delete mode; while it is on, a click
 * deletes the entry instead of opening it.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private final OnClickListener mListener;
    private final List<History> mItems;
    private boolean delete;

    public interface OnClickListener {

        void onItemClick(History item);

        void onItemDelete(History item);

        boolean onLongClick();
    }

    public HistoryAdapter(OnClickListener listener) {
        this.mListener = listener;
        this.mItems = new ArrayList<>();
    }

    public void addAll(List<History> items) {
        mItems.clear();
        if (items != null) mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(History item) {
        int index = mItems.indexOf(item);
        if (index == -1) return;
        mItems.remove(index);
        notifyItemRemoved(index);
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
        notifyItemRangeChanged(0, getItemCount());
    }

    public static boolean onItemLongClick(HistoryAdapter adapter, View view) {
        return adapter.mListener.onLongClick();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterVodRectLandBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        History item = mItems.get(position);
        String sub = item.getVodRemarks();
        holder.binding.name.setText(item.getVodName());
        holder.binding.remark.setText(delete ? "删除" : sub);
        holder.binding.remark.setVisibility(delete || !TextUtils.isEmpty(sub) ? View.VISIBLE : View.GONE);
        Glide.with(holder.binding.image).load(item.getVodPic()).placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_img_error).centerCrop().into(holder.binding.image);
        holder.itemView.setOnClickListener(view -> {
            if (delete) mListener.onItemDelete(item);
            else mListener.onItemClick(item);
        });
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(this, view));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final AdapterVodRectLandBinding binding;

        public ViewHolder(@NonNull AdapterVodRectLandBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
