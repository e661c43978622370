package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.CustomHorizontalGridView;

/**
 * Binds R.layout.dialog_episode: a horizontal grid and a vertical grid under a LinearLayout root,
 * both required.
 */
public final class DialogEpisodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomHorizontalGridView array;

    @NonNull
    public final VerticalGridView episodeVert;

    private DialogEpisodeBinding(@NonNull LinearLayout rootView, @NonNull CustomHorizontalGridView array,
            @NonNull VerticalGridView episodeVert) {
        this.rootView = rootView;
        this.array = array;
        this.episodeVert = episodeVert;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that parent only supplies layout params. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEpisodeBinding bind(@NonNull View rootView) {
        int id;
        // array is checked before episodeVert, and id holds whichever lookup failed, so the
        // exception names the first missing grid.
        missingId: {
            id = R.id.array;
            CustomHorizontalGridView array = ViewBindings.findChildViewById(rootView, id);
            if (array == null) {
                break missingId;
            }
            id = R.id.episodeVert;
            VerticalGridView episodeVert = ViewBindings.findChildViewById(rootView, id);
            if (episodeVert == null) {
                break missingId;
            }
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new DialogEpisodeBinding((LinearLayout) rootView, array, episodeVert);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
