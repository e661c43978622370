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
 * Binds view_widget_live, a FrameLayout overlay. No child view is looked up, so the root is the
 * only view held. ActivityLiveBinding binds it on its included widget view, whose id replaces the
 * root's own.
 */
public final class ViewWidgetLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewWidgetLiveBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_widget_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetLiveBinding bind(@NonNull View rootView) {
    // There is no child lookup here that could fail on a null root, so a null argument is rejected
    // explicitly, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view_widget_live root is not a FrameLayout.
    return new ViewWidgetLiveBinding((FrameLayout) rootView);
  }
}
