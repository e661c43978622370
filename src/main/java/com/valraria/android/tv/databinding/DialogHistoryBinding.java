/*
 * Binds the dialog_history layout, which consists of just a CustomRecyclerView as its root.
 * inflate builds the tree and calls bind, which casts that root and stores it as both rootView and
 * recycler, so the two fields always point to the same view and no child lookup can fail.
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

public final class DialogHistoryBinding implements ViewBinding {
    @NonNull
    private final CustomRecyclerView rootView;

    @NonNull
    public final CustomRecyclerView recycler;

    private DialogHistoryBinding(@NonNull CustomRecyclerView rootView, @NonNull CustomRecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public CustomRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout params; the view is added on the
        // next line when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHistoryBinding bind(@NonNull View rootView) {
        // Null is rejected before the cast, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the inflated root is not a CustomRecyclerView.
        CustomRecyclerView recycler = (CustomRecyclerView) rootView;

        return new DialogHistoryBinding((CustomRecyclerView) rootView, recycler);
    }
}
