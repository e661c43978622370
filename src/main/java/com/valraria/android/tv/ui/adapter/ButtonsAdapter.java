package com.valraria.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Button;

import java.util.Collections;
import java.util.List;

import unnamed.ButtonClickListener;

/**
 * The home's function buttons: a click on the name shows or hides the button, 上移/下移 move it;
 * every change is stored at once (Button.save).
 */
public class ButtonsAdapter extends RecyclerView.Adapter<ButtonsAdapter.ViewHolder> {

    private final List<Button> items = Button.all();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_buttons, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Button item = items.get(position);
        holder.text.setText(item.getName());
        holder.text.setActivated(item.isSelected());
        holder.text.setOnClickListener(new ButtonClickListener(this, item, position, 0));
        holder.up.setOnClickListener(new ButtonClickListener(this, item, position, 1));
        holder.down.setOnClickListener(new ButtonClickListener(this, item, position, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static void onPrimaryClick(ButtonsAdapter adapter, Button button, int position, View view) {
        button.toggle();
        adapter.changed(position, position);
    }

    public static void onSecondaryClick(ButtonsAdapter adapter, Button button, int position, View view) {
        if (position > 0) adapter.changed(position, position - 1);
    }

    public static void onTertiaryClick(ButtonsAdapter adapter, Button button, int position, View view) {
        if (position < adapter.items.size() - 1) adapter.changed(position, position + 1);
    }

    private void changed(int from, int to) {
        Collections.swap(items, from, to);
        Button.save(items);
        notifyItemChanged(from);
        notifyItemChanged(to);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView text;
        private final TextView up;
        private final TextView down;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
            up = view.findViewById(R.id.up);
            down = view.findViewById(R.id.down);
        }
    }
}
