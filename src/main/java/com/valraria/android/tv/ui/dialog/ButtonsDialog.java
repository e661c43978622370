package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.R;
import com.valraria.android.tv.databinding.DialogButtonsBinding;
import com.valraria.android.tv.ui.adapter.ButtonsAdapter;

import unnamed.ActionDispatcher;

/**
 * Choice and order of the home's function buttons (ButtonsAdapter).
 */
public class ButtonsDialog {

    private final DialogButtonsBinding binding;
    private final AlertDialog dialog;

    public static ButtonsDialog create(Activity activity) {
        return new ButtonsDialog(activity);
    }

    public ButtonsDialog(Activity activity) {
        this.binding = DialogButtonsBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setTitle("首页按钮").setView(binding.getRoot()).create();
        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycler.setAdapter(new ButtonsAdapter());
    }

    public void show() {
        dialog.show();
        binding.recycler.post(new ActionDispatcher(this, 4));
    }

    /** After the list is laid out, the first entry takes the focus. */
    public static void runPosted(ButtonsDialog dialog) {
        View first = dialog.binding.recycler.getLayoutManager().findViewByPosition(0);
        if (first != null) first.findViewById(R.id.text).requestFocus();
    }
}
