package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.App;
import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.databinding.ActivityHistoryBinding;
import com.valraria.android.tv.ui.adapter.HistoryAdapter;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.custom.SpaceItemDecoration;

import unnamed.ClickDispatcher;
import unnamed.DialogClickListener;
import unnamed.HistoryTask;

/**
 * Watch history page: a grid of the watched videos; a click opens one at its record. A long click
 * switches the delete mode (a click then deletes the entry); the delete button asks whether to
 * clear the whole history or to delete entries one by one.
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
        mBinding.delete.setOnClickListener(new ClickDispatcher(this, 3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) runPending(this);
    }

    /**
     * Reloads the list from the database.
     */
    public static void runPending(HistoryActivity activity) {
        activity.mAdapter.addAll(History.get());
    }

    /**
     * Leaves the delete mode.
     */
    public static void runScheduled(HistoryActivity activity) {
        activity.mAdapter.setDelete(false);
    }

    public static void handleClick(HistoryActivity activity, View view) {
        new AlertDialog.Builder(activity).setTitle("观看记录").setMessage("清空全部观看记录？")
                .setPositiveButton("清空", new DialogClickListener(activity, 2))
                .setNeutralButton("逐条删除", new DialogClickListener(activity, 2))
                .setNegativeButton("取消", null).show();
    }

    public static void onDialogClick(HistoryActivity activity, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            History.clear();
            runPending(activity);
            runScheduled(activity);
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            activity.mAdapter.setDelete(true);
        }
        dialog.dismiss();
    }

    @Override
    public void onItemClick(History item) {
        VideoActivity.start(this, item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic());
    }

    @Override
    public void onItemDelete(History item) {
        item.delete();
        mAdapter.remove(item);
        if (mAdapter.getItemCount() == 0) App.post(new HistoryTask(this, 1));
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
