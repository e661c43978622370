package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.R;

import java.util.function.Consumer;

import unnamed.ClickDispatcher;
import unnamed.DialogEditorActionListener;

/**
 * Password input: the entered password goes to onPass (e.g. to unlock the live groups that need
 * one), by the button or the keyboard's done key.
 */
public class PassDialog {

    private final AlertDialog dialog;
    private final EditText text;
    private final Consumer<String> onPass;

    public static PassDialog create(Activity activity, Consumer<String> onPass) {
        return new PassDialog(activity, onPass);
    }

    public PassDialog(Activity activity, Consumer<String> onPass) {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_pass, null);
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(root).create();
        this.text = root.findViewById(R.id.text);
        this.onPass = onPass;
        root.findViewById(R.id.pass).setOnClickListener(new ClickDispatcher(this, 7));
        text.setOnEditorActionListener(new DialogEditorActionListener(this, 1));
    }

    public void show() {
        dialog.show();
        text.requestFocus();
    }

    public static void clickPass(PassDialog dialog, View view) {
        dialog.dialog.dismiss();
        dialog.onPass.accept(dialog.text.getText().toString().trim());
    }

    public static boolean onEditorDone(PassDialog dialog, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) clickPass(dialog, view);
        return true;
    }
}
