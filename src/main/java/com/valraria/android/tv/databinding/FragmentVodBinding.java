/*
 * Binds the fragment_vod layout: a root FrameLayout holding a nested progress binding and a
 * CustomVerticalGridView, reached through inflate or bind. bind looks up progress first and
 * recycler second, and throws naming the first id it could not find.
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

import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.CustomVerticalGridView;

public final class FragmentVodBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * A ViewProgressBinding built on the found view, not the view itself, so that view's own
     * children are reached through this object.
     */
    @NonNull public final ViewProgressBinding progress;
    @NonNull public final CustomVerticalGridView recycler;

    private FragmentVodBinding(@NonNull FrameLayout rootView, @NonNull ViewProgressBinding progress,
            @NonNull CustomVerticalGridView recycler) {
        this.rootView = rootView;
        this.progress = progress;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vod, parent, false);
        // With attachToParent true, parent must be non-null, since it is used directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.progress;
        View progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            break missingId;
        }
        // Binding the nested view can itself throw if that included layout lacks its own required
        // views, and this happens before recycler is checked.
        ViewProgressBinding binding_progress = ViewProgressBinding.bind(progress);

        id = R.id.recycler;
        CustomVerticalGridView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
            break missingId;
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new FragmentVodBinding((FrameLayout) rootView, binding_progress, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
