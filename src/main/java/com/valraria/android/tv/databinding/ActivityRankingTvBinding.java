/*
 * Holds typed references to the views of the activity_ranking_tv layout, whose root is a
 * ProgressLayout. Both inflate overloads inflate R.layout.activity_ranking_tv and pass the root to
 * bind. bind finds four child views by id and takes the progressLayout reference from the root
 * itself. The progressLayout field and getRoot therefore return the same object. A missing child
 * stops bind with a NullPointerException naming its id.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.ProgressLayout;

public final class ActivityRankingTvBinding implements ViewBinding {
    @NonNull
    private final ProgressLayout rootView;

    @NonNull
    public final TextView cacheTipText;

    @NonNull
    public final RecyclerView dailyRankingList;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final RecyclerView totalRankingList;

    @NonNull
    public final RecyclerView weeklyRankingList;

    /**
     * Private, so only bind creates instances. rootView and progressLayout receive the same
     * ProgressLayout object.
     */
    private ActivityRankingTvBinding(@NonNull ProgressLayout rootView, @NonNull TextView cacheTipText,
            @NonNull RecyclerView dailyRankingList, @NonNull ProgressLayout progressLayout,
            @NonNull RecyclerView totalRankingList, @NonNull RecyclerView weeklyRankingList) {
        this.rootView = rootView;
        this.cacheTipText = cacheTipText;
        this.dailyRankingList = dailyRankingList;
        this.progressLayout = progressLayout;
        this.totalRankingList = totalRankingList;
        this.weeklyRankingList = weeklyRankingList;
    }

    @Override
    @NonNull
    public ProgressLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankingTvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityRankingTvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout root, not the parent, which is what
        // bind must receive. Attaching happens separately below.
        View root = layoutInflater.inflate(R.layout.activity_ranking_tv, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankingTvBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // id is set before each lookup, so after a break it names the first view not found. Later
        // ids are never checked.
        missingId: {
            id = R.id.cacheTipText;
            // findChildViewById looks only among the descendants of rootView.
            TextView cacheTipText = ViewBindings.findChildViewById(rootView, id);
            if (cacheTipText == null) {
                break missingId;
            }

            id = R.id.dailyRankingList;
            RecyclerView dailyRankingList = ViewBindings.findChildViewById(rootView, id);
            if (dailyRankingList == null) {
                break missingId;
            }

            // The ProgressLayout is the root itself, so it is cast rather than looked up: a
            // descendant search would never match the root. This step cannot fail by a missing id,
            // only by ClassCastException if the root has another class.
            ProgressLayout progressLayout = (ProgressLayout) rootView;

            id = R.id.totalRankingList;
            RecyclerView totalRankingList = ViewBindings.findChildViewById(rootView, id);
            if (totalRankingList == null) {
                break missingId;
            }

            id = R.id.weeklyRankingList;
            RecyclerView weeklyRankingList = ViewBindings.findChildViewById(rootView, id);
            if (weeklyRankingList == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed.
            return new ActivityRankingTvBinding((ProgressLayout) rootView, cacheTipText, dailyRankingList,
                    progressLayout, totalRankingList, weeklyRankingList);
        }
        // Builds the message from the resource name of the id left by the break, for example
        // package:id/weeklyRankingList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
