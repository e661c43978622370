package com.valraria.android.tv.ui.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.databinding.ActivitySettingCustomBinding;
import com.valraria.android.tv.ui.adapter.DisplayAdapter;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.dialog.ButtonsDialog;
import com.valraria.android.tv.ui.dialog.DialogRestartLayout;
import com.valraria.android.tv.ui.dialog.DisplayDialog;

import unnamed.SettingActivityClickListener2;
import unnamed.SettingDialogClickListener;

/**
 * Custom settings page. The home UI row opens the home UI switch; each option row steps through
 * its choices, stored as the choice's index under its Prefers key, read where it acts (the home,
 * the search, the video screen, Config.isCache; the README names the ones stored only). The
 * restart dialog (DialogRestartLayout) changes the same options; language is chosen only there.
 */
public class SettingCustomActivity extends BaseActivity {

    private static final String[] OFF_ON = {"关", "开"};
    public static final String[] KEYS = {"home_tag", "home_site_lock", "home_menu_key", "fullscreen_menu_key", "small_window_back_key", "aggregated_search", "quality", "size", "speed", "episode", "parse_webview", "parse_control", "remove_ad", "incognito", "config_cache", "dns_cache", "language"};
    private static final int[] DEFAULTS = {1, 0, 1, 1, 1, 1, 2, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0};
    private static final String[][] NAMES = {{"隐藏", "显示"}, OFF_ON, OFF_ON, OFF_ON, OFF_ON, OFF_ON, {"标清", "高清", "超清", "蓝光"}, {"小", "中", "大", "超大"}, {"0.5x", "0.75x", "1.0x", "1.25x", "1.5x", "2.0x", "3.0x"}, {"正序", "倒序"}, {"系统", "X5"}, OFF_ON, OFF_ON, OFF_ON, OFF_ON, OFF_ON, {"简体中文", "繁體中文", "English"}};

    private ActivitySettingCustomBinding mBinding;
    private TextView[] texts;

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivitySettingCustomBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        texts = new TextView[]{mBinding.homeTagText, mBinding.homeSiteLockText, mBinding.homeMenuKeyText, mBinding.fullscreenMenuKeyText, mBinding.smallWindowBackKeyText, mBinding.aggregatedSearchText, mBinding.qualityText, mBinding.sizeText, mBinding.speedText, mBinding.episodeText, mBinding.parseWebviewText, mBinding.parseControlText, mBinding.removeAdText, mBinding.incognitoText, mBinding.configCacheText, mBinding.dnsCacheText, mBinding.languageText};
        for (int i = 0; i < KEYS.length; i++) texts[i].setText(name(i));
        mBinding.displayText.setText(DisplayAdapter.getText());
        mBinding.homeUI.requestFocus();
    }

    @Override
    public void initEvent() {
        View[] views = {mBinding.homeUI, mBinding.weather, mBinding.display, mBinding.buttonFeature0, mBinding.reset, mBinding.homeTag, mBinding.homeSiteLock, mBinding.homeMenuKey, mBinding.fullscreenMenuKey, mBinding.smallWindowBackKey, mBinding.aggregatedSearch, mBinding.quality, mBinding.size, mBinding.speed, mBinding.episode, mBinding.parseWebview, mBinding.parseControl, mBinding.removeAd, mBinding.incognito, mBinding.configCache, mBinding.dnsCache};
        for (int i = 0; i < views.length; i++) views[i].setOnClickListener(new SettingActivityClickListener2(this, i));
    }

    /** The stored choice of option i (an index into its names). */
    public static int get(int i) {
        return Math.max(0, Math.min(Prefers.getInt(KEYS[i], DEFAULTS[i]), NAMES[i].length - 1));
    }

    public static String name(int i) {
        return NAMES[i][get(i)];
    }

    /** Stores the next choice of option i and shows it. */
    private void next(int i) {
        texts[i].setText(step(i));
    }

    /** Stores the next choice of option i; returns its name. */
    public static String step(int i) {
        Prefers.put(KEYS[i], (get(i) + 1) % NAMES[i].length);
        return name(i);
    }

    public static String[] names(int i) {
        return NAMES[i];
    }

    /** Stores the default of every option. */
    public static void reset() {
        for (int i = 0; i < KEYS.length; i++) Prefers.put(KEYS[i], DEFAULTS[i]);
    }

    public static void onFirstViewClick(SettingCustomActivity activity, View view) {
        DialogRestartLayout.start(activity);
    }

    public static void onSecondViewClick(SettingCustomActivity activity, View view) {
        SettingWeatherActivity.start(activity);
    }

    public static void onThirdViewClick(SettingCustomActivity activity, View view) {
        DisplayDialog.create(activity, () -> activity.mBinding.displayText.setText(DisplayAdapter.getText())).show();
    }

    public static void onFourthViewClick(SettingCustomActivity activity, View view) {
        ButtonsDialog.create(activity).show();
    }

    public static void onFifthViewClick(SettingCustomActivity activity, View view) {
        new MaterialAlertDialogBuilder(activity).setTitle("恢复默认设置").setMessage("个性化设置将恢复为默认值")
                .setPositiveButton("确定", new SettingDialogClickListener(activity, 0))
                .setNegativeButton("取消", new SettingDialogClickListener(activity, 1)).show();
    }

    public static void onSixthViewClick(SettingCustomActivity activity, View view) {
        activity.next(0);
    }

    public static void onSeventhViewClick(SettingCustomActivity activity, View view) {
        activity.next(1);
    }

    public static void onEighthViewClick(SettingCustomActivity activity, View view) {
        activity.next(2);
    }

    public static void onNinthViewClick(SettingCustomActivity activity, View view) {
        activity.next(3);
    }

    public static void onTenthViewClick(SettingCustomActivity activity, View view) {
        activity.next(4);
    }

    public static void onEleventhViewClick(SettingCustomActivity activity, View view) {
        activity.next(5);
    }

    public static void onTwelfthViewClick(SettingCustomActivity activity, View view) {
        activity.next(6);
    }

    public static void onThirteenthViewClick(SettingCustomActivity activity, View view) {
        activity.next(7);
    }

    public static void onFourteenthViewClick(SettingCustomActivity activity, View view) {
        activity.next(8);
    }

    public static void onFifteenthViewClick(SettingCustomActivity activity, View view) {
        activity.next(9);
    }

    public static void onSixteenthViewClick(SettingCustomActivity activity, View view) {
        activity.next(10);
    }

    public static void onSeventeenthViewClick(SettingCustomActivity activity, View view) {
        activity.next(11);
    }

    public static void onEighteenthViewClick(SettingCustomActivity activity, View view) {
        activity.next(12);
    }

    public static void onNineteenthViewClick(SettingCustomActivity activity, View view) {
        activity.next(13);
    }

    public static void onTwentiethViewClick(SettingCustomActivity activity, View view) {
        activity.next(14);
    }

    public static void onTwentyFirstViewClick(SettingCustomActivity activity, View view) {
        activity.next(15);
    }

    /** Reset confirmed: every option goes back to its default. */
    public static void onFirstDialogClick(SettingCustomActivity activity, DialogInterface dialog, int which) {
        reset();
        activity.initView();
    }

    public static void onSecondDialogClick(SettingCustomActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** A long press on a row does what its click does. */
    public static boolean onViewLongClick(SettingCustomActivity activity, View view) {
        return view.performClick();
    }

    /** Restarts the home after a setting that needs it. */
    public static void restartHome() {
        DialogRestartLayout.restartHome();
    }
}
