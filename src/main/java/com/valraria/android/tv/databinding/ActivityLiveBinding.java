/*
 * Collects the views of the activity_live layout: two CustomLiveListView lists, several player
 * views (an IjkVideoView, two media3 PlayerViews and a WebView) and three nested bindings. inflate
 * builds the tree and passes it to bind, which finds twelve views by id in a fixed order. For
 * control, display and widget, the view found is handed on to the matching nested binding's bind,
 * and that nested binding, not the raw view, becomes the field. If any id is missing, an exception
 * naming the first one is thrown and no binding is returned.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.CustomLiveListView;
import com.tencent.smtt.sdk.WebView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomLiveListView channel;

  /**
   * control, display and widget hold nested bindings rather than views, so callers reach what lies
   * inside those parts of the layout through each nested binding's members.
   */
  @NonNull
  public final ViewControlLiveBinding control;

  @NonNull
  public final ViewWidgetDisplayBinding display;

  @NonNull
  public final View divide;

  @NonNull
  public final CustomLiveListView group;

  /**
   * ijk, surface, texture and web are separate player views held side by side; all four must exist
   * in the layout for bind to succeed.
   */
  @NonNull
  public final IjkVideoView ijk;

  @NonNull
  public final LinearLayout recycler;

  @NonNull
  public final PlayerView surface;

  @NonNull
  public final PlayerView texture;

  @NonNull
  public final FrameLayout video;

  @NonNull
  public final WebView web;

  @NonNull
  public final ViewWidgetLiveBinding widget;

  private ActivityLiveBinding(@NonNull FrameLayout rootView, @NonNull CustomLiveListView channel,
      @NonNull ViewControlLiveBinding control, @NonNull ViewWidgetDisplayBinding display,
      @NonNull View divide, @NonNull CustomLiveListView group, @NonNull IjkVideoView ijk,
      @NonNull LinearLayout recycler, @NonNull PlayerView surface, @NonNull PlayerView texture,
      @NonNull FrameLayout video, @NonNull WebView web, @NonNull ViewWidgetLiveBinding widget) {
    this.rootView = rootView;
    this.channel = channel;
    this.control = control;
    this.display = display;
    this.divide = divide;
    this.group = group;
    this.ijk = ijk;
    this.recycler = recycler;
    this.surface = surface;
    this.texture = texture;
    this.video = video;
    this.web = web;
    this.widget = widget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.channel;
      CustomLiveListView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      // control is looked up as a plain View and wrapped afterwards; this null check covers only
      // the outer id, and what lies inside is left to ViewControlLiveBinding.bind.
      id = R.id.control;
      View control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }
      // The nested binding is built at once, before later ids are checked, so it is already built
      // even when a later lookup such as widget then fails.
      ViewControlLiveBinding binding_control = ViewControlLiveBinding.bind(control);

      id = R.id.display;
      View display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }
      ViewWidgetDisplayBinding binding_display = ViewWidgetDisplayBinding.bind(display);

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.group;
      CustomLiveListView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ijk;
      IjkVideoView ijk = ViewBindings.findChildViewById(rootView, id);
      if (ijk == null) {
        break missingId;
      }

      id = R.id.recycler;
      LinearLayout recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.surface;
      PlayerView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.texture;
      PlayerView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.video;
      FrameLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.widget;
      View widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }
      // widget is the last lookup, so its nested bind runs only after the other eleven views have
      // been found.
      ViewWidgetLiveBinding binding_widget = ViewWidgetLiveBinding.bind(widget);

      // The root is cast to FrameLayout, and in the constructor the nested bindings take the place
      // of the raw control, display and widget views.
      return new ActivityLiveBinding((FrameLayout) rootView, channel, binding_control,
          binding_display, divide, group, ijk, recycler, surface, texture, video, web,
          binding_widget);
    }
    // id still holds the failed lookup's id, turned here into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
