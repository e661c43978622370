/*
 * Binds the view_progress layout, whose root is itself the single bound view. bind does no id
 * lookup and returns a holder where getRoot and progressGif give the same ImageView.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView progressGif;

  private ViewProgressBinding(@NonNull ImageView rootView, @NonNull ImageView progressGif) {
    this.rootView = rootView;
    this.progressGif = progressGif;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException named rootView. A non-null root that is
    // not an ImageView instead fails with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: the root is the view, so both fields hold the same object.
    ImageView progressGif = (ImageView) rootView;

    return new ViewProgressBinding((ImageView) rootView, progressGif);
  }
}
