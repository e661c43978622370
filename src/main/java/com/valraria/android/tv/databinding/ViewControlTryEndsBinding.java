/*
 * Binds the children of the view_control_try_ends layout, whose root is a FrameLayout. inflate
 * creates the layout and passes its root to bind. bind looks up three TextViews by id in order and
 * throws a NullPointerException naming the first one that is missing. The container field is not
 * looked up; it is the root itself.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class ViewControlTryEndsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tryEndIntro;

  @NonNull
  public final TextView tryEndTitle;

  @NonNull
  public final TextView tryEndToVip;

  /**
   * Refers to the same object as rootView, so the two fields are interchangeable.
   */
  @NonNull
  public final FrameLayout tryEndsContainer;

  private ViewControlTryEndsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tryEndIntro, @NonNull TextView tryEndTitle, @NonNull TextView tryEndToVip,
      @NonNull FrameLayout tryEndsContainer) {
    this.rootView = rootView;
    this.tryEndIntro = tryEndIntro;
    this.tryEndTitle = tryEndTitle;
    this.tryEndToVip = tryEndToVip;
    this.tryEndsContainer = tryEndsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControlTryEndsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControlTryEndsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than the parent, which bind needs;
    // attaching then happens by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_control_try_ends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControlTryEndsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error can name the view that was missing.
    int id;
    missingId: {
      id = R.id.tryEndIntro;
      TextView tryEndIntro = ViewBindings.findChildViewById(rootView, id);
      if (tryEndIntro == null) {
        break missingId;
      }

      id = R.id.tryEndTitle;
      TextView tryEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tryEndTitle == null) {
        break missingId;
      }

      id = R.id.tryEndToVip;
      TextView tryEndToVip = ViewBindings.findChildViewById(rootView, id);
      if (tryEndToVip == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root view, cast to FrameLayout. A root of
      // any other type throws ClassCastException here.
      FrameLayout tryEndsContainer = (FrameLayout) rootView;

      return new ViewControlTryEndsBinding((FrameLayout) rootView, tryEndIntro, tryEndTitle,
          tryEndToVip, tryEndsContainer);
    }
    // For example, if tryEndIntro is found but tryEndTitle is not, id is R.id.tryEndTitle and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
