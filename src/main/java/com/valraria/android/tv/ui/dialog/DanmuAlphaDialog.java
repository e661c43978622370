package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.databinding.DialogDanmuAlphaBinding;

import unnamed.KeyDispatcher;
import unnamed.SliderChangeDispatcher;

/**
 * 弹幕透明度：滑块的值即时存入 Hawk（"danmu_alpha"），确认键关闭对话框。
 */
public class DanmuAlphaDialog {

    public static final String KEY = "danmu_alpha";

    private final DialogDanmuAlphaBinding binding;
    private final AlertDialog dialog;

    public static DanmuAlphaDialog create(Activity activity) {
        return new DanmuAlphaDialog(activity);
    }

    public DanmuAlphaDialog(Activity activity) {
        binding = DialogDanmuAlphaBinding.inflate(LayoutInflater.from(activity));
        dialog = new MaterialAlertDialogBuilder(activity).setTitle("弹幕透明度").setView(binding.getRoot()).create();
    }

    public static int get() {
        return Hawk.get(KEY, 100);
    }

    public void show() {
        binding.slider.setValue(get());
        binding.slider.addOnChangeListener(new SliderChangeDispatcher(this, 1));
        binding.slider.setOnKeyListener(new KeyDispatcher(this, 1));
        dialog.show();
        binding.slider.requestFocus();
    }

    public static void handleValueChange(DanmuAlphaDialog dialog, Slider slider, float value, boolean fromUser) {
        Hawk.put(KEY, (int) value);
    }

    public static boolean handleKey(DanmuAlphaDialog dialog, View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) dialog.dialog.dismiss();
        return false;
    }
}
