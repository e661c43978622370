/*
 * Holds typed references to the views of the activity_search layout, including the custom
 * CustomSearchView and CustomMic views. Both inflate overloads inflate R.layout.activity_search
 * and pass the root to bind. bind finds seven child views by id, in field order. It passes them,
 * with the root cast to LinearLayout, to the private constructor. Because bind throws on the first
 * missing id, any returned binding has every field filled, and getRoot returns the root given to
 * bind.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.CustomMic;
import com.valraria.android.tv.ui.custom.CustomSearchView;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hint;

    @NonNull
    public final RecyclerView keyboard;

    @NonNull
    public final CustomSearchView keyword;

    @NonNull
    public final CustomMic mic;

    @NonNull
    public final LinearLayout recordLayout;

    @NonNull
    public final RecyclerView recordRecycler;

    @NonNull
    public final RecyclerView wordRecycler;

    /**
     * Only bind calls this, after all lookups have succeeded; nothing here checks the arguments
     * again.
     */
    private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
            @NonNull RecyclerView keyboard, @NonNull CustomSearchView keyword, @NonNull CustomMic mic,
            @NonNull LinearLayout recordLayout, @NonNull RecyclerView recordRecycler,
            @NonNull RecyclerView wordRecycler) {
        this.rootView = rootView;
        this.hint = hint;
        this.keyboard = keyboard;
        this.keyword = keyword;
        this.mic = mic;
        this.recordLayout = recordLayout;
        this.recordRecycler = recordRecycler;
        this.wordRecycler = wordRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent, so no parent layout params are applied and the view stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false at inflation, so the inflater returns the layout root itself; the
        // optional attach is a separate addView call.
        View root = layoutInflater.inflate(R.layout.activity_search, parent, false);
        // A null parent with attachToParent true fails here, since addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Every step records its id first, so a break leaves id naming the absent view. For
        // example, if mic and wordRecycler are both absent, only mic is reported, because it is
        // checked first.
        missingId: {
            id = R.id.hint;
            // The search covers only views below rootView, so an id on the root itself would yield
            // null.
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.keyboard;
            RecyclerView keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }

            id = R.id.keyword;
            // The generic lookup is assigned as CustomSearchView; a view of another class under
            // this id throws ClassCastException at this point.
            CustomSearchView keyword = ViewBindings.findChildViewById(rootView, id);
            if (keyword == null) {
                break missingId;
            }

            id = R.id.mic;
            // Same typed lookup as above, for CustomMic.
            CustomMic mic = ViewBindings.findChildViewById(rootView, id);
            if (mic == null) {
                break missingId;
            }

            id = R.id.recordLayout;
            LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordLayout == null) {
                break missingId;
            }

            id = R.id.recordRecycler;
            RecyclerView recordRecycler = ViewBindings.findChildViewById(rootView, id);
            if (recordRecycler == null) {
                break missingId;
            }

            id = R.id.wordRecycler;
            RecyclerView wordRecycler = ViewBindings.findChildViewById(rootView, id);
            if (wordRecycler == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivitySearchBinding((LinearLayout) rootView, hint, keyboard, keyword, mic, recordLayout,
                    recordRecycler, wordRecycler);
        }
        // getResourceName turns the id into text such as package:id/keyboard for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
