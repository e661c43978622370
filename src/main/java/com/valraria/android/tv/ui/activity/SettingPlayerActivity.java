package com.valraria.android.tv.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.catvod.utils.Prefers;
import com.valraria.android.tv.databinding.ActivitySettingPlayerBinding;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.dialog.BufferDialog;
import com.valraria.android.tv.ui.dialog.UaDialog;

/**
 * Player settings page. Each option row steps through its choices, stored as the choice's index
 * under its Prefers key (exo_http is read by PlayerSourceUtils; decode, render, scale, flag and
 * subtitle by the video screen, whose decode button and subtitle size keep their value under decode
 * and subtitle; player is stored only, see the README); caption and tunnel are switches (Prefers
 * booleans, caption read by PlayerSourceUtils, tunnel by the video screen's player). Buffer and
 * User-Agent open their dialogs.
 */
public class SettingPlayerActivity extends BaseActivity {

    private static final String[] KEYS = {"player", "decode", "render", "scale", "exo_http", "flag", "subtitle"};
    private static final int[] DEFAULTS = {2, 0, 0, 0, 1, 0, 1};
    private static final String[][] NAMES = {{"系统", "IJK", "EXO"}, {"硬解", "软解"}, {"Surface", "Texture"}, {"默认", "宽度", "高度", "填充", "裁剪"}, {"系统", "OkHttp"}, {"显示", "隐藏"}, {"小", "中", "大"}};
    private static final String[] SWITCHES = {"caption", "tunnel"};

    private ActivitySettingPlayerBinding mBinding;
    private TextView[] texts;
    private TextView[] switchTexts;

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivitySettingPlayerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        texts = new TextView[]{mBinding.playerText, mBinding.decodeText, mBinding.renderText, mBinding.scaleText, mBinding.httpText, mBinding.flagText, mBinding.subtitleText};
        switchTexts = new TextView[]{mBinding.captionText, mBinding.tunnelText};
        for (int i = 0; i < KEYS.length; i++) texts[i].setText(NAMES[i][get(i)]);
        for (int i = 0; i < SWITCHES.length; i++) switchTexts[i].setText(Prefers.getBoolean(SWITCHES[i]) ? "开" : "关");
        mBinding.bufferText.setText(String.valueOf(BufferDialog.get()));
        mBinding.uaText.setText(UaDialog.get());
        mBinding.player.requestFocus();
    }

    @Override
    public void initEvent() {
        View[] rows = {mBinding.player, mBinding.decode, mBinding.render, mBinding.scale, mBinding.http, mBinding.flag, mBinding.subtitle};
        for (int i = 0; i < rows.length; i++) {
            int index = i;
            rows[i].setOnClickListener(view -> next(index));
        }
        View[] switches = {mBinding.caption, mBinding.tunnel};
        for (int i = 0; i < switches.length; i++) {
            int index = i;
            switches[i].setOnClickListener(view -> toggle(index));
        }
        mBinding.buffer.setOnClickListener(view -> BufferDialog.create(this).show());
        mBinding.ua.setOnClickListener(view -> UaDialog.create(this, () -> mBinding.uaText.setText(UaDialog.get())).show());
    }

    /** The slider dialog stores its value while open; the row shows it once the screen has the focus back. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) mBinding.bufferText.setText(String.valueOf(BufferDialog.get()));
    }

    private static int get(int i) {
        return Math.max(0, Math.min(Prefers.getInt(KEYS[i], DEFAULTS[i]), NAMES[i].length - 1));
    }

    private void next(int i) {
        Prefers.put(KEYS[i], (get(i) + 1) % NAMES[i].length);
        texts[i].setText(NAMES[i][get(i)]);
    }

    private void toggle(int i) {
        Prefers.put(SWITCHES[i], !Prefers.getBoolean(SWITCHES[i]));
        switchTexts[i].setText(Prefers.getBoolean(SWITCHES[i]) ? "开" : "关");
    }

    /** A long press on a row does what its click does. */
    public static boolean onViewLongClick(SettingPlayerActivity activity, View view) {
        return view.performClick();
    }
}
