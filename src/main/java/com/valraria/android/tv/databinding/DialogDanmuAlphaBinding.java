/*
 * Binds the dialog_danmu_alpha layout, whose FrameLayout root holds one Slider. Each inflate
 * overload builds the tree and passes the root to bind, which finds the slider by id and either
 * returns the binding or throws an exception naming the missing id.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.valraria.android.tv.R;

public final class DialogDanmuAlphaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Slider slider;

    private DialogDanmuAlphaBinding(@NonNull FrameLayout rootView, @NonNull Slider slider) {
        this.rootView = rootView;
        this.slider = slider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDanmuAlphaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDanmuAlphaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the view is added to it on the next line
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_danmu_alpha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDanmuAlphaBinding bind(@NonNull View rootView) {
        int id;
        // A missing slider breaks out of this labelled block to the throw below, with id still set
        // to R.id.slider for the message.
        missingId: {
            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout.
            return new DialogDanmuAlphaBinding((FrameLayout) rootView, slider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
