/*
 * Binds the dialog_display layout: a LinearLayout root that holds one CustomRecyclerView. Each
 * inflate overload creates the tree from R.layout.dialog_display and passes the root to bind,
 * which finds the recycler by id and either returns a binding holding both views or throws an
 * exception naming the missing id.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.CustomRecyclerView;

public final class DialogDisplayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomRecyclerView recycler;

    private DialogDisplayBinding(@NonNull LinearLayout rootView, @NonNull CustomRecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params because attachToRoot is false; the next line
        // attaches the view when asked, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDisplayBinding bind(@NonNull View rootView) {
        int id;
        // A null recycler breaks out of the block to the throw, and id is still R.id.recycler
        // there.
        missingId: {
            id = R.id.recycler;
            CustomRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            // This cast succeeds only if the layout's root is a LinearLayout.
            return new DialogDisplayBinding((LinearLayout) rootView, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
