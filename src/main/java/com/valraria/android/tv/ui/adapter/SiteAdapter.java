package com.valraria.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Site;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AdapterClickListener;
import unnamed.StateHolder;

/**
 * Sites of the current config, optionally narrowed to one group. Type 0 picks a site; type 1 and
 * type 2 toggle whether a site takes part in search or in source switching (a missing value counts
 * as on), with a check box on every row.
 */
public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.ViewHolder> {

    private final OnClickListener mListener;
    private final List<Site> mItems;
    private int type;

    public interface OnClickListener {
        void onItemClick(Site item);
    }

    public SiteAdapter(OnClickListener listener) {
        this.mListener = listener;
        this.mItems = new ArrayList<>(getSites());
    }

    @SuppressWarnings("unchecked")
    private static List<Site> getSites() {
        return (List<Site>) StateHolder.state.getSites();
    }

    // Called by the click listener installed in onBindViewHolder.
    public static void onItemClick(SiteAdapter adapter, Site item, int position, View view) {
        if (adapter.type == 0) {
            adapter.mListener.onItemClick(item);
            return;
        }
        adapter.setChecked(item, !adapter.isChecked(item));
        adapter.notifyItemChanged(position);
    }

    public void setType(int type) {
        this.type = type;
        notifyItemRangeChanged(0, getItemCount());
    }

    public void selectAll() {
        setCheckedAll(true);
    }

    public void cancelAll() {
        setCheckedAll(false);
    }

    private void setCheckedAll(boolean checked) {
        if (type == 0) return;
        for (Site item : mItems) setChecked(item, checked);
        notifyItemRangeChanged(0, getItemCount());
    }

    private boolean isChecked(Site item) {
        Integer value = type == 1 ? item.getSearchable() : item.getChangeable();
        return value == null || value == 1;
    }

    private void setChecked(Site item, boolean checked) {
        if (type == 1) item.setSearchable(checked ? 1 : 0);
        if (type == 2) item.setChangeable(checked ? 1 : 0);
    }

    /**
     * The group keys of the sites, in config order, each once; sites without a group add none.
     */
    public List<String> getGroups() {
        List<String> groups = new ArrayList<>();
        for (Site site : getSites()) if (!site.getGroup().isEmpty() && !groups.contains(site.getGroup())) groups.add(site.getGroup());
        return groups;
    }

    /**
     * The name the config's "groups" object gives the key; empty when it names none.
     */
    public String getGroupName(String group) {
        Map<?, ?> groupMap = StateHolder.state.groupMap;
        Object name = groupMap == null ? null : groupMap.get(group);
        return name == null ? "" : name.toString().trim();
    }

    /**
     * An empty group shows every site.
     */
    public void filterByGroup(String group) {
        mItems.clear();
        for (Site site : getSites()) if (group == null || group.isEmpty() || group.equals(site.getGroup())) mItems.add(site);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_site, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Site item = mItems.get(position);
        holder.text.setText(item.getName());
        holder.check.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        holder.check.setChecked(type != 0 && isChecked(item));
        holder.itemView.setActivated(item.getKey().equals(StateHolder.state.getCurrentSite().getKey()));
        holder.itemView.setOnClickListener(new AdapterClickListener(this, item, position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox check;
        private final TextView text;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.check = view.findViewById(R.id.check);
            this.text = view.findViewById(R.id.text);
        }
    }
}
