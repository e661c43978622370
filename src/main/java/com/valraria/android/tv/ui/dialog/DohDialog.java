package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.bean.Doh;
import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.valraria.android.tv.R;
import com.valraria.android.tv.databinding.DialogDohBinding;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ActionDispatcher;

/**
 * DNS-over-HTTPS choice: the chosen entry is stored as JSON under the Prefers key "doh" that App
 * reads at start, and given to the HTTP client at once. The first entry (系统) is the system DNS.
 */
public class DohDialog {

    public static final List<Doh> ITEMS = Arrays.asList(
            new Doh("系统", "", Collections.emptyList()),
            new Doh("Google", "https://dns.google/dns-query", Arrays.asList("8.8.4.4", "8.8.8.8")),
            new Doh("Cloudflare", "https://cloudflare-dns.com/dns-query", Arrays.asList("1.1.1.1", "1.0.0.1")),
            new Doh("AdGuard", "https://dns.adguard.com/dns-query", Arrays.asList("94.140.14.140", "94.140.14.141")),
            new Doh("阿里", "https://dns.alidns.com/dns-query", Arrays.asList("223.5.5.5", "223.6.6.6")),
            new Doh("腾讯", "https://doh.pub/dns-query", Arrays.asList("1.12.12.12", "120.53.53.53")));

    private final DialogDohBinding binding;
    private final AlertDialog dialog;
    private final Runnable onSet;

    public DohDialog(Activity activity, Runnable onSet) {
        this.binding = DialogDohBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
        this.onSet = onSet;
    }

    /** Name of the stored choice. */
    public static String getName() {
        return ITEMS.get(index()).getName();
    }

    private static int index() {
        String url = Doh.objectFrom(Prefers.getString("doh")).getUrl();
        for (int i = 0; i < ITEMS.size(); i++) if (ITEMS.get(i).getUrl().equals(url)) return i;
        return 0;
    }

    public void show() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
        binding.recycler.setAdapter(new Adapter());
        dialog.show();
        binding.recycler.post(new ActionDispatcher(this, 22));
    }

    /** After the list is laid out, it scrolls to the stored choice. */
    public static void runPosted(DohDialog dialog) {
        dialog.binding.recycler.scrollToPosition(index());
    }

    private void choose(Doh doh) {
        Prefers.put("doh", new Gson().toJson(doh));
        OkHttp.get().setDoh(doh);
        dialog.dismiss();
        onSet.run();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad * 2, pad, pad * 2, pad);
            view.setTextSize(20);
            view.setFocusable(true);
            view.setBackgroundResource(R.drawable.selector_text);
            view.setTextColor(parent.getContext().getColorStateList(R.color.selector_text_focus_black));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Doh doh = ITEMS.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(doh.getName());
            view.setActivated(position == index());
            view.setOnClickListener(v -> choose(doh));
        }

        @Override
        public int getItemCount() {
            return ITEMS.size();
        }
    }
}
