package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.databinding.DialogDisplayBinding;
import com.valraria.android.tv.ui.adapter.DisplayAdapter;

import unnamed.ActionDispatcher;

/**
 * Choice of what the player shows over the video (DisplayAdapter); onChange runs after each switch.
 */
public class DisplayDialog {

    private final DialogDisplayBinding binding;
    private final AlertDialog dialog;

    public static DisplayDialog create(Activity activity, Runnable onChange) {
        return new DisplayDialog(activity, onChange);
    }

    public DisplayDialog(Activity activity, Runnable onChange) {
        this.binding = DialogDisplayBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setTitle("显示").setView(binding.getRoot()).create();
        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycler.setAdapter(new DisplayAdapter(onChange));
    }

    public void show() {
        dialog.show();
        binding.recycler.post(new ActionDispatcher(this, 21));
    }

    /** After the list is laid out, the first entry takes the focus. */
    public static void runPosted(DisplayDialog dialog) {
        View first = dialog.binding.recycler.getLayoutManager().findViewByPosition(0);
        if (first != null) first.requestFocus();
    }
}
