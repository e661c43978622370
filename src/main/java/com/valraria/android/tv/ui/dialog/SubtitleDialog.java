package com.valraria.android.tv.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.text.Cue;
import androidx.media3.ui.SubtitleView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.github.catvod.utils.Prefers;
import com.valraria.android.tv.databinding.DialogSubtitleBinding;
import com.valraria.android.tv.ui.activity.VideoActivity;

import java.util.Collections;

import unnamed.SubtitleClickListener;

/**
 * 字幕大小：滑块（小、中、大，默认大小的 0.5、1、1.5 倍）即时显示在预览字幕上，确定后存入 Prefers（"subtitle"，
 * 与播放器设置页的字幕大小同一个值）并用于播放器。
 */
public class SubtitleDialog {

    public static final String KEY = "subtitle";
    private static final float[] SIZES = {0.5f, 1.0f, 1.5f};

    private final VideoActivity activity;
    private final DialogSubtitleBinding binding;
    private final AlertDialog dialog;

    public static SubtitleDialog create(VideoActivity activity) {
        return new SubtitleDialog(activity);
    }

    public SubtitleDialog(VideoActivity activity) {
        this.activity = activity;
        this.binding = DialogSubtitleBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
    }

    public static float get() {
        return SIZES[Math.max(0, Math.min(Prefers.getInt(KEY, 1), SIZES.length - 1))];
    }

    /** Sizes a subtitle view by the stored factor. */
    public static void apply(SubtitleView view) {
        if (view != null) view.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * get());
    }

    public void show() {
        binding.preview.setCues(Collections.singletonList(new Cue.Builder().setText("字幕预览 Subtitle").build()));
        binding.slider.addOnChangeListener((slider, value, fromUser) -> binding.preview.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * value));
        binding.slider.setValue(get());
        binding.preview.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * get());
        binding.positive.setOnClickListener(new SubtitleClickListener(this, 0));
        binding.negative.setOnClickListener(new SubtitleClickListener(this, 1));
        dialog.show();
        binding.slider.requestFocus();
    }

    /** 确定: the size is kept and used by the player. */
    public static void onActionClick(SubtitleDialog dialog, View view) {
        // The slider's steps of 0.5 from 0.5 are the sizes' indexes.
        Prefers.put(KEY, Math.round((dialog.binding.slider.getValue() - 0.5f) / 0.5f));
        apply(dialog.activity.getSubtitleView());
        dialog.dialog.dismiss();
    }

    /** 取消. */
    public static void onOptionClick(SubtitleDialog dialog, View view) {
        dialog.dialog.dismiss();
    }
}
