package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.lvdou.HawkAdm;
import com.valraria.android.tv.lvdou.bean.Adm;

import java.util.List;

import unnamed.ActionDispatcher;
import unnamed.DialogKeyListener;

/**
 * The vendor notices, one at a time, opened at the given index; the buttons step to the previous
 * and next notice.
 */
public class InfoDialog {

    private final Activity activity;
    private final List<Adm.DataBean.NoticeListBean> items;
    private TextView title;
    private TextView content;
    private int index;

    public static InfoDialog create(Activity activity) {
        return new InfoDialog(activity);
    }

    public InfoDialog(Activity activity) {
        this.activity = activity;
        this.items = HawkAdm.getNoticeList();
    }

    public InfoDialog index(int index) {
        this.index = index;
        return this;
    }

    public void show() {
        if (items == null || items.isEmpty()) return;
        index = Math.max(0, Math.min(index, items.size() - 1));
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = Math.round(24 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, 0);
        title = new TextView(activity);
        title.setTextSize(24);
        title.setTextColor(0xFFFFFFFF);
        content = new TextView(activity);
        content.setTextSize(20);
        content.setTextColor(0xCCFFFFFF);
        content.setPadding(0, pad / 2, 0, 0);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(content);
        root.addView(title);
        root.addView(scroll, new LinearLayout.LayoutParams(Math.round(720 * density), Math.round(360 * density)));
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(root)
                .setNegativeButton("上一条", null)
                .setPositiveButton("下一条", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> step(-1));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> step(1));
        dialog.setOnKeyListener(new DialogKeyListener(this, 0));
        update();
    }

    /**
     * Left and right on the remote step to the previous and next notice from anywhere in the
     * dialog; every other key keeps its default handling.
     */
    public static boolean onDialogKeyIntercept(InfoDialog infoDialog, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) infoDialog.step(-1);
        else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) infoDialog.step(1);
        else return false;
        return true;
    }

    private void step(int delta) {
        index = (index + delta + items.size()) % items.size();
        update();
    }

    private void update() {
        Adm.DataBean.NoticeListBean item = items.get(index);
        title.setText(item.getTitle());
        String text = item.getContent();
        content.setText(TextUtils.isEmpty(text) ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        content.post(new ActionDispatcher(this, 29));
    }

    /** After the new notice is laid out, its text is shown from the top. */
    public static void runPosted(InfoDialog dialog) {
        ((View) dialog.content.getParent()).scrollTo(0, 0);
    }
}
