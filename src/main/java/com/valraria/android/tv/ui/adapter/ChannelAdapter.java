package com.valraria.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Channel;
import com.valraria.android.tv.bean.Epg;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of one live group: number, name and the programme on air; a click plays the
 * channel, a long press is handed to the screen; the playing channel is activated.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    private final OnChannelListener mListener;
    private final View.OnLongClickListener mLongClick;
    private final List<Channel> mItems = new ArrayList<>();
    private Channel activated;

    public interface OnChannelListener {
        void onChannelClick(Channel item);
    }

    public ChannelAdapter(OnChannelListener listener, View.OnLongClickListener longClick) {
        this.mListener = listener;
        this.mLongClick = longClick;
    }

    public void setItems(List<Channel> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public List<Channel> getItems() {
        return mItems;
    }

    public void setActivated(Channel item) {
        this.activated = item;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Channel item = mItems.get(position);
        Epg.Data now = item.getData() == null ? null : item.getData().find(System.currentTimeMillis());
        holder.number.setText(item.getNumber() > 0 ? String.valueOf(item.getNumber()) : "");
        holder.name.setText(item.getName());
        holder.play.setText(now == null ? "" : now.getTitle());
        holder.play.setVisibility(now == null ? View.GONE : View.VISIBLE);
        holder.itemView.setActivated(item == activated);
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(view -> mListener.onChannelClick(item));
        holder.itemView.setOnLongClickListener(mLongClick);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView number;
        private final TextView name;
        private final TextView play;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.number = view.findViewById(R.id.number);
            this.name = view.findViewById(R.id.name);
            this.play = view.findViewById(R.id.play);
        }
    }
}
