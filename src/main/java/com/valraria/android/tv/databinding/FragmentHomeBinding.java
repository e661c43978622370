/*
 * Holds typed references to the views of the home screen layout, so callers can reach them without
 * repeated lookups. A caller gets an instance through inflate, which inflates
 * R.layout.fragment_home and hands the resulting root to bind, or calls bind directly on a root it
 * already has. bind looks up each required child by id in a fixed order. Only if every one is
 * present does it pass them to the private constructor, which stores each in a public final field;
 * otherwise it throws instead of returning a partly filled object. getRoot then returns the root
 * RelativeLayout for the caller to show.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.ProgressLayout;

/**
 * Each instance is tied to one inflated view tree, and its fields are fixed at construction. To
 * reach views in a second tree, call inflate or bind again rather than reusing an older instance.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The root of the layout is kept private and exposed only through getRoot. bind casts it to
     * RelativeLayout, so the layout's top-level element must be that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field below is marked NonNull and is filled only after bind has found that
     * view, so callers can use any of them without a null check.
     */
    @NonNull
    public final RelativeLayout history;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final TextView name;

    /**
     * ProgressLayout is a class from this app's own ui.custom package. bind looks it up by id like
     * any other view, so its type must match what the layout declares under R.id.progressLayout.
     */
    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final LinearLayout recommend;

    /**
     * A leanback VerticalGridView, the one scrolling grid this binding holds; it is looked up by
     * id like the rest.
     */
    @NonNull
    public final VerticalGridView recycler;

    /**
     * The rlVod containers pair up with the vod image, logo and tip fields that follow. There are
     * eleven slots (One, One1, Two, Three, Three5 to Three10, Four), and each has a
     * RelativeLayout, a ShapeableImageView, an ImageView logo and a TextView tip.
     */
    @NonNull
    public final RelativeLayout rlVodFour;

    @NonNull
    public final RelativeLayout rlVodOne;

    @NonNull
    public final RelativeLayout rlVodOne1;

    @NonNull
    public final RelativeLayout rlVodThree;

    @NonNull
    public final RelativeLayout rlVodThree10;

    @NonNull
    public final RelativeLayout rlVodThree5;

    @NonNull
    public final RelativeLayout rlVodThree6;

    @NonNull
    public final RelativeLayout rlVodThree7;

    @NonNull
    public final RelativeLayout rlVodThree8;

    @NonNull
    public final RelativeLayout rlVodThree9;

    @NonNull
    public final RelativeLayout rlVodTwo;

    @NonNull
    public final TextView score;

    @NonNull
    public final RelativeLayout service;

    @NonNull
    public final TextView text;

    /**
     * The slot images are Material ShapeableImageView instances, not plain ImageView. Code that
     * uses them may rely on that subtype, so the layout must keep declaring them with it.
     */
    @NonNull
    public final ShapeableImageView vodFour;

    @NonNull
    public final ImageView vodFourLogo;

    @NonNull
    public final TextView vodFourTip;

    /**
     * vodInfo is the only FrameLayout in the binding. Its lookup id R.id.vodInfo is camel case,
     * unlike the snake-case ids of the slot views.
     */
    @NonNull
    public final FrameLayout vodInfo;

    @NonNull
    public final ShapeableImageView vodOne;

    /**
     * The extra slot One1 follows the same container, image and logo pattern as slot One, with its
     * own ids rl_vod_one1, vod_one1 and vod_one1_logo.
     */
    @NonNull
    public final ShapeableImageView vodOne1;

    @NonNull
    public final ImageView vodOne1Logo;

    @NonNull
    public final ImageView vodOneLogo;

    @NonNull
    public final TextView vodOneTip;

    /**
     * The tip for slot One1 is named vodOneTip1 (id vod_one_tip1), not vodOne1Tip. Code that pairs
     * tips with images by name has to allow for this.
     */
    @NonNull
    public final TextView vodOneTip1;

    @NonNull
    public final ShapeableImageView vodThree;

    @NonNull
    public final ShapeableImageView vodThree10;

    @NonNull
    public final ImageView vodThree10Logo;

    @NonNull
    public final ShapeableImageView vodThree5;

    @NonNull
    public final ImageView vodThree5Logo;

    @NonNull
    public final ShapeableImageView vodThree6;

    @NonNull
    public final ImageView vodThree6Logo;

    @NonNull
    public final ShapeableImageView vodThree7;

    @NonNull
    public final ImageView vodThree7Logo;

    @NonNull
    public final ShapeableImageView vodThree8;

    @NonNull
    public final ImageView vodThree8Logo;

    @NonNull
    public final ShapeableImageView vodThree9;

    @NonNull
    public final ImageView vodThree9Logo;

    @NonNull
    public final ImageView vodThreeLogo;

    /**
     * The slot tips are plain TextView fields whose numbered suffixes (5 to 10) match the numbered
     * images and logos above.
     */
    @NonNull
    public final TextView vodThreeTip;

    @NonNull
    public final TextView vodThreeTip10;

    @NonNull
    public final TextView vodThreeTip5;

    @NonNull
    public final TextView vodThreeTip6;

    @NonNull
    public final TextView vodThreeTip7;

    @NonNull
    public final TextView vodThreeTip8;

    @NonNull
    public final TextView vodThreeTip9;

    @NonNull
    public final ShapeableImageView vodTwo;

    @NonNull
    public final ImageView vodTwoLogo;

    /**
     * Last field. The fields are declared in alphabetical order of their names, and the
     * constructor parameters follow that same order.
     */
    @NonNull
    public final TextView vodTwoTip;

    /**
     * Private, so bind is the only way to build an instance, and every argument it receives has
     * already passed bind's null check. Many parameters share a type, such as eleven
     * RelativeLayout containers besides the root, so swapping two arguments here or at the call in
     * bind would still compile but bind the wrong views. The order must be kept identical in both
     * places.
     */
    private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout history,
                                @NonNull LinearLayout info, @NonNull TextView name, @NonNull ProgressLayout progressLayout,
                                @NonNull LinearLayout recommend, @NonNull VerticalGridView recycler, @NonNull RelativeLayout rlVodFour,
                                @NonNull RelativeLayout rlVodOne, @NonNull RelativeLayout rlVodOne1,
                                @NonNull RelativeLayout rlVodThree, @NonNull RelativeLayout rlVodThree10,
                                @NonNull RelativeLayout rlVodThree5, @NonNull RelativeLayout rlVodThree6,
                                @NonNull RelativeLayout rlVodThree7, @NonNull RelativeLayout rlVodThree8,
                                @NonNull RelativeLayout rlVodThree9, @NonNull RelativeLayout rlVodTwo,
                                @NonNull TextView score, @NonNull RelativeLayout service, @NonNull TextView text,
                                @NonNull ShapeableImageView vodFour, @NonNull ImageView vodFourLogo,
                                @NonNull TextView vodFourTip, @NonNull FrameLayout vodInfo,
                                @NonNull ShapeableImageView vodOne, @NonNull ShapeableImageView vodOne1,
                                @NonNull ImageView vodOne1Logo, @NonNull ImageView vodOneLogo,
                                @NonNull TextView vodOneTip, @NonNull TextView vodOneTip1,
                                @NonNull ShapeableImageView vodThree, @NonNull ShapeableImageView vodThree10,
                                @NonNull ImageView vodThree10Logo, @NonNull ShapeableImageView vodThree5,
                                @NonNull ImageView vodThree5Logo, @NonNull ShapeableImageView vodThree6,
                                @NonNull ImageView vodThree6Logo, @NonNull ShapeableImageView vodThree7,
                                @NonNull ImageView vodThree7Logo, @NonNull ShapeableImageView vodThree8,
                                @NonNull ImageView vodThree8Logo, @NonNull ShapeableImageView vodThree9,
                                @NonNull ImageView vodThree9Logo, @NonNull ImageView vodThreeLogo,
                                @NonNull TextView vodThreeTip, @NonNull TextView vodThreeTip10,
                                @NonNull TextView vodThreeTip5, @NonNull TextView vodThreeTip6,
                                @NonNull TextView vodThreeTip7, @NonNull TextView vodThreeTip8,
                                @NonNull TextView vodThreeTip9, @NonNull ShapeableImageView vodTwo,
                                @NonNull ImageView vodTwoLogo, @NonNull TextView vodTwoTip) {
        // Each argument is stored unchanged in the field of the same name. No view is copied,
        // wrapped or checked again here.
        this.rootView = rootView;
        this.history = history;
        this.info = info;
        this.name = name;
        this.progressLayout = progressLayout;
        this.recommend = recommend;
        this.recycler = recycler;
        this.rlVodFour = rlVodFour;
        this.rlVodOne = rlVodOne;
        this.rlVodOne1 = rlVodOne1;
        this.rlVodThree = rlVodThree;
        this.rlVodThree10 = rlVodThree10;
        this.rlVodThree5 = rlVodThree5;
        this.rlVodThree6 = rlVodThree6;
        this.rlVodThree7 = rlVodThree7;
        this.rlVodThree8 = rlVodThree8;
        this.rlVodThree9 = rlVodThree9;
        this.rlVodTwo = rlVodTwo;
        this.score = score;
        this.service = service;
        this.text = text;
        this.vodFour = vodFour;
        this.vodFourLogo = vodFourLogo;
        this.vodFourTip = vodFourTip;
        this.vodInfo = vodInfo;
        this.vodOne = vodOne;
        this.vodOne1 = vodOne1;
        this.vodOne1Logo = vodOne1Logo;
        this.vodOneLogo = vodOneLogo;
        this.vodOneTip = vodOneTip;
        this.vodOneTip1 = vodOneTip1;
        this.vodThree = vodThree;
        this.vodThree10 = vodThree10;
        this.vodThree10Logo = vodThree10Logo;
        this.vodThree5 = vodThree5;
        this.vodThree5Logo = vodThree5Logo;
        this.vodThree6 = vodThree6;
        this.vodThree6Logo = vodThree6Logo;
        this.vodThree7 = vodThree7;
        this.vodThree7Logo = vodThree7Logo;
        this.vodThree8 = vodThree8;
        this.vodThree8Logo = vodThree8Logo;
        this.vodThree9 = vodThree9;
        this.vodThree9Logo = vodThree9Logo;
        this.vodThreeLogo = vodThreeLogo;
        this.vodThreeTip = vodThreeTip;
        this.vodThreeTip10 = vodThreeTip10;
        this.vodThreeTip5 = vodThreeTip5;
        this.vodThreeTip6 = vodThreeTip6;
        this.vodThreeTip7 = vodThreeTip7;
        this.vodThreeTip8 = vodThreeTip8;
        this.vodThreeTip9 = vodThreeTip9;
        this.vodTwo = vodTwo;
        this.vodTwoLogo = vodTwoLogo;
        this.vodTwoTip = vodTwoTip;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers get
     * the concrete root type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the case with no parent container. The view is created detached, and the caller
     * is responsible for attaching getRoot() somewhere.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no parent to build layout parameters from.
        // The root's own layout_width and layout_height then do not get parent-specific parameters
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies layout parameters for the root. attachToParent decides
     * whether this method also adds the root to that parent. Calling with attachToParent true and
     * a null parent reaches parent.addView on a null reference and throws a NullPointerException.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach (third argument false), even when the caller
        // asked for attachment. Attaching is done separately below, so the inflater returns the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Attaching here, after inflation, adds the root as the last child of parent. This happens
        // before bind runs, so if bind then throws, the root stays attached to parent anyway.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does every lookup and check, so both inflate paths end with the same validation as
        // a direct bind call.
        return bind(root);
    }

    /**
     * Builds a binding over a view tree that already exists. rootView must be a RelativeLayout
     * containing every required id, or this method throws: a ClassCastException from the cast, or
     * a NullPointerException naming the first missing id. An empty tree fails on the first lookup,
     * R.id.history.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one not found is reported by its id.
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the error code
        // after the block. The only normal way out is the return at its end. The label shares the
        // name missingId with the String declared after the block, which Java allows because
        // labels and variables have separate namespaces.
        missingId:
        {
            // id is set before each lookup, so when a break happens it still holds the id of the
            // view that was not found.
            id = R.id.history;
            // ViewBindings.findChildViewById searches the views under rootView for this id and
            // returns null when none matches. The returned view is assigned straight to the
            // declared type, so a view of a different class under this id would fail with a
            // ClassCastException rather than a null.
            RelativeLayout history = ViewBindings.findChildViewById(rootView, id);
            if (history == null) {
                break missingId;
            }

            id = R.id.info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.recommend;
            LinearLayout recommend = ViewBindings.findChildViewById(rootView, id);
            if (recommend == null) {
                break missingId;
            }

            id = R.id.recycler;
            VerticalGridView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Lookups run in a fixed order. If several views are missing, only the first one in
            // this sequence is reported. For example, if rl_vod_three5 and vod_two were both
            // absent, the lookups through rl_vod_three10 succeed, the break happens at
            // rl_vod_three5, and vod_two is never checked.
            id = R.id.rl_vod_four;
            RelativeLayout rlVodFour = ViewBindings.findChildViewById(rootView, id);
            if (rlVodFour == null) {
                break missingId;
            }

            id = R.id.rl_vod_one;
            RelativeLayout rlVodOne = ViewBindings.findChildViewById(rootView, id);
            if (rlVodOne == null) {
                break missingId;
            }

            id = R.id.rl_vod_one1;
            RelativeLayout rlVodOne1 = ViewBindings.findChildViewById(rootView, id);
            if (rlVodOne1 == null) {
                break missingId;
            }

            id = R.id.rl_vod_three;
            RelativeLayout rlVodThree = ViewBindings.findChildViewById(rootView, id);
            if (rlVodThree == null) {
                break missingId;
            }

            id = R.id.rl_vod_three10;
            RelativeLayout rlVodThree10 = ViewBindings.findChildViewById(rootView, id);
            if (rlVodThree10 == null) {
                break missingId;
            }

            id = R.id.rl_vod_three5;
            RelativeLayout rlVodThree5 = ViewBindings.findChildViewById(rootView, id);
            if (rlVodThree5 == null) {
                break missingId;
            }

            id = R.id.rl_vod_three6;
            RelativeLayout rlVodThree6 = ViewBindings.findChildViewById(rootView, id);
            if (rlVodThree6 == null) {
                break missingId;
            }

            id = R.id.rl_vod_three7;
            RelativeLayout rlVodThree7 = ViewBindings.findChildViewById(rootView, id);
            if (rlVodThree7 == null) {
                break missingId;
            }

            id = R.id.rl_vod_three8;
            RelativeLayout rlVodThree8 = ViewBindings.findChildViewById(rootView, id);
            if (rlVodThree8 == null) {
                break missingId;
            }

            id = R.id.rl_vod_three9;
            RelativeLayout rlVodThree9 = ViewBindings.findChildViewById(rootView, id);
            if (rlVodThree9 == null) {
                break missingId;
            }

            id = R.id.rl_vod_two;
            RelativeLayout rlVodTwo = ViewBindings.findChildViewById(rootView, id);
            if (rlVodTwo == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.service;
            RelativeLayout service = ViewBindings.findChildViewById(rootView, id);
            if (service == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // From here the slot views are looked up image, logo, then tip for each slot. A slot's
            // tip is checked even when its image has already been found, because every field must
            // be non-null before construction.
            id = R.id.vod_four;
            ShapeableImageView vodFour = ViewBindings.findChildViewById(rootView, id);
            if (vodFour == null) {
                break missingId;
            }

            id = R.id.vod_four_logo;
            ImageView vodFourLogo = ViewBindings.findChildViewById(rootView, id);
            if (vodFourLogo == null) {
                break missingId;
            }

            id = R.id.vod_four_tip;
            TextView vodFourTip = ViewBindings.findChildViewById(rootView, id);
            if (vodFourTip == null) {
                break missingId;
            }

            // vodInfo is looked up as a FrameLayout, and the check below applies to it like to
            // every other view here.
            id = R.id.vodInfo;
            FrameLayout vodInfo = ViewBindings.findChildViewById(rootView, id);
            if (vodInfo == null) {
                break missingId;
            }

            id = R.id.vod_one;
            ShapeableImageView vodOne = ViewBindings.findChildViewById(rootView, id);
            if (vodOne == null) {
                break missingId;
            }

            id = R.id.vod_one1;
            ShapeableImageView vodOne1 = ViewBindings.findChildViewById(rootView, id);
            if (vodOne1 == null) {
                break missingId;
            }

            id = R.id.vod_one1_logo;
            ImageView vodOne1Logo = ViewBindings.findChildViewById(rootView, id);
            if (vodOne1Logo == null) {
                break missingId;
            }

            id = R.id.vod_one_logo;
            ImageView vodOneLogo = ViewBindings.findChildViewById(rootView, id);
            if (vodOneLogo == null) {
                break missingId;
            }

            id = R.id.vod_one_tip;
            TextView vodOneTip = ViewBindings.findChildViewById(rootView, id);
            if (vodOneTip == null) {
                break missingId;
            }

            id = R.id.vod_one_tip1;
            TextView vodOneTip1 = ViewBindings.findChildViewById(rootView, id);
            if (vodOneTip1 == null) {
                break missingId;
            }

            id = R.id.vod_three;
            ShapeableImageView vodThree = ViewBindings.findChildViewById(rootView, id);
            if (vodThree == null) {
                break missingId;
            }

            id = R.id.vod_three10;
            ShapeableImageView vodThree10 = ViewBindings.findChildViewById(rootView, id);
            if (vodThree10 == null) {
                break missingId;
            }

            id = R.id.vod_three10_logo;
            ImageView vodThree10Logo = ViewBindings.findChildViewById(rootView, id);
            if (vodThree10Logo == null) {
                break missingId;
            }

            id = R.id.vod_three5;
            ShapeableImageView vodThree5 = ViewBindings.findChildViewById(rootView, id);
            if (vodThree5 == null) {
                break missingId;
            }

            id = R.id.vod_three5_logo;
            ImageView vodThree5Logo = ViewBindings.findChildViewById(rootView, id);
            if (vodThree5Logo == null) {
                break missingId;
            }

            id = R.id.vod_three6;
            ShapeableImageView vodThree6 = ViewBindings.findChildViewById(rootView, id);
            if (vodThree6 == null) {
                break missingId;
            }

            id = R.id.vod_three6_logo;
            ImageView vodThree6Logo = ViewBindings.findChildViewById(rootView, id);
            if (vodThree6Logo == null) {
                break missingId;
            }

            id = R.id.vod_three7;
            ShapeableImageView vodThree7 = ViewBindings.findChildViewById(rootView, id);
            if (vodThree7 == null) {
                break missingId;
            }

            id = R.id.vod_three7_logo;
            ImageView vodThree7Logo = ViewBindings.findChildViewById(rootView, id);
            if (vodThree7Logo == null) {
                break missingId;
            }

            id = R.id.vod_three8;
            ShapeableImageView vodThree8 = ViewBindings.findChildViewById(rootView, id);
            if (vodThree8 == null) {
                break missingId;
            }

            id = R.id.vod_three8_logo;
            ImageView vodThree8Logo = ViewBindings.findChildViewById(rootView, id);
            if (vodThree8Logo == null) {
                break missingId;
            }

            id = R.id.vod_three9;
            ShapeableImageView vodThree9 = ViewBindings.findChildViewById(rootView, id);
            if (vodThree9 == null) {
                break missingId;
            }

            id = R.id.vod_three9_logo;
            ImageView vodThree9Logo = ViewBindings.findChildViewById(rootView, id);
            if (vodThree9Logo == null) {
                break missingId;
            }

            id = R.id.vod_three_logo;
            ImageView vodThreeLogo = ViewBindings.findChildViewById(rootView, id);
            if (vodThreeLogo == null) {
                break missingId;
            }

            id = R.id.vod_three_tip;
            TextView vodThreeTip = ViewBindings.findChildViewById(rootView, id);
            if (vodThreeTip == null) {
                break missingId;
            }

            id = R.id.vod_three_tip10;
            TextView vodThreeTip10 = ViewBindings.findChildViewById(rootView, id);
            if (vodThreeTip10 == null) {
                break missingId;
            }

            id = R.id.vod_three_tip5;
            TextView vodThreeTip5 = ViewBindings.findChildViewById(rootView, id);
            if (vodThreeTip5 == null) {
                break missingId;
            }

            id = R.id.vod_three_tip6;
            TextView vodThreeTip6 = ViewBindings.findChildViewById(rootView, id);
            if (vodThreeTip6 == null) {
                break missingId;
            }

            id = R.id.vod_three_tip7;
            TextView vodThreeTip7 = ViewBindings.findChildViewById(rootView, id);
            if (vodThreeTip7 == null) {
                break missingId;
            }

            id = R.id.vod_three_tip8;
            TextView vodThreeTip8 = ViewBindings.findChildViewById(rootView, id);
            if (vodThreeTip8 == null) {
                break missingId;
            }

            id = R.id.vod_three_tip9;
            TextView vodThreeTip9 = ViewBindings.findChildViewById(rootView, id);
            if (vodThreeTip9 == null) {
                break missingId;
            }

            id = R.id.vod_two;
            ShapeableImageView vodTwo = ViewBindings.findChildViewById(rootView, id);
            if (vodTwo == null) {
                break missingId;
            }

            id = R.id.vod_two_logo;
            ImageView vodTwoLogo = ViewBindings.findChildViewById(rootView, id);
            if (vodTwoLogo == null) {
                break missingId;
            }

            id = R.id.vod_two_tip;
            TextView vodTwoTip = ViewBindings.findChildViewById(rootView, id);
            if (vodTwoTip == null) {
                break missingId;
            }

            // Reached only when all fifty-four lookups succeeded. The cast of rootView is the only
            // place its type is checked, so a root of another type fails here, after all the child
            // lookups have already run.
            return new FragmentHomeBinding((RelativeLayout) rootView, history, info, name,
                    progressLayout, recommend, recycler, rlVodFour, rlVodOne, rlVodOne1, rlVodThree,
                    rlVodThree10, rlVodThree5, rlVodThree6, rlVodThree7, rlVodThree8, rlVodThree9,
                    rlVodTwo, score, service, text, vodFour, vodFourLogo, vodFourTip, vodInfo,
                    vodOne, vodOne1, vodOne1Logo, vodOneLogo, vodOneTip, vodOneTip1, vodThree,
                    vodThree10, vodThree10Logo, vodThree5, vodThree5Logo, vodThree6, vodThree6Logo,
                    vodThree7, vodThree7Logo, vodThree8, vodThree8Logo, vodThree9, vodThree9Logo,
                    vodThreeLogo, vodThreeTip, vodThreeTip10, vodThreeTip5, vodThreeTip6,
                    vodThreeTip7, vodThreeTip8, vodThreeTip9, vodTwo, vodTwoLogo, vodTwoTip);
        }
        // Turns the numeric id left by the failing lookup into its resource name, typically of the
        // form package:id/entry, so the message reads, for example, "...ID:
        // <package>:id/rl_vod_three5" and not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not a checked exception, so
        // callers of bind and inflate are not forced to handle it. The message starts with
        // "Missing required view with ID: " followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
