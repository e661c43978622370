package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.databinding.DialogProxyBinding;

import unnamed.DialogEditorActionListener;
import unnamed.ProxyDialogClickListener;

/**
 * Proxy address input ("scheme://[user:pass@]host:port", empty for none): stored under the
 * Prefers key "proxy" that App reads at start, and given to the HTTP client at once.
 */
public class ProxyDialog {

    private final DialogProxyBinding binding;
    private final AlertDialog dialog;
    private final Runnable onSet;

    public ProxyDialog(Activity activity, Runnable onSet) {
        this.binding = DialogProxyBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
        this.onSet = onSet;
    }

    public void show() {
        binding.text.setText(Prefers.getString("proxy"));
        binding.positive.setOnClickListener(new ProxyDialogClickListener(this, 0));
        binding.negative.setOnClickListener(new ProxyDialogClickListener(this, 1));
        binding.text.setOnEditorActionListener(new DialogEditorActionListener(this, 2));
        dialog.show();
        binding.text.requestFocus();
    }

    public static void onPrimaryClick(ProxyDialog dialog, View view) {
        String proxy = dialog.binding.text.getText() == null ? "" : dialog.binding.text.getText().toString().trim();
        Prefers.put("proxy", proxy);
        OkHttp.get().setProxy(proxy);
        dialog.dialog.dismiss();
        dialog.onSet.run();
    }

    public static void onSecondaryClick(ProxyDialog dialog, View view) {
        dialog.dialog.dismiss();
    }

    public static boolean onEditorDone(ProxyDialog dialog, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) dialog.binding.positive.performClick();
        return true;
    }
}
