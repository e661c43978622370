package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.databinding.DialogBufferBinding;

import unnamed.KeyDispatcher;
import unnamed.SliderChangeDispatcher;

/**
 * 缓冲倍数：滑块的值即时存入 Hawk（"exo_buffer"），确认键关闭对话框。
 */
public class BufferDialog {

    public static final String KEY = "exo_buffer";

    private final DialogBufferBinding binding;
    private final AlertDialog dialog;

    public static BufferDialog create(Activity activity) {
        return new BufferDialog(activity);
    }

    public BufferDialog(Activity activity) {
        binding = DialogBufferBinding.inflate(LayoutInflater.from(activity));
        dialog = new MaterialAlertDialogBuilder(activity).setTitle("缓冲倍数").setView(binding.getRoot()).create();
    }

    public static int get() {
        return Hawk.get(KEY, 1);
    }

    public void show() {
        binding.slider.setValue(get());
        binding.slider.addOnChangeListener(new SliderChangeDispatcher(this, 0));
        binding.slider.setOnKeyListener(new KeyDispatcher(this, 0));
        dialog.show();
        binding.slider.requestFocus();
    }

    public static void handleValueChange(BufferDialog dialog, Slider slider, float value, boolean fromUser) {
        Hawk.put(KEY, (int) value);
    }

    public static boolean handleKey(BufferDialog dialog, View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) dialog.dialog.dismiss();
        return false;
    }
}
