/*
 * Shows priced entries parsed from JSON, or passed in as a list, as a focusable list with one
 * selected row. parseList keeps only entries with a positive price and day count. onBindViewHolder
 * fills each row and styles it by whether its position equals select. When a row gains focus,
 * setSelect redraws the old and new rows, and then the select listener is told. Clicks reach the
 * deprecated click listener through dispatchBeanClick, which does nothing when that listener is
 * null.
 */
package com.valraria.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.databinding.AdapterMallBinding;
import com.valraria.android.tv.lvdou.bean.AdmGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterBeanClickListener;

public class MallAdapter extends RecyclerView.Adapter<MallAdapter.ViewHolder> {

    /**
     * Either the filtered result of parseList or the caller's list as given; the adapter reads it
     * but never changes it.
     */
    private final List<AdmGroup.DataBean> mItems;
    private final OnSelectListener mListener;
    private final OnClickListener mClickListener;
    /**
     * Index of the focused row, starting at 0, so the first row is styled as selected before
     * anything gains focus.
     */
    private int select;

    @Deprecated
    public MallAdapter(OnClickListener clickListener, String json) {
        mItems = parseList(json);
        mClickListener = clickListener;
        mListener = null;
    }

    public MallAdapter(String json, OnSelectListener listener) {
        mItems = parseList(json);
        mListener = listener;
        mClickListener = null;
    }

    public MallAdapter(List<AdmGroup.DataBean> items, OnSelectListener listener) {
        mItems = items;
        mListener = listener;
        mClickListener = null;
    }

    /**
     * Always returns a non-null list; a missing group, null data or empty data gives an empty
     * list.
     */
    public static List<AdmGroup.DataBean> parseList(String json) {
        List<AdmGroup.DataBean> items = new ArrayList<>();
        AdmGroup admGroup = AdmGroup.objectFrom(json);
        if (admGroup != null && admGroup.getData() != null && admGroup.getData().size() > 0) {
            for (AdmGroup.DataBean dataBean : admGroup.getData()) {
                if (dataBean == null) continue;
                double price = 0.0;
                try {
                    // The price is parsed from its string form, so "12.5" gives 12.5, while an
                    // unparsable value leaves price at 0 and drops the entry.
                    price = Double.parseDouble(String.valueOf(dataBean.getPrice()));
                } catch (NumberFormatException ignored) {
                }
                int days = dataBean.getDays();
                // An entry is kept only if both price and days are above zero; for example, price
                // 9.9 with 0 days is skipped.
                if (price <= 0 || (days <= 0)) continue;
                items.add(dataBean);
            }
        }
        return items;
    }

    // Called by the click listener installed in onBindViewHolder.
    public static void dispatchBeanClick(MallAdapter adapter, AdmGroup.DataBean item, View view) {
        // Only the deprecated constructor sets mClickListener, so with the other constructors a
        // click has no effect.
        if (adapter.mClickListener != null) adapter.mClickListener.onItemClick(item);
    }

    private void updateTextColor(ViewHolder holder, boolean focus) {
        if (focus) {
            // Colors are ARGB ints: the focused row gets a black price and a lighter description,
            // and the unfocused row a white price and a grey description.
            holder.binding.price.setTextColor(0xff000000);
            holder.binding.name.setTextColor(0xffffffff);
            holder.binding.describe.setTextColor(0xffe0e7ff);
        } else {
            holder.binding.price.setTextColor(0xffffffff);
            holder.binding.name.setTextColor(0xffffffff);
            holder.binding.describe.setTextColor(0xff99a1b3);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        int temp = this.select;
        this.select = select;
        // Only the old and new rows are rebound, and only when they differ; moving from 2 to 5
        // rebinds rows 2 and 5.
        if (temp != select) {
            notifyItemChanged(temp);
            notifyItemChanged(select);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterMallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdmGroup.DataBean item = mItems.get(position);
        holder.binding.name.setText(item.getName());
        holder.binding.describe.setText(item.getIntro());
        boolean focus = select == position;
        // Activated and selected are both set from the same flag, so the row's drawable state
        // follows select rather than raw focus.
        holder.binding.getRoot().setActivated(focus);
        holder.binding.getRoot().setSelected(focus);
        holder.binding.price.setText("¥" + item.getPrice());
        updateTextColor(holder, focus);
        holder.binding.getRoot().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // setSelect runs before the listener, so getSelect already returns this position
                // when onItemSelect is called.
                setSelect(position);
                if (mListener != null) mListener.onItemSelect(item, position);
            }
        });

        holder.binding.getRoot().setOnClickListener(new AdapterBeanClickListener(this, item, 16));
    }

    @Deprecated
    public interface OnClickListener {
        void onItemClick(AdmGroup.DataBean item);
    }

    public interface OnSelectListener {
        void onItemSelect(AdmGroup.DataBean item, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final AdapterMallBinding binding;

        public ViewHolder(@NonNull AdapterMallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
