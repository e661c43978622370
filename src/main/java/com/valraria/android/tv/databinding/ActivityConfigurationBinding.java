/*
 * Binds the views of the activity_configuration layout to typed, final fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required view by id in a fixed order. The private constructor is reached only once
 * every lookup has succeeded, so a returned binding never holds a null view. The root must be a
 * NestedScrollView, since bind casts it to that type.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class ActivityConfigurationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same view that was passed to bind,
   * cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field holds one view found by its id under the root. The fields are final and set
   * once, so a binding stays tied to the tree it was built from and must be built again if the
   * layout is inflated again.
   */
  @NonNull
  public final LinearLayout about;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final LinearLayout backup;

  @NonNull
  public final TextView backupText;

  @NonNull
  public final LinearLayout cache;

  @NonNull
  public final TextView cacheText;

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

  @NonNull
  public final LinearLayout wallDefault;

  @NonNull
  public final LinearLayout wallRefresh;

  @NonNull
  public final TextView wallUrl;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityConfigurationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout about, @NonNull TextView aboutText, @NonNull LinearLayout backup,
      @NonNull TextView backupText, @NonNull LinearLayout cache, @NonNull TextView cacheText,
      @NonNull TextView chongqi, @NonNull LinearLayout custom, @NonNull LinearLayout danmu,
      @NonNull LinearLayout doh, @NonNull TextView dohText, @NonNull ImageView live,
      @NonNull LinearLayout liveHistory, @NonNull ImageView liveHome, @NonNull TextView liveUrl,
      @NonNull LinearLayout player, @NonNull LinearLayout proxy, @NonNull TextView proxyText,
      @NonNull LinearLayout version, @NonNull TextView versionText, @NonNull ImageView vod,
      @NonNull LinearLayout vodHistory, @NonNull ImageView vodHome, @NonNull TextView vodUrl,
      @NonNull ImageView wall, @NonNull LinearLayout wallDefault, @NonNull LinearLayout wallRefresh,
      @NonNull TextView wallUrl) {
    this.rootView = rootView;
    this.about = about;
    this.aboutText = aboutText;
    this.backup = backup;
    this.backupText = backupText;
    this.cache = cache;
    this.cacheText = cacheText;
    this.chongqi = chongqi;
    this.custom = custom;
    this.danmu = danmu;
    this.doh = doh;
    this.dohText = dohText;
    this.live = live;
    this.liveHistory = liveHistory;
    this.liveHome = liveHome;
    this.liveUrl = liveUrl;
    this.player = player;
    this.proxy = proxy;
    this.proxyText = proxyText;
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
   * Satisfies ViewBinding by returning the root with its concrete NestedScrollView type, so
   * callers get the whole tree rather than one child.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; adding it anywhere is left to the caller.
   */
  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit that container
    // without attaching the root; attaching is then done by hand on the next line.
    View root = inflater.inflate(R.layout.activity_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Checks 28 views in a fixed order and stops at the first one missing. For example, if both
   * cache and wallUrl were absent, the exception would name only cache, because cache is looked up
   * earlier.
   */
  @NonNull
  public static ActivityConfigurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block is the only way to reach the throw below; the normal
    // path leaves the block through the return.
    missingId: {
      id = R.id.about;
      // findChildViewById returns null rather than throwing when no view has the id, which is why
      // every lookup is followed by a null check. Its generic return type lets the result go
      // straight into a LinearLayout; a view of another type with this id would fail with
      // ClassCastException at the assignment.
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

      // The cast needs the root itself to be a NestedScrollView; any other root type fails with
      // ClassCastException here, after all child lookups have passed.
      return new ActivityConfigurationBinding((NestedScrollView) rootView, about, aboutText, backup,
          backupText, cache, cacheText, chongqi, custom, danmu, doh, dohText, live, liveHistory,
          liveHome, liveUrl, player, proxy, proxyText, version, versionText, vod, vodHistory,
          vodHome, vodUrl, wall, wallDefault, wallRefresh, wallUrl);
    }
    // id still holds the value set just before the failing lookup, so getResourceName turns it
    // into the readable resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never have to check the result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
