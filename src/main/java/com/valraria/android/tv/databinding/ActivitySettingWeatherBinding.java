/*
 * Binds the weather settings layout, a LinearLayout root with one VerticalGridView found by ID.
 * inflate loads activity_setting_weather and passes its root to bind, which throws if the grid is
 * absent and otherwise builds the binding.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class ActivitySettingWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view in the binding; it is set only after bind has found it.
   */
  @NonNull
  public final VerticalGridView recycler;

  private ActivitySettingWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalGridView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is told not to attach the view, so the attach step just
    // below decides whether the view is added; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_setting_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingWeatherBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means that the recycler ID is missing.
    missingId: {
      id = R.id.recycler;
      VerticalGridView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySettingWeatherBinding((LinearLayout) rootView, recycler);
    }
    // Gives the full resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
