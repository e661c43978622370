/*
 * Gives typed access to the thirty-four required views of R.layout.activity_setting2 under a
 * NestedScrollView root. inflate builds the view tree and then calls bind, which can also be used
 * alone on a tree inflated elsewhere. bind resolves each id below the root one after another and
 * calls the private constructor only when every lookup succeeded. Compared with
 * ActivitySetting1Binding, this layout adds a Button, several plain TextViews and three more
 * ImageViews, and it declares wallDefault as a LinearLayout instead of an ImageView. Code written
 * against one binding therefore cannot assume the same view types in the other.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

/**
 * Instances are fixed holders: no method changes a field after construction, and every field
 * refers to a view found under the root returned by getRoot.
 */
public final class ActivitySetting2Binding implements ViewBinding {
    /**
     * Private root, exposed through getRoot. It is cast to NestedScrollView only in the final
     * constructor call, after all child lookups have passed.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout about;

    @NonNull
    public final TextView aboutText;

    @NonNull
    public final LinearLayout backup;

    @NonNull
    public final TextView backupText;

    /**
     * The one Button in this binding. The lookup returns whatever view holds this id, so that view
     * must be a Button or a subclass, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button btnRefreshVodUrl;

    @NonNull
    public final LinearLayout cache;

    @NonNull
    public final TextView cacheText;

    /**
     * Bound as a TextView by the id chongqi; like every field here, its name is exactly the layout
     * id.
     */
    @NonNull
    public final TextView chongqi;

    @NonNull
    public final LinearLayout custom;

    @NonNull
    public final LinearLayout danmu;

    @NonNull
    public final LinearLayout doh;

    @NonNull
    public final TextView dohText;

    /**
     * info, info3, info4 and info5 are separate TextViews, each found by its own id. Adding
     * another one means updating the field, the constructor parameter, the lookup and the final
     * constructor call together.
     */
    @NonNull
    public final TextView info;

    @NonNull
    public final TextView info3;

    @NonNull
    public final TextView info4;

    @NonNull
    public final TextView info5;

    /**
     * live, vod and wall are ImageViews that ActivitySetting1Binding does not have. A view with
     * these ids must be an ImageView for bind to succeed.
     */
    @NonNull
    public final ImageView live;

    @NonNull
    public final LinearLayout liveHistory;

    @NonNull
    public final ImageView liveHome;

    @NonNull
    public final TextView liveUrl;

    @NonNull
    public final LinearLayout player;

    @NonNull
    public final LinearLayout proxy;

    @NonNull
    public final TextView proxyText;

    /**
     * Bound by the id textView8 as a TextView, and required like every other field, so removing
     * that id from the layout makes bind fail.
     */
    @NonNull
    public final TextView textView8;

    @NonNull
    public final LinearLayout version;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final ImageView vod;

    @NonNull
    public final LinearLayout vodHistory;

    @NonNull
    public final ImageView vodHome;

    @NonNull
    public final TextView vodUrl;

    @NonNull
    public final ImageView wall;

    /**
     * Declared as a LinearLayout here, while ActivitySetting1Binding declares a field of the same
     * name as an ImageView. The id name is shared, but the view types differ.
     */
    @NonNull
    public final LinearLayout wallDefault;

    @NonNull
    public final LinearLayout wallRefresh;

    @NonNull
    public final TextView wallUrl;

    /**
     * Takes thirty-five parameters in field order. Callers pass them by position, so neighbours of
     * the same type, such as info3 and info4, would compile even if swapped; keep bind's final
     * call in step with this list.
     */
    private ActivitySetting2Binding(@NonNull NestedScrollView rootView, @NonNull LinearLayout about,
            @NonNull TextView aboutText, @NonNull LinearLayout backup, @NonNull TextView backupText,
            @NonNull Button btnRefreshVodUrl, @NonNull LinearLayout cache, @NonNull TextView cacheText,
            @NonNull TextView chongqi, @NonNull LinearLayout custom, @NonNull LinearLayout danmu,
            @NonNull LinearLayout doh, @NonNull TextView dohText, @NonNull TextView info, @NonNull TextView info3,
            @NonNull TextView info4, @NonNull TextView info5, @NonNull ImageView live,
            @NonNull LinearLayout liveHistory, @NonNull ImageView liveHome, @NonNull TextView liveUrl,
            @NonNull LinearLayout player, @NonNull LinearLayout proxy, @NonNull TextView proxyText,
            @NonNull TextView textView8, @NonNull LinearLayout version, @NonNull TextView versionText,
            @NonNull ImageView vod, @NonNull LinearLayout vodHistory, @NonNull ImageView vodHome,
            @NonNull TextView vodUrl, @NonNull ImageView wall, @NonNull LinearLayout wallDefault,
            @NonNull LinearLayout wallRefresh, @NonNull TextView wallUrl) {
        // Stores each argument unchanged; non-null values are guaranteed only by the checks in
        // bind.
        this.rootView = rootView;
        this.about = about;
        this.aboutText = aboutText;
        this.backup = backup;
        this.backupText = backupText;
        this.btnRefreshVodUrl = btnRefreshVodUrl;
        this.cache = cache;
        this.cacheText = cacheText;
        this.chongqi = chongqi;
        this.custom = custom;
        this.danmu = danmu;
        this.doh = doh;
        this.dohText = dohText;
        this.info = info;
        this.info3 = info3;
        this.info4 = info4;
        this.info5 = info5;
        this.live = live;
        this.liveHistory = liveHistory;
        this.liveHome = liveHome;
        this.liveUrl = liveUrl;
        this.player = player;
        this.proxy = proxy;
        this.proxyText = proxyText;
        this.textView8 = textView8;
        this.version = version;
        this.versionText = versionText;
        this.vod = vod;
        this.vodHistory = vodHistory;
        this.vodHome = vodHome;
        this.vodUrl = vodUrl;
        this.wall = wall;
        this.wallDefault = wallDefault;
        this.wallRefresh = wallRefresh;
        this.wallUrl = wallUrl;
    }

    /**
     * Returns NestedScrollView rather than View, so callers get the scroll container without
     * casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, which leaves the root without layout params from a
        // parent until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is always the layout's own root.
        // The parent, if any, still supplies layout params; with true the inflater would return
        // the parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_setting2, parent, false);
        // Attaching by hand needs a non-null parent whenever attachToParent is true, otherwise
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows attaching, so a failed lookup leaves the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySetting2Binding bind(@NonNull View rootView) {
        // The first view that cannot be found leaves the block with its id kept in "id".
        int id;
        // A break from this labelled block is the only way to reach the failure code after it;
        // success returns from inside.
        missingId: {
            // Each step first stores the id, then looks it up. This order is what lets the code
            // after the block know which id failed without a second variable.
            id = R.id.about;
            LinearLayout about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.aboutText;
            TextView aboutText = ViewBindings.findChildViewById(rootView, id);
            if (aboutText == null) {
                break missingId;
            }

            id = R.id.backup;
            LinearLayout backup = ViewBindings.findChildViewById(rootView, id);
            if (backup == null) {
                break missingId;
            }

            id = R.id.backupText;
            TextView backupText = ViewBindings.findChildViewById(rootView, id);
            if (backupText == null) {
                break missingId;
            }

            // findChildViewById searches the views under rootView and returns the match as
            // whatever type the local declares. Here that is Button, so the cast happens at this
            // assignment.
            id = R.id.btnRefreshVodUrl;
            Button btnRefreshVodUrl = ViewBindings.findChildViewById(rootView, id);
            if (btnRefreshVodUrl == null) {
                break missingId;
            }

            id = R.id.cache;
            LinearLayout cache = ViewBindings.findChildViewById(rootView, id);
            if (cache == null) {
                break missingId;
            }

            id = R.id.cacheText;
            TextView cacheText = ViewBindings.findChildViewById(rootView, id);
            if (cacheText == null) {
                break missingId;
            }

            id = R.id.chongqi;
            TextView chongqi = ViewBindings.findChildViewById(rootView, id);
            if (chongqi == null) {
                break missingId;
            }

            id = R.id.custom;
            LinearLayout custom = ViewBindings.findChildViewById(rootView, id);
            if (custom == null) {
                break missingId;
            }

            id = R.id.danmu;
            LinearLayout danmu = ViewBindings.findChildViewById(rootView, id);
            if (danmu == null) {
                break missingId;
            }

            id = R.id.doh;
            LinearLayout doh = ViewBindings.findChildViewById(rootView, id);
            if (doh == null) {
                break missingId;
            }

            id = R.id.dohText;
            TextView dohText = ViewBindings.findChildViewById(rootView, id);
            if (dohText == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.info3;
            TextView info3 = ViewBindings.findChildViewById(rootView, id);
            if (info3 == null) {
                break missingId;
            }

            id = R.id.info4;
            TextView info4 = ViewBindings.findChildViewById(rootView, id);
            if (info4 == null) {
                break missingId;
            }

            id = R.id.info5;
            TextView info5 = ViewBindings.findChildViewById(rootView, id);
            if (info5 == null) {
                break missingId;
            }

            id = R.id.live;
            ImageView live = ViewBindings.findChildViewById(rootView, id);
            if (live == null) {
                break missingId;
            }

            id = R.id.liveHistory;
            LinearLayout liveHistory = ViewBindings.findChildViewById(rootView, id);
            if (liveHistory == null) {
                break missingId;
            }

            id = R.id.liveHome;
            ImageView liveHome = ViewBindings.findChildViewById(rootView, id);
            if (liveHome == null) {
                break missingId;
            }

            id = R.id.liveUrl;
            TextView liveUrl = ViewBindings.findChildViewById(rootView, id);
            if (liveUrl == null) {
                break missingId;
            }

            id = R.id.player;
            LinearLayout player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.proxy;
            LinearLayout proxy = ViewBindings.findChildViewById(rootView, id);
            if (proxy == null) {
                break missingId;
            }

            id = R.id.proxyText;
            TextView proxyText = ViewBindings.findChildViewById(rootView, id);
            if (proxyText == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.version;
            LinearLayout version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.vod;
            ImageView vod = ViewBindings.findChildViewById(rootView, id);
            if (vod == null) {
                break missingId;
            }

            id = R.id.vodHistory;
            LinearLayout vodHistory = ViewBindings.findChildViewById(rootView, id);
            if (vodHistory == null) {
                break missingId;
            }

            id = R.id.vodHome;
            ImageView vodHome = ViewBindings.findChildViewById(rootView, id);
            if (vodHome == null) {
                break missingId;
            }

            id = R.id.vodUrl;
            TextView vodUrl = ViewBindings.findChildViewById(rootView, id);
            if (vodUrl == null) {
                break missingId;
            }

            id = R.id.wall;
            ImageView wall = ViewBindings.findChildViewById(rootView, id);
            if (wall == null) {
                break missingId;
            }

            id = R.id.wallDefault;
            LinearLayout wallDefault = ViewBindings.findChildViewById(rootView, id);
            if (wallDefault == null) {
                break missingId;
            }

            id = R.id.wallRefresh;
            LinearLayout wallRefresh = ViewBindings.findChildViewById(rootView, id);
            if (wallRefresh == null) {
                break missingId;
            }

            id = R.id.wallUrl;
            TextView wallUrl = ViewBindings.findChildViewById(rootView, id);
            if (wallUrl == null) {
                break missingId;
            }

            // Runs only after all thirty-four views were found. The root cast here is the last
            // check, so a non-NestedScrollView root fails with ClassCastException at this point.
            return new ActivitySetting2Binding((NestedScrollView) rootView, about, aboutText, backup, backupText,
                    btnRefreshVodUrl, cache, cacheText, chongqi, custom, danmu, doh, dohText, info, info3, info4,
                    info5, live, liveHistory, liveHome, liveUrl, player, proxy, proxyText, textView8, version,
                    versionText, vod, vodHistory, vodHome, vodUrl, wall, wallDefault, wallRefresh, wallUrl);
        }
        // If info4 is the first absent view, info and info3 were found, live and every later id
        // were never looked up, and id holds R.id.info4. getResourceName then returns a name
        // ending in id/info4.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the failure as an exception so that bind and both inflate methods never return
        // null, as their @NonNull annotations state.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
