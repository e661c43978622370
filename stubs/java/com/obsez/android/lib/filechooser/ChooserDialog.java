// Stand-in for com.obsez.android.lib:filechooser's ChooserDialog (library not served): a plain list
// dialog that browses folders from a start folder ("..", then folders and files by name); picking a
// file hands its path to the chosen listener. Only the members the app calls.
package com.obsez.android.lib.filechooser;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooserDialog {

    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    private final Context context;
    private File dir;
    private Result result;

    public ChooserDialog(Context context) {
        this.context = context;
    }

    public ChooserDialog withStartFile(String path) {
        this.dir = new File(path);
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        this.result = result;
        return this;
    }

    public ChooserDialog build() {
        return this;
    }

    public void show() {
        File[] files = dir.listFiles();
        List<File> items = new ArrayList<>();
        if (dir.getParentFile() != null) items.add(dir.getParentFile());
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            items.addAll(Arrays.asList(files));
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).equals(dir.getParentFile()) ? ".." : items.get(i).getName() + (items.get(i).isDirectory() ? "/" : "");
        new AlertDialog.Builder(context).setTitle(dir.getAbsolutePath()).setItems(names, (dialog, which) -> {
            File file = items.get(which);
            if (file.isDirectory()) {
                dir = file;
                show();
            } else {
                result.onChoosePath(file.getAbsolutePath(), file);
            }
        }).show();
    }
}
