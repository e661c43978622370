package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.R;

import java.security.MessageDigest;

import unnamed.NotifyDialogClickListener;
import unnamed.ToastUtil;

/**
 * A notification with a web address: 确定 opens the address and closes, 取消 closes, 打开网址 opens
 * it and keeps the dialog, 复制签名 copies the SHA-1 of the app's signing certificate (for support).
 */
public class NotifyDialog {

    private final Activity activity;
    private final AlertDialog dialog;
    private final String url;

    public NotifyDialog(Activity activity, String title, String message, String url) {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_notify, null);
        this.activity = activity;
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(root).create();
        this.url = url;
        ((TextView) root.findViewById(R.id.title)).setText(title);
        ((TextView) root.findViewById(R.id.message)).setText(message);
        int[] ids = {R.id.positive, R.id.negative, R.id.copy_pkg_sign, R.id.content};
        for (int i = 0; i < ids.length; i++) root.findViewById(ids[i]).setOnClickListener(new NotifyDialogClickListener(this, i));
    }

    public void show() {
        dialog.show();
    }

    public static void clickPositive(NotifyDialog dialog, View view) {
        clickOpenUrl(dialog, view);
        dialog.dialog.dismiss();
    }

    public static void clickNegative(NotifyDialog dialog, View view) {
        dialog.dialog.dismiss();
    }

    public static void clickCopyPkgSign(NotifyDialog dialog, View view) {
        ClipboardManager clipboard = (ClipboardManager) dialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("sign", sign(dialog.activity)));
        ToastUtil.showToast("签名已复制");
    }

    public static void clickOpenUrl(NotifyDialog dialog, View view) {
        try {
            dialog.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.url)));
        } catch (Exception e) {
            ToastUtil.showToast("无法打开 " + dialog.url);
        }
    }

    /** SHA-1 of the first signing certificate, as upper-case hex; empty when it cannot be read. */
    private static String sign(Context context) {
        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
