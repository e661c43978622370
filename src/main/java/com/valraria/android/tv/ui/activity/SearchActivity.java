package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.databinding.ActivitySearchBinding;
import com.valraria.android.tv.ui.base.BaseActivity;

/**
 * Search page: the keyword is typed in an input box, and the search itself runs in
 * CollectActivity.
 */
public class SearchActivity extends BaseActivity {

    private ActivitySearchBinding mBinding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mBinding.hint.setText("按确认键输入片名");
        mBinding.keyword.setFocusable(true);
        mBinding.keyword.requestFocus();
    }

    @Override
    public void initEvent() {
        mBinding.keyword.setOnClickListener(view -> showInput());
    }

    private void showInput() {
        EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setText(mBinding.keyword.getText());
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(this)
                .setTitle("搜索")
                .setView(input)
                .setPositiveButton("搜索", (dialog, which) -> applyKeyword(this, input.getText().toString()))
                .setNegativeButton("取消", null)
                .show();
    }

    /** Shows the keyword and, when it is not blank, searches for it. */
    public static void applyKeyword(SearchActivity activity, String keyword) {
        String text = keyword == null ? "" : keyword.trim();
        activity.mBinding.keyword.setText(text);
        if (!TextUtils.isEmpty(text)) CollectActivity.start(activity, text);
    }
}
