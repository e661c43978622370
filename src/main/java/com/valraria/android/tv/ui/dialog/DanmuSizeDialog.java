package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.databinding.DialogDanmuSizeBinding;

import unnamed.KeyDispatcher;
import unnamed.SliderChangeDispatcher;

/**
 * 弹幕大小：滑块的值即时存入 Hawk（"danmu_size"），确认键关闭对话框。
 */
public class DanmuSizeDialog {

    public static final String KEY = "danmu_size";

    private final DialogDanmuSizeBinding binding;
    private final AlertDialog dialog;

    public static DanmuSizeDialog create(Activity activity) {
        return new DanmuSizeDialog(activity);
    }

    public DanmuSizeDialog(Activity activity) {
        binding = DialogDanmuSizeBinding.inflate(LayoutInflater.from(activity));
        dialog = new MaterialAlertDialogBuilder(activity).setTitle("弹幕大小").setView(binding.getRoot()).create();
    }

    public static float get() {
        return Hawk.get(KEY, 1.0f);
    }

    public void show() {
        binding.slider.setValue(get());
        binding.slider.addOnChangeListener(new SliderChangeDispatcher(this, 3));
        binding.slider.setOnKeyListener(new KeyDispatcher(this, 3));
        dialog.show();
        binding.slider.requestFocus();
    }

    public static void handleValueChange(DanmuSizeDialog dialog, Slider slider, float value, boolean fromUser) {
        Hawk.put(KEY, value);
    }

    public static boolean handleKey(DanmuSizeDialog dialog, View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) dialog.dialog.dismiss();
        return false;
    }
}
