package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.R;

import unnamed.NoticeDialogClickListener;

/**
 * A notice with a title and text: 确定 closes it and runs onConfirm, 关闭 only closes it.
 */
public class NoticeDialog {

    private final AlertDialog dialog;
    private final Runnable onConfirm;

    public NoticeDialog(Activity activity, String title, String text, Runnable onConfirm) {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_notice, null);
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(root).create();
        this.onConfirm = onConfirm;
        ((TextView) root.findViewById(R.id.title)).setText(title);
        ((TextView) root.findViewById(R.id.content)).setText(text);
        root.findViewById(R.id.confirm).setOnClickListener(new NoticeDialogClickListener(this, 0));
        root.findViewById(R.id.cancel).setOnClickListener(new NoticeDialogClickListener(this, 1));
    }

    public void show() {
        dialog.show();
    }

    public static void onConfirmClick(NoticeDialog dialog, View view) {
        dialog.dialog.dismiss();
        dialog.onConfirm.run();
    }

    public static void onCancelClick(NoticeDialog dialog, View view) {
        dialog.dialog.dismiss();
    }
}
