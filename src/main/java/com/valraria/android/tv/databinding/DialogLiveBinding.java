/*
 * Binds the dialog_live layout, whose only view is its CustomRecyclerView root. Each inflate
 * overload builds the tree from R.layout.dialog_live and passes the root to bind, which casts it
 * and stores the same object in rootView and recycler, so getRoot and the recycler field return
 * the same view.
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

public final class DialogLiveBinding implements ViewBinding {
    @NonNull
    private final CustomRecyclerView rootView;

    @NonNull
    public final CustomRecyclerView recycler;

    private DialogLiveBinding(@NonNull CustomRecyclerView rootView, @NonNull CustomRecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public CustomRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only for layout params; the view is attached on the next line
        // only when attachToParent is true, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveBinding bind(@NonNull View rootView) {
        // A null root fails here with the parameter name rather than later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs the layout's root to be a CustomRecyclerView; any other type throws
        // ClassCastException.
        CustomRecyclerView recycler = (CustomRecyclerView) rootView;

        return new DialogLiveBinding((CustomRecyclerView) rootView, recycler);
    }
}
