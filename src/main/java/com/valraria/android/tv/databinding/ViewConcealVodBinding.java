/*
 * Binds view_conceal_vod and exposes only its root, as a plain View with no child fields. The
 * inflate overloads create the view and optionally add it to a parent; bind null-checks the root
 * and wraps it.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.R;

public final class ViewConcealVodBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewConcealVodBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConcealVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConcealVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_conceal_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConcealVodBinding bind(@NonNull View rootView) {
    // The root is kept as View, so unlike the other bindings no cast can fail; the only error is a
    // null argument, reported with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewConcealVodBinding(rootView);
  }
}
