package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.App;
import com.valraria.android.tv.bean.Class;
import com.valraria.android.tv.bean.Filter;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.fragment.VodFragment;

import java.util.List;

import unnamed.SiteViewModel;
import unnamed.StateHolder;

/**
 * The page of one keyword (extra "keyword"). A keyword that names a category of the home site
 * (the home's category entries pass the category name) shows that category's videos with its
 * filters and pages (VodFragment); any other keyword is searched across the sites on the search
 * screen. The page has no layout of its own: its views are built in code.
 */
public class CollectActivity extends BaseActivity {

    private TextView mTitle;
    private int mContainerId;

    public static void start(Activity activity, String keyword) {
        Intent intent = new Intent(activity, CollectActivity.class);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    private String getKeyword() {
        String keyword = getIntent().getStringExtra("keyword");
        return keyword == null ? "" : keyword;
    }

    /** Searches the keyword on one site; its results are posted to SiteViewModel.homeResult. */
    public static void searchSite(CollectActivity activity, Site site) {
        new ViewModelProvider(activity).get(SiteViewModel.class).search(site, activity.getKeyword(), false);
    }

    @Override
    public ViewBinding getBinding() {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = Math.round(24 * density);
        root.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(this);
        mTitle.setTextColor(0xFFFFFFFF);
        mTitle.setTextSize(24);
        root.addView(mTitle);
        FrameLayout container = new FrameLayout(this);
        container.setId(mContainerId = View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return () -> root;
    }

    @Override
    public void initView() {
        mTitle.setText(getKeyword());
        Site site = StateHolder.state.getHome();
        App.execute(() -> {
            try {
                Result result = SiteViewModel.fetchHome(site);
                for (Class type : result.getTypes()) {
                    if (getKeyword().equals(type.getTypeName())) {
                        App.post(() -> showType(site, type, result.getFilters(type.getTypeId())));
                        return;
                    }
                }
            } catch (Exception e) {
                Log.e("CollectActivity", "分类加载失败: " + e.getMessage());
            }
            App.post(this::search);
        });
    }

    /** Any other keyword is searched on the sites: the search screen takes it over. */
    private void search() {
        if (isFinishing() || isDestroyed()) return;
        SearchActivity.start(this, getKeyword());
        finish();
    }

    private void showType(Site site, Class type, List<Filter> filters) {
        if (isFinishing() || isDestroyed()) return;
        mTitle.setText(type.getTypeName());
        getSupportFragmentManager().beginTransaction().replace(mContainerId, VodFragment.newInstance(site.getKey(), type.getTypeId(), filters)).commitAllowingStateLoss();
    }
}
