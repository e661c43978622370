package com.valraria.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * The group list of the live screen: focusing or clicking a group shows its channels; the group
 * of the playing channel is activated.
 */
public class LiveGroupAdapter extends RecyclerView.Adapter<LiveGroupAdapter.ViewHolder> {

    private final OnGroupListener mListener;
    private final List<Group> mItems = new ArrayList<>();
    private int activated = -1;

    public interface OnGroupListener {
        void onGroupSelected(int position);
    }

    public LiveGroupAdapter(OnGroupListener listener) {
        this.mListener = listener;
    }

    public void setItems(List<Group> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public Group get(int position) {
        return mItems.get(position);
    }

    public void setActivated(int position) {
        this.activated = position;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(mItems.get(position).getName());
        holder.text.setActivated(position == activated);
        holder.text.setOnClickListener(view -> mListener.onGroupSelected(holder.getBindingAdapterPosition()));
        holder.text.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) mListener.onGroupSelected(holder.getBindingAdapterPosition());
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView text;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.text = (TextView) view;
        }
    }
}
