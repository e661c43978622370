/*
 * Builds and shows a dialog for choosing a site from the shared state's site list, with an
 * optional group filter bar, a grid/list layout switch and search/change toggles. The constructor
 * inflates the layout and creates the dialog. show() then applies the stored type, fills the view
 * through initView() and binds the button listeners. Column count, width fraction, icon and toggle
 * states all come from native methods fed with the "site_mode" preference and the site count, so a
 * mode click rewrites that preference and reruns initView(). Choosing a site hands it to the
 * owning activity and dismisses the dialog.
 */
package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.App;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.databinding.DialogSiteBinding;
import com.valraria.android.tv.impl.SiteCallback;
import com.valraria.android.tv.ui.adapter.GroupAdapter;
import com.valraria.android.tv.ui.adapter.SiteAdapter;
import com.valraria.android.tv.ui.custom.SpaceItemDecoration;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.StateHolder;
import unnamed.AppState;
import unnamed.DisplayUtils;

public class SiteDialog implements SiteAdapter.OnClickListener, GroupAdapter.OnGroupClickListener {

    private final AlertDialog dialog;
    private final SiteCallback callback;
    private final SiteAdapter adapter;
    private final GroupAdapter groupAdapter;
    private final DialogSiteBinding binding;
    /**
     * Defaults to 0. search() sets it to 1 and the change toggle can set it to 2; the value is
     * passed to the adapter in setType().
     */
    private int type;
    /**
     * The last added decorations are kept so a rebuild can remove them first; otherwise spacing
     * would stack on every rebuild.
     */
    private RecyclerView.ItemDecoration decoration;
    private RecyclerView.ItemDecoration groupDecoration;

    /**
     * Every layout and toggle decision below is delegated to these methods, which are reached only
     * through the helpers in this class.
     */
    private static native int nativeGetCount(int mode, int siteCount);
    private static native float nativeGetWidth(int count);
    private static native int nativeToggleMode(int currentMode);
    private static native boolean nativeShouldForceListMode(int siteCount);
    private static native boolean nativeShouldEnableModeSwitch(int siteCount);
    private static native boolean nativeShouldUseGridIcon(int mode, int siteCount);
    private static native boolean nativeIsListMode(int mode, int siteCount);
    private static native boolean nativeIsSearchType(int type);
    private static native boolean nativeIsChangeType(int type);
    private static native boolean nativeShouldEnableActions(int type);
    private static native String nativeFormatSiteName(String name);

    static {
        // The library is loaded when the class initializes, before any native method can run.
        System.loadLibrary("app_core");
    }

    public static SiteDialog create(Activity activity) {
        return new SiteDialog(activity);
    }

    /**
     * The activity must implement SiteCallback, or the cast throws ClassCastException. Both
     * adapters report clicks back to this object.
     */
    public SiteDialog(Activity activity) {
        this.adapter = new SiteAdapter(this);
        this.groupAdapter = new GroupAdapter(this);
        this.callback = (SiteCallback) activity;
        this.binding = DialogSiteBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
    }

    /**
     * Reveals the action row. It returns this so it can be chained before show().
     */
    public SiteDialog action() {
        binding.action.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The mode preference defaults to 1 when unset. The same value sets both the item spacing and
     * the grid span in setRecyclerView().
     */
    private int getCount() {
        return nativeGetCount(Prefers.getInt("site_mode", 1), StateHolder.state.getSites().size());
    }

    /**
     * Returns the fraction of the screen width that setDialog() multiplies by the display width.
     */
    private float getWidth() {
        return nativeGetWidth(getCount());
    }

    /**
     * This only records the type; show() applies it.
     */
    public SiteDialog search() {
        this.type = 1;
        return this;
    }

    /**
     * The type is applied before initView() so the adapter knows its type before it is attached.
     * initEvent() runs once per show, while mode clicks rerun only initView().
     */
    public void show() {
        App.get().nativeCheckVpnAndTerminate();
        setType(type);
        initView();
        initEvent();




    }

    private int getIcon() {
        return nativeShouldUseGridIcon(Prefers.getInt("site_mode", 1), StateHolder.state.getSites().size()) ? R.drawable.ic_site_list : R.drawable.ic_site_grid;
    }

    private void initEvent() {
        binding.mode.setOnClickListener(this::setMode);


        binding.select.setOnClickListener(this::onSelectAllClick);
        binding.cancel.setOnClickListener(this::onCancelAllClick);

        binding.search.setOnClickListener(this::onSearchToggleClick);
        binding.change.setOnClickListener(this::onChangeToggleClick);




    }

    /**
     * Groups are set and the filter cleared before the recycler is attached. setDialog() needs the
     * adapter's item count, and it returns without showing the dialog when that count is 0.
     */
    private void initView() {
        setLogo();
        setCurrentSiteName();
        setGroupBar();
        setRecyclerView();
        setDialog();
        setMode();
    }

    private void onSelectAllClick(View view) {
        adapter.selectAll();
    }

    private void onCancelAllClick(View view) {
        adapter.cancelAll();
    }

    /**
     * An activated button means search is the current type, so a click returns to 0; otherwise it
     * switches to 1.
     */
    private void onSearchToggleClick(View view) {
        setType(view.isActivated() ? 0 : 1);
    }

    private void onChangeToggleClick(View view) {
        setType(view.isActivated() ? 0 : 2);
    }

    /**
     * indexOf returns -1 when the current site is not in the list, and the bounds check then skips
     * the scroll.
     */
    private void onScrollToCurrentSite() {
        int position = StateHolder.state.getSites().indexOf(StateHolder.state.getCurrentSite());
        if (position >= 0 && position < adapter.getItemCount()) binding.recycler.scrollToPosition(position);
    }

    /**
     * A null name is passed as "" to the formatter. Any exception falls back to a fixed label.
     */
    private void setCurrentSiteName() {
        try {
            String siteName = AppState.getSiteName();
            binding.currentSiteName.setText(nativeFormatSiteName(siteName == null ? "" : siteName));
        } catch (Exception e) {
            binding.currentSiteName.setText("专属线路：");
        }
    }

    private boolean list() {
        return nativeIsListMode(Prefers.getInt("site_mode", 1), StateHolder.state.getSites().size());
    }

    private void setDialog() {
        if (adapter.getItemCount() == 0) return;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // For example, a 1920-pixel display with a width fraction of 0.5 gives a 960-pixel dialog.
        params.width = (int) (DisplayUtils.getDisplayMetrics().widthPixels * getWidth());
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setDimAmount(0);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * The bar is hidden when the adapter has no groups or the shared groupMap is null or empty.
     * Both paths clear the filter with "". When shown, the first item has the empty key, so it
     * shows every site. Groups whose display name is empty are left out.
     */
    private void setGroupBar() {
        List<String> groups = adapter.getGroups();
        Map<?, ?> groupMap = StateHolder.state.groupMap;
        if (groups.isEmpty() || (groupMap == null ? Collections.emptyMap() : groupMap).isEmpty()) {
            binding.groupRecycler.setVisibility(View.GONE);
            adapter.filterByGroup("");
            return;
        }
        binding.groupRecycler.setVisibility(View.VISIBLE);
        List<GroupAdapter.GroupItem> groupItems = new ArrayList<>();
        groupItems.add(new GroupAdapter.GroupItem("全部", ""));
        for (String group : groups) {
            String name = adapter.getGroupName(group);
            if (!name.isEmpty()) groupItems.add(new GroupAdapter.GroupItem(name, group));
        }
        groupAdapter.setItems(groupItems);
        setGroupRecyclerView();
        adapter.filterByGroup("");
    }

    private void setGroupRecyclerView() {
        binding.groupRecycler.setAdapter(groupAdapter);
        binding.groupRecycler.setHasFixedSize(true);
        binding.groupRecycler.setItemAnimator(null);
        if (groupDecoration != null) binding.groupRecycler.removeItemDecoration(groupDecoration);
        // The group bar is a single horizontal row.
        binding.groupRecycler.setLayoutManager(new LinearLayoutManager(dialog.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The recycler is rebuilt after filtering so the spacing, span and scroll position are
     * recomputed for the filtered items.
     */
    @Override
    public void onGroupClick(String group) {
        adapter.filterByGroup(group);

        groupAdapter.setSelected(group);
        setRecyclerView();
    }

    @Override
    public void onItemClick(Site item) {
        // The callback runs first so that the name read next belongs to the new site. A failure to
        // refresh the label is ignored, and the dialog still closes.
        callback.setSite(item);
        try {
            String siteName = AppState.getSiteName();
            binding.currentSiteName.setText(nativeFormatSiteName(siteName == null ? "" : siteName));
        } catch (Exception ignored) {}
        dialog.dismiss();
    }

    /**
     * A missing or empty logo URL shows the built-in logo and app name instead. Otherwise Glide
     * loads the image at its original size, and the listener decides which views are visible.
     */
    private void setLogo() {
        String url = Hawk.get("picture_logo_img", "");
        if (url == null || url.isEmpty()) {
            binding.logo.setVisibility(View.GONE);
            binding.clientLogo.setVisibility(View.VISIBLE);
            binding.appName.setVisibility(View.VISIBLE);
            return;
        }
        Glide.with(dialog.getContext()).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).listener(getLogoListener()).into(binding.logo);
    }

    /**
     * Both callbacks return false, so Glide still delivers the image or its failure to the target
     * after the visibility is swapped.
     */
    private RequestListener<Drawable> getLogoListener() {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                binding.logo.setVisibility(View.GONE);
                binding.clientLogo.setVisibility(View.VISIBLE);
                binding.appName.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                binding.logo.setVisibility(View.VISIBLE);
                binding.clientLogo.setVisibility(View.GONE);
                binding.appName.setVisibility(View.GONE);
                return false;
            }
        };
    }

    private void setMode() {
        // The forced list mode is written to the preference before the switch is enabled and its
        // icon is chosen, so both reflect the forced value.
        if (nativeShouldForceListMode(StateHolder.state.getSites().size())) Prefers.put("site_mode", 0);
        binding.mode.setEnabled(nativeShouldEnableModeSwitch(StateHolder.state.getSites().size()));
        binding.mode.setImageResource(getIcon());
    }

    private void setRecyclerView() {
        binding.recycler.setAdapter(adapter);
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setItemAnimator(null);
        // The previous decoration is removed before a new one with the current column count is
        // added.
        if (decoration != null) binding.recycler.removeItemDecoration(decoration);
        binding.recycler.addItemDecoration(this.decoration = new SpaceItemDecoration(getCount(), 16));
        binding.recycler.setLayoutManager(new GridLayoutManager(dialog.getContext(), getCount()));
        // The scroll is posted so it runs after the new layout is applied. It is skipped while the
        // mode button has focus.
        if (!binding.mode.hasFocus()) binding.recycler.post(this::onScrollToCurrentSite);
    }

    /**
     * The type sets which toggle is activated and whether select-all and cancel respond to clicks.
     * It is also stored and passed to the adapter.
     */
    private void setType(int type) {
        binding.search.setActivated(nativeIsSearchType(type));
        binding.change.setActivated(nativeIsChangeType(type));
        boolean enableActions = nativeShouldEnableActions(type);
        binding.select.setClickable(enableActions);
        binding.cancel.setClickable(enableActions);
        adapter.setType(this.type = type);
    }

    /**
     * The toggled mode is saved before initView() runs, so getCount(), getWidth() and the icon all
     * read the new value. setDialog() then shows the dialog again.
     */
    private void setMode(View view) {
        Prefers.put("site_mode", nativeToggleMode(Prefers.getInt("site_mode", 1)));
        initView();
    }


}
