/*
 * Wraps the dialog_subtitle layout, holding its root LinearLayout, the negative and positive
 * TextViews, a media3 SubtitleView named preview and a Material Slider. Both inflate overloads
 * pass the inflated root to bind. Bind resolves the four children by id before the private
 * constructor runs, so no field is ever null.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.valraria.android.tv.R;

public final class DialogSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final SubtitleView preview;

  @NonNull
  public final Slider slider;

  private DialogSubtitleBinding(@NonNull LinearLayout rootView, @NonNull TextView negative,
      @NonNull TextView positive, @NonNull SubtitleView preview, @NonNull Slider slider) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
    this.preview = preview;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root, not parent, is returned; parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_subtitle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubtitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.preview;
      // The found view is assigned to SubtitleView unchecked, so a preview id on a view of another
      // type fails with ClassCastException here.
      SubtitleView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a LinearLayout for
      // this cast.
      return new DialogSubtitleBinding((LinearLayout) rootView, negative, positive, preview,
          slider);
    }
    // If, say, slider is absent, the three earlier lookups succeeded and id still holds
    // R.id.slider, so the message names slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
