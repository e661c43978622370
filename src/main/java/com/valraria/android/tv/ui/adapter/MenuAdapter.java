/*
 * Shows a list of strings as clickable text rows and reports the tapped row's position to the
 * OnClickListener given at construction. onBindViewHolder installs the click listener, and
 * dispatchPositionClick forwards the position, with onItemClick as a second entry point to the
 * same path.
 */
package com.valraria.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.databinding.AdapterMenuBinding;

import java.util.List;

import unnamed.ViewClickListener;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private final OnClickListener mListener;
    /**
     * Used as given and never copied, so changes made to it by the caller need a notify call
     * before the rows change.
     */
    private List<String> mItems;

    public MenuAdapter(OnClickListener listener, List<String> items) {
        mListener = listener;
        mItems = items;
    }

    // Called by the click listener installed in onBindViewHolder.
    public static void dispatchPositionClick(MenuAdapter adapter, int position, View view) {
        // mListener is not checked for null, so the adapter must be built with a non-null listener
        // before any row is clicked.
        adapter.mListener.onItemClick(position);
    }

    public static void onItemClick(MenuAdapter adapter, int position, View view) {
        dispatchPositionClick(adapter, position, view);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.text.setText(mItems.get(position));
        // The listener goes on the text view rather than the row root, so only taps on the text
        // are reported.
        holder.binding.text.setOnClickListener(new ViewClickListener(this, position, 2));
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final AdapterMenuBinding binding;

        public ViewHolder(@NonNull AdapterMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
