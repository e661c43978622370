package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.bean.Keep;
import com.valraria.android.tv.databinding.ActivityKeepBinding;
import com.valraria.android.tv.ui.adapter.KeepAdapter;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.custom.SpaceItemDecoration;

/**
 * Favourites page: a grid of the saved videos; a click opens one. A long click asks whether to
 * clear all favourites or to delete them one by one (a click then deletes the entry).
 */
public class KeepActivity extends BaseActivity implements KeepAdapter.OnClickListener {

    private ActivityKeepBinding mBinding;
    private KeepAdapter mAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KeepActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivityKeepBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mAdapter = new KeepAdapter(this);
        // The cards are 320dp wide: as many columns as the screen holds.
        int span = Math.max(1, getResources().getConfiguration().screenWidthDp / 340);
        mBinding.recycler.setLayoutManager(new GridLayoutManager(this, span));
        mBinding.recycler.addItemDecoration(new SpaceItemDecoration(span, 16));
        mBinding.recycler.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) mAdapter.addAll(Keep.getVod());
    }

    @Override
    public void onItemClick(Keep item) {
        VideoActivity.start(this, item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic());
    }

    @Override
    public void onItemDelete(Keep item) {
        item.delete();
        mAdapter.remove(item);
        if (mAdapter.getItemCount() == 0) mAdapter.setDelete(false);
    }

    @Override
    public boolean onLongClick() {
        if (mAdapter.isDelete()) mAdapter.setDelete(false);
        else new AlertDialog.Builder(this).setTitle("我的收藏").setMessage("清空全部收藏？")
                .setPositiveButton("清空", (dialog, which) -> clear())
                .setNeutralButton("逐条删除", (dialog, which) -> mAdapter.setDelete(true))
                .setNegativeButton("取消", null).show();
        return true;
    }

    private void clear() {
        Keep.clear();
        mAdapter.addAll(Keep.getVod());
    }

    @Override
    public void onBackPressed() {
        if (mAdapter != null && mAdapter.isDelete()) mAdapter.setDelete(false);
        else super.onBackPressed();
    }
}
