package com.valraria.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The group bar of the site picker: one entry per site group, the selected one activated.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

    private final OnGroupClickListener mListener;
    private final List<GroupItem> mItems;
    private String selected;

    public interface OnGroupClickListener {
        void onGroupClick(String group);
    }

    /**
     * A shown name and the group key it filters by; the empty key stands for all sites.
     */
    public static class GroupItem {

        private final String name;
        private final String group;

        public GroupItem(String name, String group) {
            this.name = name;
            this.group = group;
        }

        public String getName() {
            return name;
        }

        public String getGroup() {
            return group;
        }
    }

    public GroupAdapter(OnGroupClickListener listener) {
        this.mListener = listener;
        this.mItems = new ArrayList<>();
        this.selected = "";
    }

    public void setItems(List<GroupItem> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setSelected(String group) {
        this.selected = group == null ? "" : group;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_site_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupItem item = mItems.get(position);
        holder.text.setText(item.getName());
        holder.text.setActivated(item.getGroup().equals(selected));
        holder.text.setOnClickListener(view -> mListener.onGroupClick(item.getGroup()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView text;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.text = (TextView) view;
        }
    }
}
