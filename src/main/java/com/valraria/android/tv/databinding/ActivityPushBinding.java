/*
 * Holds typed references to the views of the activity_push layout. Both inflate overloads build
 * the tree from R.layout.activity_push and pass its root to bind. bind finds seven child views by
 * id in a fixed order and gives them, with the root, to the private constructor. It throws on the
 * first missing view, so any returned binding has all fields non-null. The root is cast to
 * LinearLayout, and getRoot returns it unchanged.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class ActivityPushBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView clip;

    @NonNull
    public final TextView clipGroup;

    @NonNull
    public final ImageView code;

    @NonNull
    public final ImageView codeGroup;

    @NonNull
    public final LinearLayout group;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView infoGroup;

    /**
     * Only bind calls this, after every view has been found, so no field can hold null.
     */
    private ActivityPushBinding(@NonNull LinearLayout rootView, @NonNull TextView clip, @NonNull TextView clipGroup,
            @NonNull ImageView code, @NonNull ImageView codeGroup, @NonNull LinearLayout group,
            @NonNull TextView info, @NonNull TextView infoGroup) {
        this.rootView = rootView;
        this.clip = clip;
        this.clipGroup = clipGroup;
        this.code = code;
        this.codeGroup = codeGroup;
        this.group = group;
        this.info = info;
        this.infoGroup = infoGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPushBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPushBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so the call returns the layout root that bind
        // expects; with a parent, attaching is done afterwards by addView.
        View root = layoutInflater.inflate(R.layout.activity_push, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPushBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the view that was not
        // found. The search order is clip, clipGroup, code, codeGroup, group, info, infoGroup, and
        // only the first absent one is reported.
        missingId: {
            id = R.id.clip;
            // Searches only below rootView, and yields null if no descendant carries the id.
            TextView clip = ViewBindings.findChildViewById(rootView, id);
            if (clip == null) {
                break missingId;
            }

            id = R.id.clipGroup;
            TextView clipGroup = ViewBindings.findChildViewById(rootView, id);
            if (clipGroup == null) {
                break missingId;
            }

            id = R.id.code;
            ImageView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.codeGroup;
            ImageView codeGroup = ViewBindings.findChildViewById(rootView, id);
            if (codeGroup == null) {
                break missingId;
            }

            id = R.id.group;
            LinearLayout group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.infoGroup;
            TextView infoGroup = ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityPushBinding((LinearLayout) rootView, clip, clipGroup, code, codeGroup, group, info,
                    infoGroup);
        }
        // The message carries the resource name, such as package:id/group, rather than the raw
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
