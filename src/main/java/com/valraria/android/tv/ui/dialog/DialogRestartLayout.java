package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.App;
import com.valraria.android.tv.R;
import com.valraria.android.tv.databinding.DialogRestartLayoutBinding;
import com.valraria.android.tv.ui.activity.HomeActivity;

import unnamed.DaoBase;
import unnamed.LongClickDispatcher;
import unnamed.StartupTask;

/**
 * Home settings dialog. Its home UI row switches the home layout: entry i of select_home_ui is
 * home style 3 + i (HomeFragment3/4/5), stored under the Hawk key "home_ui" that the home reads
 * (DaoBase.getUiStyle), and the home is restarted to apply it. A click moves to the next layout,
 * a long click to the previous one.
 */
public class DialogRestartLayout {

    private final DialogRestartLayoutBinding binding;
    private final AlertDialog dialog;
    private final String[] names;
    private int ui;

    public static void start(Activity activity) {
        new DialogRestartLayout(activity).show();
    }

    public DialogRestartLayout(Activity activity) {
        this.binding = DialogRestartLayoutBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
        this.names = getNames(activity);
        this.ui = Math.max(0, Math.min(DaoBase.getUiStyle() - 3, names.length - 1));
    }

    private static String[] getNames(Context context) {
        return context.getResources().getStringArray(R.array.select_home_ui);
    }

    public void show() {
        binding.homeUI.setOnClickListener(view -> setHomeUI(ui + 1));
        binding.homeUI.setOnLongClickListener(new LongClickDispatcher(this, 1));
        setHomeUIText();
        dialog.show();
        binding.homeUI.requestFocus();
    }

    /** Each of the three labels names one layout; the chosen one is bold and white. */
    private void setHomeUIText() {
        TextView[] views = {binding.homeUIText, binding.homeUIText1, binding.homeUIText2};
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(i < names.length ? View.VISIBLE : View.GONE);
            if (i >= names.length) continue;
            views[i].setText(names[i]);
            views[i].setTextColor(i == ui ? 0xFFFFFFFF : 0x66FFFFFF);
            views[i].setTypeface(i == ui ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private void setHomeUI(int value) {
        int next = (value % names.length + names.length) % names.length;
        if (next == ui) return;
        ui = next;
        Hawk.put("home_ui", ui + 3);
        setHomeUIText();
        dialog.dismiss();
        App.post(new StartupTask(0), 300);
    }

    /** Long click: the home UI row steps back to the previous layout; other rows act as a click. */
    public static boolean onViewLongClick(DialogRestartLayout dialog, View view) {
        if (view == dialog.binding.homeUI) {
            dialog.setHomeUI(dialog.ui - 1);
            return true;
        }
        return view.performClick();
    }

    /** Restarts the home so that it is built again with the stored layout. */
    public static void runTask0() {
        Activity activity = App.activity();
        Context context = activity != null ? activity : App.get();
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
