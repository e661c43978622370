/*
 * Binds the player settings layout to typed view references. The inflate overloads load
 * activity_setting_player and pass its root to bind. bind finds eleven LinearLayout rows and one
 * TextView beside each of them, so 22 views in all. The constructor runs only after every lookup
 * has succeeded, so no public field is ever null. The root is a NestedScrollView, and getRoot
 * returns that type.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

/**
 * Each setting has a pair of views: a LinearLayout row such as decode, and a matching TextView
 * such as decodeText.
 */
public final class ActivitySettingPlayerBinding implements ViewBinding {
  /**
   * Stored after bind casts the given root to NestedScrollView; a root of any other type makes
   * that cast fail.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout buffer;

  @NonNull
  public final TextView bufferText;

  @NonNull
  public final LinearLayout caption;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout decode;

  @NonNull
  public final TextView decodeText;

  @NonNull
  public final LinearLayout flag;

  @NonNull
  public final TextView flagText;

  @NonNull
  public final LinearLayout http;

  @NonNull
  public final TextView httpText;

  @NonNull
  public final LinearLayout player;

  @NonNull
  public final TextView playerText;

  @NonNull
  public final LinearLayout render;

  @NonNull
  public final TextView renderText;

  @NonNull
  public final LinearLayout scale;

  @NonNull
  public final TextView scaleText;

  @NonNull
  public final LinearLayout subtitle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout tunnel;

  @NonNull
  public final TextView tunnelText;

  @NonNull
  public final LinearLayout ua;

  @NonNull
  public final TextView uaText;

  /**
   * Private. The only caller is bind, which passes views in the same order as the field list, so
   * callers cannot build a binding with null views.
   */
  private ActivitySettingPlayerBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout buffer, @NonNull TextView bufferText, @NonNull LinearLayout caption,
      @NonNull TextView captionText, @NonNull LinearLayout decode, @NonNull TextView decodeText,
      @NonNull LinearLayout flag, @NonNull TextView flagText, @NonNull LinearLayout http,
      @NonNull TextView httpText, @NonNull LinearLayout player, @NonNull TextView playerText,
      @NonNull LinearLayout render, @NonNull TextView renderText, @NonNull LinearLayout scale,
      @NonNull TextView scaleText, @NonNull LinearLayout subtitle, @NonNull TextView subtitleText,
      @NonNull LinearLayout tunnel, @NonNull TextView tunnelText, @NonNull LinearLayout ua,
      @NonNull TextView uaText) {
    this.rootView = rootView;
    this.buffer = buffer;
    this.bufferText = bufferText;
    this.caption = caption;
    this.captionText = captionText;
    this.decode = decode;
    this.decodeText = decodeText;
    this.flag = flag;
    this.flagText = flagText;
    this.http = http;
    this.httpText = httpText;
    this.player = player;
    this.playerText = playerText;
    this.render = render;
    this.renderText = renderText;
    this.scale = scale;
    this.scaleText = scaleText;
    this.subtitle = subtitle;
    this.subtitleText = subtitleText;
    this.tunnel = tunnel;
    this.tunnelText = tunnelText;
    this.ua = ua;
    this.uaText = uaText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView itself, so callers need no cast to reach scroll methods.
    return rootView;
  }

  @NonNull
  public static ActivitySettingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false: the view is built
    // unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater never adds the view itself. The parent is
    // still used to build layout params, and the manual addView below makes the attach optional. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing ID is reported only after the view has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still holds the failed ID, which
    // the code after the block reads.
    int id;
    // The labeled block acts as a single exit for failures: each null check breaks out, and only a
    // complete set of views reaches the return. Order matters only for reporting. If both flagText
    // and uaText are missing, the lookups stop at flagText, the eighth of the 22, and that is the
    // only ID named in the exception.
    missingId: {
      id = R.id.buffer;
      LinearLayout buffer = ViewBindings.findChildViewById(rootView, id);
      if (buffer == null) {
        break missingId;
      }

      id = R.id.bufferText;
      TextView bufferText = ViewBindings.findChildViewById(rootView, id);
      if (bufferText == null) {
        break missingId;
      }

      id = R.id.caption;
      LinearLayout caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.decode;
      LinearLayout decode = ViewBindings.findChildViewById(rootView, id);
      if (decode == null) {
        break missingId;
      }

      id = R.id.decodeText;
      TextView decodeText = ViewBindings.findChildViewById(rootView, id);
      if (decodeText == null) {
        break missingId;
      }

      id = R.id.flag;
      LinearLayout flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.flagText;
      TextView flagText = ViewBindings.findChildViewById(rootView, id);
      if (flagText == null) {
        break missingId;
      }

      id = R.id.http;
      LinearLayout http = ViewBindings.findChildViewById(rootView, id);
      if (http == null) {
        break missingId;
      }

      id = R.id.httpText;
      TextView httpText = ViewBindings.findChildViewById(rootView, id);
      if (httpText == null) {
        break missingId;
      }

      // findChildViewById searches the views under rootView, so this row has to sit inside this
      // layout's own tree.
      id = R.id.player;
      LinearLayout player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerText;
      TextView playerText = ViewBindings.findChildViewById(rootView, id);
      if (playerText == null) {
        break missingId;
      }

      id = R.id.render;
      LinearLayout render = ViewBindings.findChildViewById(rootView, id);
      if (render == null) {
        break missingId;
      }

      id = R.id.renderText;
      TextView renderText = ViewBindings.findChildViewById(rootView, id);
      if (renderText == null) {
        break missingId;
      }

      id = R.id.scale;
      LinearLayout scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      id = R.id.scaleText;
      TextView scaleText = ViewBindings.findChildViewById(rootView, id);
      if (scaleText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      LinearLayout subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tunnel;
      LinearLayout tunnel = ViewBindings.findChildViewById(rootView, id);
      if (tunnel == null) {
        break missingId;
      }

      id = R.id.tunnelText;
      TextView tunnelText = ViewBindings.findChildViewById(rootView, id);
      if (tunnelText == null) {
        break missingId;
      }

      id = R.id.ua;
      LinearLayout ua = ViewBindings.findChildViewById(rootView, id);
      if (ua == null) {
        break missingId;
      }

      id = R.id.uaText;
      TextView uaText = ViewBindings.findChildViewById(rootView, id);
      if (uaText == null) {
        break missingId;
      }

      // The cast assumes that the layout's root element is a NestedScrollView; inflate guarantees
      // this, but a view passed directly to bind may not be one.
      return new ActivitySettingPlayerBinding((NestedScrollView) rootView, buffer, bufferText,
          caption, captionText, decode, decodeText, flag, flagText, http, httpText, player,
          playerText, render, renderText, scale, scaleText, subtitle, subtitleText, tunnel,
          tunnelText, ua, uaText);
    }
    // The message uses the full resource name of the failed ID. For a missing tunnel row, for
    // example, the name ends in id/tunnel.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view as a null failure rather
    // than getting a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
