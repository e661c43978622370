package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.catvod.utils.Prefers;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Vod;
import com.valraria.android.tv.databinding.ActivitySearchBinding;
import com.valraria.android.tv.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DialogEditorActionListener;
import unnamed.SiteViewModel;
import unnamed.StateHolder;

/**
 * Search page: the keyword typed in the input box is searched on every site of the loaded config
 * that allows search (only on the home site when 聚合搜索 is off); the results are listed under their site's name, and a result opens the
 * video screen.
 */
public class SearchActivity extends BaseActivity {

    private ActivitySearchBinding mBinding;
    private ExecutorService mExecutor;
    /** Site names (String) and their results (Vod), in the order shown. */
    final List<Object> mItems = new ArrayList<>();
    private final ResultAdapter mAdapter = new ResultAdapter();
    private String mKeyword = "";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    /** Opens the search screen and searches keyword at once. */
    public static void start(Activity activity, String keyword) {
        activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("keyword", keyword));
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mBinding.hint.setText("按确认键输入片名");
        mBinding.wordRecycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.wordRecycler.setAdapter(mAdapter);
        mBinding.keyword.setFocusable(true);
        mBinding.keyword.requestFocus();
    }

    @Override
    public void initEvent() {
        mBinding.keyword.setOnClickListener(view -> showInput());
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) applyKeyword(this, keyword);
    }

    private void showInput() {
        EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setText(mBinding.keyword.getText());
        input.setSelection(input.getText().length());
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener(new DialogEditorActionListener(this, 3));
        new AlertDialog.Builder(this)
                .setTitle("搜索")
                .setView(input)
                .setPositiveButton("搜索", (dialog, which) -> applyKeyword(this, input.getText().toString()))
                .setNegativeButton("取消", null)
                .show();
    }

    /** The keyboard's done key in the input dialog searches as its 搜索 button does. */
    public static boolean onEditorDone(SearchActivity activity, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) view.getRootView().findViewById(android.R.id.button1).performClick();
        return true;
    }

    /** Shows the keyword and, when it is not blank, searches for it. */
    public static void applyKeyword(SearchActivity activity, String keyword) {
        String text = keyword == null ? "" : keyword.trim();
        activity.mBinding.keyword.setText(text);
        if (!TextUtils.isEmpty(text)) activity.search(text);
    }

    /** Searches the keyword on each searchable site (the home site alone without 聚合搜索, Prefers "aggregated_search") at once; each site's results arrive through its own view model. */
    private void search(String keyword) {
        if (mExecutor != null) mExecutor.shutdownNow();
        mExecutor = Executors.newFixedThreadPool(3);
        mKeyword = keyword;
        mItems.clear();
        mAdapter.notifyDataSetChanged();
        mBinding.hint.setText("搜索中：" + keyword);
        for (Object item : StateHolder.state.getSites()) {
            Site site = (Site) item;
            Integer searchable = site.getSearchable();
            if (searchable != null && searchable == 0 || Prefers.getInt("aggregated_search", 1) == 0 && !site.getKey().equals(StateHolder.state.getHome().getKey())) continue;
            SiteViewModel model = new SiteViewModel();
            model.homeResult.observe(this, result -> onResult(keyword, site, (Result) result));
            mExecutor.execute(() -> model.search(site, keyword, false));
        }
    }

    private void onResult(String keyword, Site site, Result result) {
        if (!keyword.equals(mKeyword)) return;
        mItems.add(site.getName());
        mItems.addAll(result.getList());
        mAdapter.notifyDataSetChanged();
        mBinding.hint.setText("搜索结果：" + keyword);
    }

    @Override
    protected void onDestroy() {
        if (mExecutor != null) mExecutor.shutdownNow();
        super.onDestroy();
    }

    private class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return mItems.get(position) instanceof Vod ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            int pad = Math.round(12 * density);
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setPadding(pad, pad, pad, pad);
            if (viewType == 1) {
                view.setTextSize(20);
                view.setTextColor(getResources().getColorStateList(R.color.selector_text_focus_black, getTheme()));
                view.setBackgroundResource(R.drawable.selector_item);
                view.setFocusable(true);
            } else {
                view.setTextSize(22);
                view.setTextColor(0xFFFFFFFF);
            }
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            Object item = mItems.get(position);
            if (item instanceof Vod) {
                Vod vod = (Vod) item;
                view.setText(vod.getVodName());
                view.setOnClickListener(v -> VideoActivity.start(SearchActivity.this, vod.getSiteKey(), vod.getVodId(), vod.getVodName(), vod.getVodPic()));
            } else {
                view.setText((String) item);
                view.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
