package com.valraria.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.utils.Prefers;
import com.valraria.android.tv.R;

import unnamed.ViewClickListener;

/**
 * What the player shows over the video: each entry is a switch stored as a Prefers boolean under
 * its key; a shown entry is activated.
 */
public class DisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String[] KEYS = {"display_time", "display_speed", "display_duration", "display_mini_progress"};
    public static final String[] NAMES = {"时间", "网速", "时长", "迷你进度条"};

    private final Runnable onChange;

    public DisplayAdapter(Runnable onChange) {
        this.onChange = onChange;
    }

    /** Names of the shown entries, "无" when none is shown. */
    public static String getText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < KEYS.length; i++) if (Prefers.getBoolean(KEYS[i])) text.append(text.length() > 0 ? "、" : "").append(NAMES[i]);
        return text.length() > 0 ? text.toString() : "无";
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_display, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(NAMES[position]);
        view.setActivated(Prefers.getBoolean(KEYS[position]));
        view.setOnClickListener(new ViewClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        return KEYS.length;
    }

    /** Switches the entry at position. */
    public static void onItemClick(DisplayAdapter adapter, int position, View view) {
        Prefers.put(KEYS[position], !Prefers.getBoolean(KEYS[position]));
        view.setActivated(Prefers.getBoolean(KEYS[position]));
        adapter.onChange.run();
    }
}
