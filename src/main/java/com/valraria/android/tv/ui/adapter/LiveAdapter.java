package com.valraria.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Live;

import java.util.List;

import unnamed.AdapterClickListener;
import unnamed.LiveLongClickListener;

/**
 * The live sources. A click on the name picks the source; the boot mark (click, or a long press
 * on the name) makes it the source opened at start; a long press on the lock mark switches
 * whether its locked groups open without the password. A mark is dimmed while it is off.
 */
public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {

    private final OnClickListener mListener;
    private final List<Live> mItems;

    public interface OnClickListener {

        void onItemClick(Live item);

        boolean onBootClick(Live item);

        boolean onPassClick(Live item);
    }

    public LiveAdapter(OnClickListener listener, List<Live> items) {
        this.mListener = listener;
        this.mItems = items;
    }

    // Called by the click listeners installed in onBindViewHolder.
    public static void onItemClick(LiveAdapter adapter, int position, Live item, View view) {
        adapter.mListener.onItemClick(item);
    }

    public static void onItemSecondaryClick(LiveAdapter adapter, int position, Live item, View view) {
        if (adapter.mListener.onBootClick(item)) adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    public static boolean onLiveLongClick(LiveAdapter adapter, Live item, View view) {
        if (adapter.mListener.onBootClick(item)) adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        return true;
    }

    public static boolean onLiveItemLongClick(LiveAdapter adapter, Live item, View view) {
        if (adapter.mListener.onPassClick(item)) adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        return true;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Live item = mItems.get(position);
        holder.text.setText(item.getName());
        holder.text.setActivated(item.isActivated());
        holder.boot.setAlpha(item.isBoot() ? 1f : 0.3f);
        holder.pass.setAlpha(item.isPass() ? 1f : 0.3f);
        holder.text.setOnClickListener(new AdapterClickListener(this, position, item, 0));
        holder.text.setOnLongClickListener(new LiveLongClickListener(this, item, 0));
        holder.boot.setOnClickListener(new AdapterClickListener(this, position, item, 1));
        holder.pass.setOnLongClickListener(new LiveLongClickListener(this, item, 1));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView text;
        private final ImageView boot;
        private final ImageView pass;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.text = view.findViewById(R.id.text);
            this.boot = view.findViewById(R.id.boot);
            this.pass = view.findViewById(R.id.pass);
        }
    }
}
