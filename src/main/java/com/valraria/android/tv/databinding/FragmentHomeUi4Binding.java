/*
 * Binds the fragment_home_ui4 layout to typed fields so callers can reach its views without their
 * own lookups. The two inflate methods inflate the layout and pass the root to bind. bind resolves
 * each required child by ID in a fixed order and builds the binding only if all of them exist.
 * Otherwise it throws, naming the first ID it could not find. Once built, the binding holds fixed
 * references to the views and nothing else.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.CustomVerticalGridView;
import com.valraria.android.tv.ui.custom.ProgressLayout;

/**
 * Holds the layout's RelativeLayout root plus twenty-one child views. Each field is final and set
 * once by the private constructor, so the only way to obtain an instance is through inflate or
 * bind.
 */
public final class FragmentHomeUi4Binding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot. Every other field is a view found under
     * this root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView configIcon1;

    @NonNull
    public final ImageView configIcon2;

    @NonNull
    public final ImageView configIcon3;

    @NonNull
    public final ShapeableImageView configImage1;

    @NonNull
    public final ShapeableImageView configImage2;

    @NonNull
    public final ShapeableImageView configImage3;

    @NonNull
    public final RelativeLayout configItem1;

    @NonNull
    public final RelativeLayout configItem2;

    @NonNull
    public final RelativeLayout configItem3;

    @NonNull
    public final TextView configTitle1;

    @NonNull
    public final TextView configTitle2;

    @NonNull
    public final TextView configTitle3;

    @NonNull
    public final RecyclerView favoriteList;

    @NonNull
    public final TextView favoriteTitle;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView historyTitle;

    /**
     * LinearLayout looked up as its own required view, separately from the three config items and
     * their icons, images and titles.
     */
    @NonNull
    public final LinearLayout homeConfigContainer;

    @NonNull
    public final RecyclerView rankList;

    @NonNull
    public final TextView rankTitle;

    /**
     * Note the names: recycler is the CustomVerticalGridView, while recyclerView is a
     * ProgressLayout rather than a RecyclerView.
     */
    @NonNull
    public final CustomVerticalGridView recycler;

    @NonNull
    public final ProgressLayout recyclerView;

    /**
     * Only stores its arguments. It does no checks of its own, because bind has already rejected
     * any null view before calling it.
     */
    private FragmentHomeUi4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView configIcon1,
            @NonNull ImageView configIcon2, @NonNull ImageView configIcon3,
            @NonNull ShapeableImageView configImage1, @NonNull ShapeableImageView configImage2,
            @NonNull ShapeableImageView configImage3, @NonNull RelativeLayout configItem1,
            @NonNull RelativeLayout configItem2, @NonNull RelativeLayout configItem3,
            @NonNull TextView configTitle1, @NonNull TextView configTitle2,
            @NonNull TextView configTitle3, @NonNull RecyclerView favoriteList,
            @NonNull TextView favoriteTitle, @NonNull RecyclerView historyList,
            @NonNull TextView historyTitle, @NonNull LinearLayout homeConfigContainer,
            @NonNull RecyclerView rankList, @NonNull TextView rankTitle,
            @NonNull CustomVerticalGridView recycler, @NonNull ProgressLayout recyclerView) {
        this.rootView = rootView;
        this.configIcon1 = configIcon1;
        this.configIcon2 = configIcon2;
        this.configIcon3 = configIcon3;
        this.configImage1 = configImage1;
        this.configImage2 = configImage2;
        this.configImage3 = configImage3;
        this.configItem1 = configItem1;
        this.configItem2 = configItem2;
        this.configItem3 = configItem3;
        this.configTitle1 = configTitle1;
        this.configTitle2 = configTitle2;
        this.configTitle3 = configTitle3;
        this.favoriteList = favoriteList;
        this.favoriteTitle = favoriteTitle;
        this.historyList = historyList;
        this.historyTitle = historyTitle;
        this.homeConfigContainer = homeConfigContainer;
        this.rankList = rankList;
        this.rankTitle = rankTitle;
        this.recycler = recycler;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the RelativeLayout root, which is the view a fragment would hand back as its
     * content.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root has no layout params from a
     * container.
     */
    @NonNull
    public static FragmentHomeUi4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise addView is invoked on null
     * and throws NullPointerException.
     */
    @NonNull
    public static FragmentHomeUi4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching, and then attaches by hand with
        // addView. The inflater still uses parent, when given, to build the root's layout params.
        // Because the inflater's return value is the inflated root, bind always receives the
        // layout's own root, never the parent.
        View root = inflater.inflate(R.layout.fragment_home_ui4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose hierarchy holds every required ID, not only a freshly inflated one.
     * The cast below also requires rootView itself to be a RelativeLayout.
     */
    @NonNull
    public static FragmentHomeUi4Binding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the ID that
        // failed. Control then falls through to the error path after the block, so one throw site
        // serves all twenty-one lookups.
        missingId: {
            // id is assigned before each lookup, not after, so that it names the failing view at
            // the moment of the break.
            id = R.id.config_icon_1;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view with the right ID but an unrelated class throws
            // ClassCastException here instead of being reported as missing.
            ImageView configIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (configIcon1 == null) {
                break missingId;
            }

            id = R.id.config_icon_2;
            ImageView configIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (configIcon2 == null) {
                break missingId;
            }

            id = R.id.config_icon_3;
            ImageView configIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (configIcon3 == null) {
                break missingId;
            }

            id = R.id.config_image_1;
            ShapeableImageView configImage1 = ViewBindings.findChildViewById(rootView, id);
            if (configImage1 == null) {
                break missingId;
            }

            id = R.id.config_image_2;
            ShapeableImageView configImage2 = ViewBindings.findChildViewById(rootView, id);
            if (configImage2 == null) {
                break missingId;
            }

            id = R.id.config_image_3;
            ShapeableImageView configImage3 = ViewBindings.findChildViewById(rootView, id);
            if (configImage3 == null) {
                break missingId;
            }

            id = R.id.config_item_1;
            RelativeLayout configItem1 = ViewBindings.findChildViewById(rootView, id);
            if (configItem1 == null) {
                break missingId;
            }

            id = R.id.config_item_2;
            RelativeLayout configItem2 = ViewBindings.findChildViewById(rootView, id);
            if (configItem2 == null) {
                break missingId;
            }

            id = R.id.config_item_3;
            RelativeLayout configItem3 = ViewBindings.findChildViewById(rootView, id);
            if (configItem3 == null) {
                break missingId;
            }

            id = R.id.config_title_1;
            TextView configTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (configTitle1 == null) {
                break missingId;
            }

            id = R.id.config_title_2;
            TextView configTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (configTitle2 == null) {
                break missingId;
            }

            id = R.id.config_title_3;
            TextView configTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (configTitle3 == null) {
                break missingId;
            }

            id = R.id.favorite_list;
            RecyclerView favoriteList = ViewBindings.findChildViewById(rootView, id);
            if (favoriteList == null) {
                break missingId;
            }

            id = R.id.favorite_title;
            TextView favoriteTitle = ViewBindings.findChildViewById(rootView, id);
            if (favoriteTitle == null) {
                break missingId;
            }

            id = R.id.history_list;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.history_title;
            TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }

            id = R.id.home_config_container;
            LinearLayout homeConfigContainer = ViewBindings.findChildViewById(rootView, id);
            if (homeConfigContainer == null) {
                break missingId;
            }

            id = R.id.rank_list;
            RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
            if (rankList == null) {
                break missingId;
            }

            id = R.id.rank_title;
            TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
            if (rankTitle == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so if both recycler and recyclerView were absent, the
            // error would name recycler only.
            id = R.id.recycler;
            CustomVerticalGridView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            ProgressLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned non-null. If rootView is not a
            // RelativeLayout, the cast throws ClassCastException at this point, even though every
            // child was found.
            return new FragmentHomeUi4Binding((RelativeLayout) rootView, configIcon1, configIcon2,
                    configIcon3, configImage1, configImage2, configImage3, configItem1, configItem2,
                    configItem3, configTitle1, configTitle2, configTitle3, favoriteList,
                    favoriteTitle, historyList, historyTitle, homeConfigContainer, rankList,
                    rankTitle, recycler, recyclerView);
        }
        // Turns the numeric ID into its full resource name. For example, a missing history_list is
        // reported by its resource name rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws an unchecked exception, so a layout that lacks a required view fails at bind time
        // rather than leaving a null field for later code to trip on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
