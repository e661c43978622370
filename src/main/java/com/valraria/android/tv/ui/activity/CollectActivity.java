package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.ui.base.BaseActivity;

import unnamed.SiteViewModel;

/**
 * Search results for one keyword (extra "keyword") across the sites. The page has no layout of
 * its own: its views are built in code.
 */
public class CollectActivity extends BaseActivity {

    private TextView mTitle;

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
    public static void e(CollectActivity activity, Site site) {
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
        return () -> root;
    }

    @Override
    public void initView() {
        mTitle.setText("搜索：" + getKeyword());
    }
}
