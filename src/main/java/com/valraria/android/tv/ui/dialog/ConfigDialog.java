package com.valraria.android.tv.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.permissionx.guolindev.PermissionX;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.databinding.DialogConfigBinding;
import com.valraria.android.tv.impl.ConfigCallback;

import java.util.List;

import unnamed.DelegateAdapter;
import unnamed.DialogEditorActionListener;
import unnamed.StateHolder;

/**
 * Config address input: the entered address becomes the config record of the given type
 * (Config.find) and the screen loads it (ConfigCallback.setConfig).
 */
public class ConfigDialog {

    private final Activity activity;
    private final DialogConfigBinding binding;
    private final ConfigCallback callback;
    private final AlertDialog dialog;
    private final int type;

    public static ConfigDialog create(Activity activity, int type) {
        return new ConfigDialog(activity, type);
    }

    public ConfigDialog(Activity activity, int type) {
        this.activity = activity;
        this.binding = DialogConfigBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
        this.callback = (ConfigCallback) activity;
        this.type = type;
    }

    public void show() {
        String url = type == 0 ? StateHolder.state.getConfigUrl() : type == 1 ? Config.live().getUrl() : Config.wall().getUrl();
        binding.text.setText(url);
        binding.text.setSelection(binding.text.getText() == null ? 0 : binding.text.getText().length());
        binding.positive.setOnClickListener(view -> onPositive());
        binding.negative.setOnClickListener(view -> dialog.dismiss());
        binding.storage.setOnClickListener(view -> PermissionX.init((FragmentActivity) activity).permissions(Manifest.permission.READ_EXTERNAL_STORAGE).request(new DelegateAdapter(this, 4)));
        binding.text.setOnEditorActionListener(new DialogEditorActionListener(this, 0));
        dialog.show();
        binding.text.requestFocus();
    }

    private void onPositive() {
        String url = binding.text.getText() == null ? "" : binding.text.getText().toString().trim();
        dialog.dismiss();
        if (!TextUtils.isEmpty(url)) callback.setConfig(Config.find(url, type));
    }

    /** Storage button: with the storage permission, a local file is picked instead of typing an address. */
    public static void onPermissionResult(ConfigDialog dialog, boolean allGranted, List grantedList, List deniedList) {
        if (!allGranted) return;
        dialog.dialog.dismiss();
        FileChooserDialog.create(dialog.activity, dialog.callback, dialog.type).show();
    }

    public static boolean onEditorDone(ConfigDialog dialog, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) dialog.binding.positive.performClick();
        return true;
    }
}
