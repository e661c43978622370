/*
 * Binds the dialog_doh layout, whose root view is itself the CustomRecyclerView. Because of that,
 * bind does no id lookup: it casts the root once and stores the same object in both rootView and
 * recycler, so getRoot and the recycler field refer to one view.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.CustomRecyclerView;

public final class DialogDohBinding implements ViewBinding {
    @NonNull
    private final CustomRecyclerView rootView;

    @NonNull
    public final CustomRecyclerView recycler;

    private DialogDohBinding(@NonNull CustomRecyclerView rootView, @NonNull CustomRecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public CustomRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDohBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDohBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params; when attachToParent is true
        // the next line adds the view, so parent must not be null.
        View root = inflater.inflate(R.layout.dialog_doh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDohBinding bind(@NonNull View rootView) {
        // A null root is rejected at once with an exception naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a CustomRecyclerView.
        CustomRecyclerView recycler = (CustomRecyclerView) rootView;

        return new DialogDohBinding((CustomRecyclerView) rootView, recycler);
    }
}
