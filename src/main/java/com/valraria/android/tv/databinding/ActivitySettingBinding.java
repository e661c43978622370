/*
 * Binds the views of the activity_setting layout to typed, non-null fields so callers do not have
 * to look each one up by id. Callers get an instance from one of the two inflate methods, which
 * inflate the layout and hand the root to bind, or they call bind directly on a view tree they
 * already have. bind resolves every required child in a fixed order. It builds the object only
 * when all of them are found; otherwise it throws, naming the first id that is missing. The
 * instance holds no other state, and its fields never change after construction.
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
 * Every field below holds a view taken from the tree under rootView, so the fields are only valid
 * while that tree is the one on screen. None of them is ever null, because bind refuses to
 * construct an instance when any lookup fails.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it was given to this
   * type, so the layout's top-level element has to be a NestedScrollView.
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

  @NonNull
  public final Button btnRefreshVodUrl;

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
  public final TextView info;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final TextView info5;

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

  @NonNull
  public final LinearLayout wallDefault;

  @NonNull
  public final LinearLayout wallRefresh;

  @NonNull
  public final TextView wallUrl;

  /**
   * Private so that every instance passes through bind's checks. The parameter order has to match
   * the argument order of the single call in bind, because most parameters share a type and a swap
   * would still compile.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout about,
      @NonNull TextView aboutText, @NonNull LinearLayout backup, @NonNull TextView backupText,
      @NonNull Button btnRefreshVodUrl, @NonNull LinearLayout cache, @NonNull TextView cacheText,
      @NonNull TextView chongqi, @NonNull LinearLayout custom, @NonNull LinearLayout danmu,
      @NonNull LinearLayout doh, @NonNull TextView dohText, @NonNull TextView info,
      @NonNull TextView info3, @NonNull TextView info4, @NonNull TextView info5,
      @NonNull ImageView live, @NonNull LinearLayout liveHistory, @NonNull ImageView liveHome,
      @NonNull TextView liveUrl, @NonNull LinearLayout player, @NonNull LinearLayout proxy,
      @NonNull TextView proxyText, @NonNull TextView textView8, @NonNull LinearLayout version,
      @NonNull TextView versionText, @NonNull ImageView vod, @NonNull LinearLayout vodHistory,
      @NonNull ImageView vodHome, @NonNull TextView vodUrl, @NonNull ImageView wall,
      @NonNull LinearLayout wallDefault, @NonNull LinearLayout wallRefresh,
      @NonNull TextView wallUrl) {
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
   * Returns the same root view that bind received, not a copy, so adding this to a parent or
   * calling setContentView with it moves the real tree.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form for an activity that will call setContentView itself. With a null parent and
   * attachToParent false, the addView branch below is never reached, so the null parent is never
   * dereferenced.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. Attachment is
    // done by hand below, so root stays the inflated layout's own top view and is not replaced by
    // the parent, which is what inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids one by one with ViewBindings.findChildViewById, which returns null when
   * no descendant of rootView carries that id. The first null ends the walk. The fields are looked
   * up in the order they are declared, so whether a given layout fails, and which id is reported,
   * depends on that order.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for. It is declared outside the labelled block so the
    // error path after the block can still read the id whose lookup failed.
    int id;
    // A labelled block used as a single exit: each failed lookup jumps straight past the
    // constructor call to the error code, without nesting or repeated throw statements.
    missingId: {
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

      // Reached only after all thirty-four child lookups have succeeded. The cast happens last, so
      // a layout whose top element is not a NestedScrollView fails here with a ClassCastException
      // rather than with the missing-view error.
      return new ActivitySettingBinding((NestedScrollView) rootView, about, aboutText, backup,
          backupText, btnRefreshVodUrl, cache, cacheText, chongqi, custom, danmu, doh, dohText, info,
          info3, info4, info5, live, liveHistory, liveHome, liveUrl, player, proxy, proxyText,
          textView8, version, versionText, vod, vodHistory, vodHome, vodUrl, wall, wallDefault,
          wallRefresh, wallUrl);
    }
    // Turns the failing numeric id into its resource name so the message is readable. For example,
    // if the about row is found but the aboutText view is not, id still holds R.id.aboutText when
    // the block exits. The message then names that entry in Android's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers either get a fully
    // populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
