/*
 * Binds the dialog_desc layout, a LinearLayout root with eight TextViews, to typed fields. Each
 * inflate overload builds the tree from R.layout.dialog_desc and hands the root to bind, which
 * looks up each TextView by id in a fixed order. bind stops at the first id it cannot find and
 * throws an exception naming it; otherwise it returns an instance in which every field is set,
 * ready for callers to fill in text and attach getRoot.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class DialogDescBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot, which returns it typed as a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actor;

    @NonNull
    public final TextView area;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView director;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView site;

    @NonNull
    public final TextView type;

    @NonNull
    public final TextView year;

    /**
     * Only bind calls this constructor, after checking each view, so the non-null annotations hold
     * for every instance.
     */
    private DialogDescBinding(@NonNull LinearLayout rootView, @NonNull TextView actor, @NonNull TextView area,
            @NonNull TextView content, @NonNull TextView director, @NonNull TextView name, @NonNull TextView site,
            @NonNull TextView type, @NonNull TextView year) {
        this.rootView = rootView;
        this.actor = actor;
        this.area = area;
        this.content = content;
        this.director = director;
        this.name = name;
        this.site = site;
        this.type = type;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent only provides layout params; the add on the next line
        // runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDescBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; after a failed lookup the break jumps to the throw
        // with id still on that view, for example R.id.director if only the director view is
        // absent.
        int id;
        missingId: {
            id = R.id.actor;
            // Lookups run in the order listed and stop at the first null, so if two views are
            // missing, only the earlier one, such as actor before area, is reported.
            TextView actor = ViewBindings.findChildViewById(rootView, id);
            if (actor == null) {
                break missingId;
            }
            id = R.id.area;
            TextView area = ViewBindings.findChildViewById(rootView, id);
            if (area == null) {
                break missingId;
            }
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.director;
            TextView director = ViewBindings.findChildViewById(rootView, id);
            if (director == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.site;
            TextView site = ViewBindings.findChildViewById(rootView, id);
            if (site == null) {
                break missingId;
            }
            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }
            id = R.id.year;
            TextView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new DialogDescBinding((LinearLayout) rootView, actor, area, content, director, name, site, type,
                    year);
        }
        // getResourceName converts the numeric id into its package:type/entry form so the
        // exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
