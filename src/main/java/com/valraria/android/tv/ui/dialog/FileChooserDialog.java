package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.os.Environment;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.impl.ConfigCallback;

import java.io.File;

import unnamed.DelegateAdapter;

/**
 * Picks a local config file from the device's storage: the chosen file's address (file://...)
 * becomes the config of the given type (0 vod, 1 live) and the screen loads it.
 */
public class FileChooserDialog {

    private final Activity activity;
    private final ConfigCallback callback;
    private final int type;

    public static FileChooserDialog create(Activity activity, ConfigCallback callback, int type) {
        return new FileChooserDialog(activity, callback, type);
    }

    public FileChooserDialog(Activity activity, ConfigCallback callback, int type) {
        this.activity = activity;
        this.callback = callback;
        this.type = type;
    }

    public void show() {
        new ChooserDialog(activity).withStartFile(Environment.getExternalStorageDirectory().getAbsolutePath())
                .withChosenListener(new DelegateAdapter(this, 13)).build().show();
    }

    public static void handleChosenPath(FileChooserDialog dialog, String path, File file) {
        dialog.callback.setConfig(Config.find("file://" + path, dialog.type));
    }
}
