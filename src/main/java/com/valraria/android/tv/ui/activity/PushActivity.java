package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.databinding.ActivityPushBinding;
import com.valraria.android.tv.server.Server;
import com.valraria.android.tv.ui.base.BaseActivity;

import unnamed.PushClickListener;
import unnamed.QrCodeGenerator;

/**
 * Push page: a phone scans the local server's address to push a URL or a keyword to the TV; the
 * clipboard button pushes what the TV's clipboard holds the same way.
 */
public class PushActivity extends BaseActivity {

    private ActivityPushBinding mBinding;
    private String mAddress;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PushActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivityPushBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mAddress = Server.get().getAddress(2);
        mBinding.code.setImageBitmap(QrCodeGenerator.createQrCode(mAddress, 200, 1));
        mBinding.info.setText("手机扫码推送\n" + mAddress);
        // No group to join is configured: only the push half is shown.
        mBinding.group.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        mBinding.clip.setOnClickListener(new PushClickListener(this, 0));
        mBinding.clipGroup.setOnClickListener(new PushClickListener(this, 1));
    }

    /** Clipboard button: a URL is played, other text is searched. */
    public static void onPrimaryClick(PushActivity activity, View view) {
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).coerceToText(activity);
        String value = text == null ? "" : text.toString().trim();
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(activity, "剪贴板为空", Toast.LENGTH_SHORT).show();
        } else if (value.startsWith("http://") || value.startsWith("https://")) {
            VideoActivity.push(activity, value);
        } else {
            SearchActivity.start(activity, value);
        }
    }

    /** Copy button: puts the push address on the clipboard. */
    public static void onSecondaryClick(PushActivity activity, View view) {
        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("push", activity.mAddress));
        Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show();
    }
}
