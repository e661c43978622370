package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.databinding.ActivityHistoryBinding;
import com.valraria.android.tv.ui.adapter.HistoryAdapter;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.custom.SpaceItemDecoration;

/**
 * Watch history page: a grid of the watched videos; a click opens one at its record.
 */
public class HistoryActivity extends BaseActivity implements HistoryAdapter.OnClickListener {

    private ActivityHistoryBinding mBinding;
    private HistoryAdapter mAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivityHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mAdapter = new HistoryAdapter(this);
        // The cards are 320dp wide: as many columns as the screen holds.
        int span = Math.max(1, getResources().getConfiguration().screenWidthDp / 340);
        mBinding.recycler.setLayoutManager(new GridLayoutManager(this, span));
        mBinding.recycler.addItemDecoration(new SpaceItemDecoration(span, 16));
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.delete.setOnClickListener(view -> mAdapter.setDelete(!mAdapter.isDelete()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) mAdapter.addAll(History.get());
    }

    @Override
    public void onItemClick(History item) {
        VideoActivity.start(this, item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic());
    }

    @Override
    public void onItemDelete(History item) {
        mAdapter.remove(item);
    }

    @Override
    public boolean onLongClick() {
        mAdapter.setDelete(!mAdapter.isDelete());
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mAdapter != null && mAdapter.isDelete()) mAdapter.setDelete(false);
        else super.onBackPressed();
    }
}
