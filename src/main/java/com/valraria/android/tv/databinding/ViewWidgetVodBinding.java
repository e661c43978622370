package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valraria.android.tv.R;

/**
 * Binds view_widget_vod, a FrameLayout overlay. No child view is looked up, so the root is the
 * only view held. ActivityVideoBinding binds it on its included widget view, whose id replaces the
 * root's own.
 */
public final class ViewWidgetVodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewWidgetVodBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_widget_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetVodBinding bind(@NonNull View rootView) {
    // There is no child lookup here that could fail on a null root, so a null argument is rejected
    // explicitly, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view_widget_vod root is not a FrameLayout.
    return new ViewWidgetVodBinding((FrameLayout) rootView);
  }
}
