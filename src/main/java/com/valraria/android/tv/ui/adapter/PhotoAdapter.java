package com.valraria.android.tv.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valraria.android.tv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures given by url or path (wallpapers, covers). A click picks a picture; a long
 * click hands it to the listener too, as a second action (e.g. preview or remove).
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private final OnClickListener mListener;
    private final List<String> mItems;

    public interface OnClickListener {

        void onItemClick(String item);

        boolean onLongClick(String item);
    }

    public PhotoAdapter(OnClickListener listener) {
        this.mListener = listener;
        this.mItems = new ArrayList<>();
    }

    public void addAll(List<String> items) {
        mItems.clear();
        if (items != null) mItems.addAll(items);
        notifyDataSetChanged();
    }

    public static boolean onItemLongClick(PhotoAdapter adapter, View view) {
        Object tag = view.getTag();
        return tag instanceof String && adapter.mListener.onLongClick((String) tag);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(Math.round(240 * density), Math.round(135 * density)));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int pad = Math.round(4 * density);
        view.setPadding(pad, pad, pad, pad);
        view.setBackgroundResource(R.drawable.selector_item);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = mItems.get(position);
        ImageView view = (ImageView) holder.itemView;
        view.setTag(item);
        Glide.with(view).load(item).placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_img_error).into(view);
        view.setOnClickListener(v -> mListener.onItemClick(item));
        view.setOnLongClickListener(v -> onItemLongClick(this, v));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
