package com.valraria.android.tv.ui.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.databinding.DialogDescBinding;

/**
 * Shows a long text (e.g. the about text from the vendor config). HTML markup in it is rendered.
 */
public class DescDialog {

    public static void show(Activity activity, String text) {
        show(activity, "关于", text);
    }

    /** Shows text under the title name (the video screen's 简介). */
    public static void show(Activity activity, String name, String text) {
        DialogDescBinding binding = DialogDescBinding.inflate(LayoutInflater.from(activity));
        String value = text == null ? "" : text;
        binding.name.setText(name);
        binding.content.setText(value.contains("<") ? Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT) : value);
        View[] unused = {binding.actor, binding.area, binding.director, binding.site, binding.type, binding.year};
        for (View view : unused) view.setVisibility(View.GONE);
        new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).show();
    }
}
