/*
 * Binds the dialog_config layout to typed fields. Each inflate overload builds the view tree from
 * R.layout.dialog_config and passes its root to bind, which looks up eight child views by id and
 * stores them next to the root. Callers then read the public final fields and call getRoot to
 * place the tree. bind either returns an instance with every view filled in or throws, so callers
 * never need null checks on these fields.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.CustomEditText;

public final class DialogConfigBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is private and reached only through getRoot, which returns it
     * as a RelativeLayout rather than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final ImageView code;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView negative;

    @NonNull
    public final TextView positive;

    @NonNull
    public final TextView storage;

    @NonNull
    public final CustomEditText text;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * view for null.
     */
    private DialogConfigBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
            @NonNull ImageView code, @NonNull TextView info, @NonNull TextView name, @NonNull TextView negative,
            @NonNull TextView positive, @NonNull TextView storage, @NonNull CustomEditText text) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.code = code;
        this.info = info;
        this.name = name;
        this.negative = negative;
        this.positive = positive;
        this.storage = storage;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is only used to build the root's layout params here, because attachToRoot is
        // false; the view is added to it on the next line only when asked, so a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfigBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails and the break leaves the
        // block it still names that view; for example, if the code view is absent, id equals
        // R.id.code at the throw.
        int id;
        missingId: {
            id = R.id.bottom;
            // The lookup searches inside rootView; a null means the layout lacks this id, and the
            // break skips all remaining lookups.
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }
            id = R.id.code;
            ImageView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }
            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.negative;
            TextView negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }
            id = R.id.positive;
            TextView positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }
            id = R.id.storage;
            TextView storage = ViewBindings.findChildViewById(rootView, id);
            if (storage == null) {
                break missingId;
            }
            id = R.id.text;
            CustomEditText text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a RelativeLayout; any other root type fails
            // here with ClassCastException.
            return new DialogConfigBinding((RelativeLayout) rootView, bottom, code, info, name, negative, positive,
                    storage, text);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
