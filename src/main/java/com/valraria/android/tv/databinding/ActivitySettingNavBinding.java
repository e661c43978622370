/*
 * Binds the settings navigation screen's layout to typed view references. Either inflate method
 * loads activity_setting_nav and passes its root to bind. bind looks up eight LinearLayout rows
 * and three TextViews by ID, stopping at the first ID it cannot find. Only when every lookup
 * succeeds does it call the private constructor, so each public field holds a non-null view for as
 * long as the binding lives.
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

public final class ActivitySettingNavBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the passed root to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout api;

  @NonNull
  public final LinearLayout configCache;

  @NonNull
  public final TextView configCacheText;

  @NonNull
  public final LinearLayout custom;

  @NonNull
  public final LinearLayout danmu;

  @NonNull
  public final LinearLayout doh;

  @NonNull
  public final TextView dohText;

  @NonNull
  public final LinearLayout player;

  @NonNull
  public final LinearLayout proxy;

  @NonNull
  public final TextView proxyText;

  @NonNull
  public final LinearLayout reset;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivitySettingNavBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout api,
      @NonNull LinearLayout configCache, @NonNull TextView configCacheText,
      @NonNull LinearLayout custom, @NonNull LinearLayout danmu, @NonNull LinearLayout doh,
      @NonNull TextView dohText, @NonNull LinearLayout player, @NonNull LinearLayout proxy,
      @NonNull TextView proxyText, @NonNull LinearLayout reset) {
    this.rootView = rootView;
    this.api = api;
    this.configCache = configCache;
    this.configCacheText = configCacheText;
    this.custom = custom;
    this.danmu = danmu;
    this.doh = doh;
    this.dohText = dohText;
    this.player = player;
    this.proxy = proxy;
    this.proxyText = proxyText;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can size the root's layout
    // params for that parent without adding it; attaching is done by hand just below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNavBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed.
    int id;
    // Lookups run in a fixed order and the first missing view leaves the block: if danmu is
    // absent, custom and earlier rows were found, but doh and the later rows are never searched.
    missingId: {
      id = R.id.api;
      LinearLayout api = ViewBindings.findChildViewById(rootView, id);
      if (api == null) {
        break missingId;
      }

      id = R.id.config_cache;
      LinearLayout configCache = ViewBindings.findChildViewById(rootView, id);
      if (configCache == null) {
        break missingId;
      }

      id = R.id.configCacheText;
      TextView configCacheText = ViewBindings.findChildViewById(rootView, id);
      if (configCacheText == null) {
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

      id = R.id.reset;
      LinearLayout reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivitySettingNavBinding((LinearLayout) rootView, api, configCache,
          configCacheText, custom, danmu, doh, dohText, player, proxy, proxyText, reset);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so the message
    // names the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
