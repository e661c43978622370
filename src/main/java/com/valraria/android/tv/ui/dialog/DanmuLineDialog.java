package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.databinding.DialogDanmuLineBinding;

import unnamed.KeyDispatcher;
import unnamed.SliderChangeDispatcher;

/**
 * 弹幕行数：滑块的值即时存入 Hawk（"danmu_line"），确认键关闭对话框。
 */
public class DanmuLineDialog {

    public static final String KEY = "danmu_line";

    private final DialogDanmuLineBinding binding;
    private final AlertDialog dialog;

    public static DanmuLineDialog create(Activity activity) {
        return new DanmuLineDialog(activity);
    }

    public DanmuLineDialog(Activity activity) {
        binding = DialogDanmuLineBinding.inflate(LayoutInflater.from(activity));
        dialog = new MaterialAlertDialogBuilder(activity).setTitle("弹幕行数").setView(binding.getRoot()).create();
    }

    public static int get() {
        return Hawk.get(KEY, 5);
    }

    public void show() {
        binding.slider.setValue(get());
        binding.slider.addOnChangeListener(new SliderChangeDispatcher(this, 2));
        binding.slider.setOnKeyListener(new KeyDispatcher(this, 2));
        dialog.show();
        binding.slider.requestFocus();
    }

    public static void handleValueChange(DanmuLineDialog dialog, Slider slider, float value, boolean fromUser) {
        Hawk.put(KEY, (int) value);
    }

    public static boolean handleKey(DanmuLineDialog dialog, View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) dialog.dialog.dismiss();
        return false;
    }
}
