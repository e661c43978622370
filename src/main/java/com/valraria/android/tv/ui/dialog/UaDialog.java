package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.databinding.DialogUaBinding;

import unnamed.DialogEditorActionListener;

/**
 * User-Agent input for the player's requests: stored under the Prefers key "ua" (empty for the
 * player's own), which VideoActivity sends with each video request.
 */
public class UaDialog {

    private final DialogUaBinding binding;
    private final AlertDialog dialog;
    private final Runnable onSet;

    public static UaDialog create(Activity activity, Runnable onSet) {
        return new UaDialog(activity, onSet);
    }

    public UaDialog(Activity activity, Runnable onSet) {
        this.binding = DialogUaBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
        this.onSet = onSet;
    }

    /** The stored User-Agent, "默认" when none is set. */
    public static String get() {
        String ua = Prefers.getString("ua");
        return TextUtils.isEmpty(ua) ? "默认" : ua;
    }

    public void show() {
        binding.text.setText(Prefers.getString("ua"));
        binding.positive.setOnClickListener(view -> onPositive());
        binding.negative.setOnClickListener(view -> dialog.dismiss());
        binding.text.setOnEditorActionListener(new DialogEditorActionListener(this, 4));
        dialog.show();
        binding.text.requestFocus();
    }

    private void onPositive() {
        Prefers.put("ua", binding.text.getText() == null ? "" : binding.text.getText().toString().trim());
        dialog.dismiss();
        onSet.run();
    }

    public static boolean onEditorDone(UaDialog dialog, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) dialog.binding.positive.performClick();
        return true;
    }
}
