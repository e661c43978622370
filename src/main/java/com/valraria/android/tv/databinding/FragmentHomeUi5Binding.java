/*
 * Binds the views of the fragment_home_ui5 layout to typed final fields, so callers reach each
 * view without repeated id lookups. A binding comes either from inflate, which inflates the layout
 * and can add it to a parent, or from bind on a view tree that already exists; both routes end in
 * bind. bind looks up forty-three views by resource id beneath the root in a fixed order. It
 * builds the object only if every lookup succeeds, and otherwise throws with the name of the first
 * id it could not find. Once built, the root and every field stay fixed.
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

import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.NonInterceptingScrollView;
import com.valraria.android.tv.ui.custom.ProgressLayout;
import com.valraria.android.tv.ui.custom.RecommendHorizontalGridView;

/**
 * Holds the root plus one final reference per bound view. Instances come only from bind, because
 * the constructor is private.
 */
public final class FragmentHomeUi5Binding implements ViewBinding {
    /**
     * The layout's root, cast to RelativeLayout in bind. It is reachable through getRoot rather
     * than as a public field.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Seven ImageView fields follow, set from the ids nav_fav_icon through nav_vip_icon. Like
     * every field here, none is null once the constructor runs, because bind stops before
     * construction if any lookup returns null.
     */
    @NonNull public final ImageView navFavIcon;
    @NonNull public final ImageView navHistoryIcon;
    @NonNull public final ImageView navLiveIcon;
    @NonNull public final ImageView navMineIcon;
    @NonNull public final ImageView navSettingIcon;
    @NonNull public final ImageView navThemeIcon;
    @NonNull public final ImageView navVipIcon;
    /**
     * ui5BannerBorder and ui5BannerGradient are typed only as View, so any view class at those ids
     * is accepted, and callers get no subclass methods on them without a cast.
     */
    @NonNull public final View ui5BannerBorder;
    @NonNull public final RelativeLayout ui5BannerContainer;
    @NonNull public final View ui5BannerGradient;
    @NonNull public final ImageView ui5BannerImage;
    @NonNull public final LinearLayout ui5BannerIndicator;
    @NonNull public final LinearLayout ui5BannerInfoArea;
    @NonNull public final TextView ui5BannerSubtitle;
    @NonNull public final TextView ui5BannerTitle;
    /**
     * Category icons, followed from ui5CategoryAnime by their RelativeLayout containers. Each is
     * looked up on its own from the root, so the binding keeps no record of which icon sits inside
     * which container.
     */
    @NonNull public final ImageView ui5CatAnimeIcon;
    @NonNull public final ImageView ui5CatDocIcon;
    @NonNull public final ImageView ui5CatKidsIcon;
    @NonNull public final ImageView ui5CatMovieIcon;
    @NonNull public final ImageView ui5CatTvIcon;
    @NonNull public final ImageView ui5CatVarietyIcon;
    @NonNull public final RelativeLayout ui5CategoryAnime;
    @NonNull public final RelativeLayout ui5CategoryDocumentary;
    @NonNull public final RelativeLayout ui5CategoryKids;
    @NonNull public final RelativeLayout ui5CategoryMovie;
    @NonNull public final RelativeLayout ui5CategoryTv;
    @NonNull public final RelativeLayout ui5CategoryVariety;
    /**
     * This class only looks views up; it sets no adapter, listener or content on this list or on
     * any other view.
     */
    @NonNull public final RecyclerView ui5HotRankList;
    @NonNull public final RelativeLayout ui5HotRankPanel;
    @NonNull public final TextView ui5HotRankTitle;
    /**
     * RelativeLayout containers whose ids pair with the nav icon fields above; the icons are found
     * from the root, not through these containers.
     */
    @NonNull public final RelativeLayout ui5NavFav;
    @NonNull public final RelativeLayout ui5NavHistory;
    @NonNull public final RelativeLayout ui5NavLive;
    @NonNull public final RelativeLayout ui5NavMine;
    @NonNull public final RelativeLayout ui5NavSetting;
    @NonNull public final RelativeLayout ui5NavTheme;
    @NonNull public final RelativeLayout ui5NavVip;
    /**
     * Project-specific view classes. bind's assignment casts each found view to these types, so
     * the layout must put these classes, or subclasses of them, at these ids.
     */
    @NonNull public final ProgressLayout ui5ProgressLayout;
    @NonNull public final RecommendHorizontalGridView ui5RecommendRecycler;
    @NonNull public final TextView ui5RecommendTitle;
    @NonNull public final NonInterceptingScrollView ui5ScrollView;
    @NonNull public final LinearLayout ui5SidebarNav;
    @NonNull public final LinearLayout ui5TopArea;

    /**
     * Only stores its arguments and performs no checks of its own, relying on bind to pass
     * non-null views. The argument order must match the call in bind; since many neighbouring
     * parameters share a type, a swap there would still compile but bind the wrong view to a
     * field.
     */
    private FragmentHomeUi5Binding(@NonNull RelativeLayout rootView, @NonNull ImageView navFavIcon,
            @NonNull ImageView navHistoryIcon, @NonNull ImageView navLiveIcon,
            @NonNull ImageView navMineIcon, @NonNull ImageView navSettingIcon,
            @NonNull ImageView navThemeIcon, @NonNull ImageView navVipIcon,
            @NonNull View ui5BannerBorder, @NonNull RelativeLayout ui5BannerContainer,
            @NonNull View ui5BannerGradient, @NonNull ImageView ui5BannerImage,
            @NonNull LinearLayout ui5BannerIndicator, @NonNull LinearLayout ui5BannerInfoArea,
            @NonNull TextView ui5BannerSubtitle, @NonNull TextView ui5BannerTitle,
            @NonNull ImageView ui5CatAnimeIcon, @NonNull ImageView ui5CatDocIcon,
            @NonNull ImageView ui5CatKidsIcon, @NonNull ImageView ui5CatMovieIcon,
            @NonNull ImageView ui5CatTvIcon, @NonNull ImageView ui5CatVarietyIcon,
            @NonNull RelativeLayout ui5CategoryAnime, @NonNull RelativeLayout ui5CategoryDocumentary,
            @NonNull RelativeLayout ui5CategoryKids, @NonNull RelativeLayout ui5CategoryMovie,
            @NonNull RelativeLayout ui5CategoryTv, @NonNull RelativeLayout ui5CategoryVariety,
            @NonNull RecyclerView ui5HotRankList, @NonNull RelativeLayout ui5HotRankPanel,
            @NonNull TextView ui5HotRankTitle, @NonNull RelativeLayout ui5NavFav,
            @NonNull RelativeLayout ui5NavHistory, @NonNull RelativeLayout ui5NavLive,
            @NonNull RelativeLayout ui5NavMine, @NonNull RelativeLayout ui5NavSetting,
            @NonNull RelativeLayout ui5NavTheme, @NonNull RelativeLayout ui5NavVip,
            @NonNull ProgressLayout ui5ProgressLayout, @NonNull RecommendHorizontalGridView ui5RecommendRecycler,
            @NonNull TextView ui5RecommendTitle, @NonNull NonInterceptingScrollView ui5ScrollView,
            @NonNull LinearLayout ui5SidebarNav, @NonNull LinearLayout ui5TopArea) {
        this.rootView = rootView;
        this.navFavIcon = navFavIcon;
        this.navHistoryIcon = navHistoryIcon;
        this.navLiveIcon = navLiveIcon;
        this.navMineIcon = navMineIcon;
        this.navSettingIcon = navSettingIcon;
        this.navThemeIcon = navThemeIcon;
        this.navVipIcon = navVipIcon;
        this.ui5BannerBorder = ui5BannerBorder;
        this.ui5BannerContainer = ui5BannerContainer;
        this.ui5BannerGradient = ui5BannerGradient;
        this.ui5BannerImage = ui5BannerImage;
        this.ui5BannerIndicator = ui5BannerIndicator;
        this.ui5BannerInfoArea = ui5BannerInfoArea;
        this.ui5BannerSubtitle = ui5BannerSubtitle;
        this.ui5BannerTitle = ui5BannerTitle;
        this.ui5CatAnimeIcon = ui5CatAnimeIcon;
        this.ui5CatDocIcon = ui5CatDocIcon;
        this.ui5CatKidsIcon = ui5CatKidsIcon;
        this.ui5CatMovieIcon = ui5CatMovieIcon;
        this.ui5CatTvIcon = ui5CatTvIcon;
        this.ui5CatVarietyIcon = ui5CatVarietyIcon;
        this.ui5CategoryAnime = ui5CategoryAnime;
        this.ui5CategoryDocumentary = ui5CategoryDocumentary;
        this.ui5CategoryKids = ui5CategoryKids;
        this.ui5CategoryMovie = ui5CategoryMovie;
        this.ui5CategoryTv = ui5CategoryTv;
        this.ui5CategoryVariety = ui5CategoryVariety;
        this.ui5HotRankList = ui5HotRankList;
        this.ui5HotRankPanel = ui5HotRankPanel;
        this.ui5HotRankTitle = ui5HotRankTitle;
        this.ui5NavFav = ui5NavFav;
        this.ui5NavHistory = ui5NavHistory;
        this.ui5NavLive = ui5NavLive;
        this.ui5NavMine = ui5NavMine;
        this.ui5NavSetting = ui5NavSetting;
        this.ui5NavTheme = ui5NavTheme;
        this.ui5NavVip = ui5NavVip;
        this.ui5ProgressLayout = ui5ProgressLayout;
        this.ui5RecommendRecycler = ui5RecommendRecycler;
        this.ui5RecommendTitle = ui5RecommendTitle;
        this.ui5ScrollView = ui5ScrollView;
        this.ui5SidebarNav = ui5SidebarNav;
        this.ui5TopArea = ui5TopArea;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, so for a binding made by inflate
        // this is the top view of fragment_home_ui5.
        return rootView;
    }

    @NonNull
    public static FragmentHomeUi5Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeUi5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. The parent is still passed so that the root's layout params are built for
        // that parent's type.
        View root = inflater.inflate(R.layout.fragment_home_ui5, parent, false);
        // When attachToParent is true, parent must be non-null, because it is used directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view tree whose ids match, not only one produced by inflate. It fails fast: the
     * exception names the first missing id in lookup order, and later ids are not checked.
     */
    @NonNull
    public static FragmentHomeUi5Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Every break leaves this block, skips construction and lands on the error path below. The
        // only normal exit is the return at the block's end.
        missingId: {
        // Each step assigns id before the lookup, so the error message always names the view that
        // failed. findChildViewById is generic in its result, so the assignment casts to the
        // local's type, and a view of another class throws ClassCastException instead of reaching
        // the null check.
        id = R.id.nav_fav_icon;
        ImageView navFavIcon = ViewBindings.findChildViewById(rootView, id);
        if (navFavIcon == null) {
            break missingId;
        }

        id = R.id.nav_history_icon;
        ImageView navHistoryIcon = ViewBindings.findChildViewById(rootView, id);
        if (navHistoryIcon == null) {
            break missingId;
        }

        id = R.id.nav_live_icon;
        ImageView navLiveIcon = ViewBindings.findChildViewById(rootView, id);
        if (navLiveIcon == null) {
            break missingId;
        }

        id = R.id.nav_mine_icon;
        ImageView navMineIcon = ViewBindings.findChildViewById(rootView, id);
        if (navMineIcon == null) {
            break missingId;
        }

        id = R.id.nav_setting_icon;
        ImageView navSettingIcon = ViewBindings.findChildViewById(rootView, id);
        if (navSettingIcon == null) {
            break missingId;
        }

        id = R.id.nav_theme_icon;
        ImageView navThemeIcon = ViewBindings.findChildViewById(rootView, id);
        if (navThemeIcon == null) {
            break missingId;
        }

        id = R.id.nav_vip_icon;
        ImageView navVipIcon = ViewBindings.findChildViewById(rootView, id);
        if (navVipIcon == null) {
            break missingId;
        }

        // Typed as plain View, so this check fails only when no view at all carries the id.
        id = R.id.ui5_banner_border;
        View ui5BannerBorder = ViewBindings.findChildViewById(rootView, id);
        if (ui5BannerBorder == null) {
            break missingId;
        }

        id = R.id.ui5_banner_container;
        RelativeLayout ui5BannerContainer = ViewBindings.findChildViewById(rootView, id);
        if (ui5BannerContainer == null) {
            break missingId;
        }

        id = R.id.ui5_banner_gradient;
        View ui5BannerGradient = ViewBindings.findChildViewById(rootView, id);
        if (ui5BannerGradient == null) {
            break missingId;
        }

        id = R.id.ui5_banner_image;
        ImageView ui5BannerImage = ViewBindings.findChildViewById(rootView, id);
        if (ui5BannerImage == null) {
            break missingId;
        }

        id = R.id.ui5_banner_indicator;
        LinearLayout ui5BannerIndicator = ViewBindings.findChildViewById(rootView, id);
        if (ui5BannerIndicator == null) {
            break missingId;
        }

        id = R.id.ui5_banner_info_area;
        LinearLayout ui5BannerInfoArea = ViewBindings.findChildViewById(rootView, id);
        if (ui5BannerInfoArea == null) {
            break missingId;
        }

        id = R.id.ui5_banner_subtitle;
        TextView ui5BannerSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (ui5BannerSubtitle == null) {
            break missingId;
        }

        id = R.id.ui5_banner_title;
        TextView ui5BannerTitle = ViewBindings.findChildViewById(rootView, id);
        if (ui5BannerTitle == null) {
            break missingId;
        }

        id = R.id.ui5_cat_anime_icon;
        ImageView ui5CatAnimeIcon = ViewBindings.findChildViewById(rootView, id);
        if (ui5CatAnimeIcon == null) {
            break missingId;
        }

        id = R.id.ui5_cat_doc_icon;
        ImageView ui5CatDocIcon = ViewBindings.findChildViewById(rootView, id);
        if (ui5CatDocIcon == null) {
            break missingId;
        }

        id = R.id.ui5_cat_kids_icon;
        ImageView ui5CatKidsIcon = ViewBindings.findChildViewById(rootView, id);
        if (ui5CatKidsIcon == null) {
            break missingId;
        }

        id = R.id.ui5_cat_movie_icon;
        ImageView ui5CatMovieIcon = ViewBindings.findChildViewById(rootView, id);
        if (ui5CatMovieIcon == null) {
            break missingId;
        }

        id = R.id.ui5_cat_tv_icon;
        ImageView ui5CatTvIcon = ViewBindings.findChildViewById(rootView, id);
        if (ui5CatTvIcon == null) {
            break missingId;
        }

        id = R.id.ui5_cat_variety_icon;
        ImageView ui5CatVarietyIcon = ViewBindings.findChildViewById(rootView, id);
        if (ui5CatVarietyIcon == null) {
            break missingId;
        }

        id = R.id.ui5_category_anime;
        RelativeLayout ui5CategoryAnime = ViewBindings.findChildViewById(rootView, id);
        if (ui5CategoryAnime == null) {
            break missingId;
        }

        id = R.id.ui5_category_documentary;
        RelativeLayout ui5CategoryDocumentary = ViewBindings.findChildViewById(rootView, id);
        if (ui5CategoryDocumentary == null) {
            break missingId;
        }

        id = R.id.ui5_category_kids;
        RelativeLayout ui5CategoryKids = ViewBindings.findChildViewById(rootView, id);
        if (ui5CategoryKids == null) {
            break missingId;
        }

        id = R.id.ui5_category_movie;
        RelativeLayout ui5CategoryMovie = ViewBindings.findChildViewById(rootView, id);
        if (ui5CategoryMovie == null) {
            break missingId;
        }

        id = R.id.ui5_category_tv;
        RelativeLayout ui5CategoryTv = ViewBindings.findChildViewById(rootView, id);
        if (ui5CategoryTv == null) {
            break missingId;
        }

        id = R.id.ui5_category_variety;
        RelativeLayout ui5CategoryVariety = ViewBindings.findChildViewById(rootView, id);
        if (ui5CategoryVariety == null) {
            break missingId;
        }

        id = R.id.ui5_hot_rank_list;
        RecyclerView ui5HotRankList = ViewBindings.findChildViewById(rootView, id);
        if (ui5HotRankList == null) {
            break missingId;
        }

        id = R.id.ui5_hot_rank_panel;
        RelativeLayout ui5HotRankPanel = ViewBindings.findChildViewById(rootView, id);
        if (ui5HotRankPanel == null) {
            break missingId;
        }

        id = R.id.ui5_hot_rank_title;
        TextView ui5HotRankTitle = ViewBindings.findChildViewById(rootView, id);
        if (ui5HotRankTitle == null) {
            break missingId;
        }

        id = R.id.ui5_nav_fav;
        RelativeLayout ui5NavFav = ViewBindings.findChildViewById(rootView, id);
        if (ui5NavFav == null) {
            break missingId;
        }

        id = R.id.ui5_nav_history;
        RelativeLayout ui5NavHistory = ViewBindings.findChildViewById(rootView, id);
        if (ui5NavHistory == null) {
            break missingId;
        }

        id = R.id.ui5_nav_live;
        RelativeLayout ui5NavLive = ViewBindings.findChildViewById(rootView, id);
        if (ui5NavLive == null) {
            break missingId;
        }

        id = R.id.ui5_nav_mine;
        RelativeLayout ui5NavMine = ViewBindings.findChildViewById(rootView, id);
        if (ui5NavMine == null) {
            break missingId;
        }

        id = R.id.ui5_nav_setting;
        RelativeLayout ui5NavSetting = ViewBindings.findChildViewById(rootView, id);
        if (ui5NavSetting == null) {
            break missingId;
        }

        id = R.id.ui5_nav_theme;
        RelativeLayout ui5NavTheme = ViewBindings.findChildViewById(rootView, id);
        if (ui5NavTheme == null) {
            break missingId;
        }

        id = R.id.ui5_nav_vip;
        RelativeLayout ui5NavVip = ViewBindings.findChildViewById(rootView, id);
        if (ui5NavVip == null) {
            break missingId;
        }

        id = R.id.ui5_progress_layout;
        ProgressLayout ui5ProgressLayout = ViewBindings.findChildViewById(rootView, id);
        if (ui5ProgressLayout == null) {
            break missingId;
        }

        id = R.id.ui5_recommend_recycler;
        RecommendHorizontalGridView ui5RecommendRecycler = ViewBindings.findChildViewById(rootView, id);
        if (ui5RecommendRecycler == null) {
            break missingId;
        }

        id = R.id.ui5_recommend_title;
        TextView ui5RecommendTitle = ViewBindings.findChildViewById(rootView, id);
        if (ui5RecommendTitle == null) {
            break missingId;
        }

        id = R.id.ui5_scroll_view;
        NonInterceptingScrollView ui5ScrollView = ViewBindings.findChildViewById(rootView, id);
        if (ui5ScrollView == null) {
            break missingId;
        }

        id = R.id.ui5_sidebar_nav;
        LinearLayout ui5SidebarNav = ViewBindings.findChildViewById(rootView, id);
        if (ui5SidebarNav == null) {
            break missingId;
        }

        // This is the last lookup. If only this id is absent, the message reports ui5_top_area
        // after all 42 earlier lookups have succeeded.
        id = R.id.ui5_top_area;
        LinearLayout ui5TopArea = ViewBindings.findChildViewById(rootView, id);
        if (ui5TopArea == null) {
            break missingId;
        }

        // The cast requires the root passed to bind to be a RelativeLayout. Any other root throws
        // ClassCastException here, even though every child was found.
        return new FragmentHomeUi5Binding((RelativeLayout) rootView, navFavIcon, navHistoryIcon,
                navLiveIcon, navMineIcon, navSettingIcon, navThemeIcon, navVipIcon, ui5BannerBorder,
                ui5BannerContainer, ui5BannerGradient, ui5BannerImage, ui5BannerIndicator,
                ui5BannerInfoArea, ui5BannerSubtitle, ui5BannerTitle, ui5CatAnimeIcon, ui5CatDocIcon,
                ui5CatKidsIcon, ui5CatMovieIcon, ui5CatTvIcon, ui5CatVarietyIcon, ui5CategoryAnime,
                ui5CategoryDocumentary, ui5CategoryKids, ui5CategoryMovie, ui5CategoryTv,
                ui5CategoryVariety, ui5HotRankList, ui5HotRankPanel, ui5HotRankTitle, ui5NavFav,
                ui5NavHistory, ui5NavLive, ui5NavMine, ui5NavSetting, ui5NavTheme, ui5NavVip,
                ui5ProgressLayout, ui5RecommendRecycler, ui5RecommendTitle, ui5ScrollView, ui5SidebarNav,
                ui5TopArea);
        }
        // Turns the numeric id into its full resource name. For example, a missing
        // R.id.ui5_top_area gives a name in the form package:id/ui5_top_area, which is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
