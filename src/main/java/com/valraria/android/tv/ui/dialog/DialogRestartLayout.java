package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.App;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Button;
import com.valraria.android.tv.databinding.DialogRestartLayoutBinding;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.SettingCustomActivity;
import com.valraria.android.tv.ui.adapter.DisplayAdapter;

import java.util.List;

import unnamed.DaoBase;
import unnamed.DialogRestartClickListener;
import unnamed.LongClickDispatcher;
import unnamed.RestartDialogClickListener;
import unnamed.StartupTask;

/**
 * Home settings dialog. Its home UI row switches the home layout: entry i of select_home_ui is
 * home style 3 + i (HomeFragment3/4/5), stored under the Hawk key "home_ui" that the home reads
 * (DaoBase.getUiStyle), and the home is restarted to apply it. A click moves to the next layout,
 * a long click to the previous one.
 * The other rows, numbered top to bottom for DialogRestartClickListener, change the custom page's
 * options (SettingCustomActivity, same keys): an option steps to its next choice, 显示 opens the
 * display choice, 语言 a choice list, 恢复默认 a confirmation, and 功能1-6 show or hide the home's
 * function buttons in their stored order (Button).
 */
public class DialogRestartLayout {

    private final DialogRestartLayoutBinding binding;
    private final AlertDialog dialog;
    private final String[] names;
    private int ui;

    /** The custom page's option of each row, -1 for 显示. */
    private static final int[] OPTIONS = {1, 2, 3, 4, 5, 13, -1, 7, 6, 8, 9, 10, 12, 14, 16};
    private static final int DISPLAY = 6, LANGUAGE = 14, RESET = 15;

    private final Activity activity;
    private final View[] rows;
    private final TextView[] texts;
    private int choosing;

    public static void start(Activity activity) {
        new DialogRestartLayout(activity).show();
    }

    public DialogRestartLayout(Activity activity) {
        this.binding = DialogRestartLayoutBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
        this.names = getNames(activity);
        this.ui = Math.max(0, Math.min(DaoBase.getUiStyle() - 3, names.length - 1));
        this.activity = activity;
        this.rows = new View[]{binding.homeSiteLock, binding.homeMenuKey, binding.fullscreenMenuKey, binding.smallWindowBackKey, binding.aggregatedSearch, binding.incognito, binding.display, binding.size, binding.quality, binding.speed, binding.episode, binding.parseWebview, binding.removeAd, binding.configCache, binding.setLanguage, binding.reset, binding.buttonFeature1, binding.buttonFeature2, binding.buttonFeature3, binding.buttonFeature4, binding.buttonFeature5, binding.buttonFeature6};
        this.texts = new TextView[]{binding.homeSiteLockText, binding.homeMenuKeyText, binding.fullscreenMenuKeyText, binding.smallWindowBackKeyText, binding.aggregatedSearchText, binding.incognitoText, binding.displayText, binding.sizeText, binding.qualityText, binding.speedText, binding.episodeText, binding.parseWebviewText, binding.removeAdText, binding.configCacheText, binding.languageText};
    }

    private static String[] getNames(Context context) {
        return context.getResources().getStringArray(R.array.select_home_ui);
    }

    public void show() {
        binding.homeUI.setOnClickListener(view -> setHomeUI(ui + 1));
        binding.homeUI.setOnLongClickListener(new LongClickDispatcher(this, 1));
        for (int i = 0; i < rows.length; i++) rows[i].setOnClickListener(new DialogRestartClickListener(this, i));
        setHomeUIText();
        setTexts();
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

    /** Each option row shows its stored choice, each function button its name and whether the home shows it. */
    private void setTexts() {
        for (int i = 0; i < texts.length; i++) texts[i].setText(i == DISPLAY ? DisplayAdapter.getText() : SettingCustomActivity.name(OPTIONS[i]));
        List<Button> buttons = Button.all();
        for (int i = 0; i < buttons.size(); i++) ((TextView) rows[RESET + 1 + i]).setText(buttons.get(i).getName() + (buttons.get(i).isSelected() ? " 开" : " 关"));
    }

    private void click(int row) {
        if (row == DISPLAY) {
            DisplayDialog.create(activity, this::setTexts).show();
        } else if (row == LANGUAGE) {
            choosing = OPTIONS[row];
            new MaterialAlertDialogBuilder(activity).setTitle("语言").setSingleChoiceItems(SettingCustomActivity.names(choosing), SettingCustomActivity.get(choosing), new RestartDialogClickListener(this, 4))
                    .setNegativeButton("取消", new RestartDialogClickListener(this, 1)).show();
        } else if (row == RESET) {
            new MaterialAlertDialogBuilder(activity).setTitle("恢复默认设置").setMessage("个性化设置将恢复为默认值")
                    .setPositiveButton("确定", new RestartDialogClickListener(this, 0))
                    .setNegativeButton("取消", new RestartDialogClickListener(this, 1)).show();
        } else if (row > RESET) {
            List<Button> buttons = Button.all();
            buttons.get(row - RESET - 1).toggle();
            Button.save(buttons);
        } else {
            SettingCustomActivity.step(OPTIONS[row]);
        }
        setTexts();
    }

    /** An entry of the open choice list becomes the choice of its option. */
    private void choose(DialogInterface dialog, int which) {
        Prefers.put(SettingCustomActivity.KEYS[choosing], which);
        setTexts();
        dialog.dismiss();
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

    public static void onOptionClick0(DialogRestartLayout dialog, View view) { dialog.click(0); }
    public static void onOptionClick1(DialogRestartLayout dialog, View view) { dialog.click(1); }
    public static void onOptionClick2(DialogRestartLayout dialog, View view) { dialog.click(2); }
    public static void onOptionClick3(DialogRestartLayout dialog, View view) { dialog.click(3); }
    public static void onOptionClick4(DialogRestartLayout dialog, View view) { dialog.click(4); }
    public static void onOptionClick5(DialogRestartLayout dialog, View view) { dialog.click(5); }
    public static void onOptionClick6(DialogRestartLayout dialog, View view) { dialog.click(6); }
    public static void onOptionClick7(DialogRestartLayout dialog, View view) { dialog.click(7); }
    public static void onOptionClick8(DialogRestartLayout dialog, View view) { dialog.click(8); }
    public static void onOptionClick9(DialogRestartLayout dialog, View view) { dialog.click(9); }
    public static void onOptionClick10(DialogRestartLayout dialog, View view) { dialog.click(10); }
    public static void onOptionClick11(DialogRestartLayout dialog, View view) { dialog.click(11); }
    public static void onOptionClick12(DialogRestartLayout dialog, View view) { dialog.click(12); }
    public static void onOptionClick13(DialogRestartLayout dialog, View view) { dialog.click(13); }
    public static void onOptionClick14(DialogRestartLayout dialog, View view) { dialog.click(14); }
    public static void onOptionClick15(DialogRestartLayout dialog, View view) { dialog.click(15); }
    public static void onOptionClick16(DialogRestartLayout dialog, View view) { dialog.click(16); }
    public static void onOptionClick17(DialogRestartLayout dialog, View view) { dialog.click(17); }
    public static void onOptionClick18(DialogRestartLayout dialog, View view) { dialog.click(18); }
    public static void onOptionClick19(DialogRestartLayout dialog, View view) { dialog.click(19); }
    public static void onOptionClick20(DialogRestartLayout dialog, View view) { dialog.click(20); }
    public static void onOptionClick21(DialogRestartLayout dialog, View view) { dialog.click(21); }

    /** Reset confirmed: the custom options go back to their defaults. */
    public static void onPositiveClick(DialogRestartLayout layout, DialogInterface dialog, int which) {
        SettingCustomActivity.reset();
        layout.setTexts();
    }

    public static void onNegativeClick(DialogRestartLayout layout, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onNeutralClick(DialogRestartLayout layout, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Kinds 3 to 7 are entries of a choice list; only kind 4 is made here (语言). */
    public static void onItemClick(DialogRestartLayout layout, DialogInterface dialog, int which) {
        layout.choose(dialog, which);
    }

    public static void onChoiceClick(DialogRestartLayout layout, DialogInterface dialog, int which) {
        layout.choose(dialog, which);
    }

    public static void onOptionClick(DialogRestartLayout layout, DialogInterface dialog, int which) {
        layout.choose(dialog, which);
    }

    public static void onListClick(DialogRestartLayout layout, DialogInterface dialog, int which) {
        layout.choose(dialog, which);
    }

    public static void onMenuClick(DialogRestartLayout layout, DialogInterface dialog, int which) {
        layout.choose(dialog, which);
    }

    /** Restarts the home so that it is built again with the stored layout. */
    public static void restartHome() {
        Activity activity = App.activity();
        Context context = activity != null ? activity : App.get();
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
