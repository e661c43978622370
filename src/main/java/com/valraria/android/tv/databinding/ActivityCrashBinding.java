/*
 * Holds typed references to the three buttons and two text views of the activity_crash layout,
 * whose root must be a LinearLayout. The inflate overloads build the view tree and pass it to
 * bind. bind finds each view by id and throws with the name of the first missing one; only when
 * all five are found does it call the private constructor, so every field of a returned instance
 * is non-null.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copy;

  @NonNull
  public final Button details;

  @NonNull
  public final Button restart;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private ActivityCrashBinding(@NonNull LinearLayout rootView, @NonNull Button copy,
      @NonNull Button details, @NonNull Button restart, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.copy = copy;
    this.details = details;
    this.restart = restart;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params and attaches when attachToParent is true, in
   * which case parent must be non-null.
   */
  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run copy, details, restart, textView3, textView4 in that order; if details and
    // textView4 were both missing, only details would be reported.
    missingId: {
      id = R.id.copy;
      Button copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.details;
      Button details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.restart;
      Button restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the only check on the root itself; it throws
      // ClassCastException if the root is another type.
      return new ActivityCrashBinding((LinearLayout) rootView, copy, details, restart, textView3,
          textView4);
    }
    // Reached only by a break, with id holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
