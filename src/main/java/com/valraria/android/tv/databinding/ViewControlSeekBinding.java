/*
 * Binds the three children of the view_control_seek layout: two TextViews and a media3
 * DefaultTimeBar. inflate creates the layout and passes its root to bind, which finds each child
 * by id in order and throws a NullPointerException naming the first one it cannot find. The root
 * must be a LinearLayout.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class ViewControlSeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView position;

  @NonNull
  public final DefaultTimeBar timeBar;

  private ViewControlSeekBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull TextView position, @NonNull DefaultTimeBar timeBar) {
    this.rootView = rootView;
    this.duration = duration;
    this.position = position;
    this.timeBar = timeBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControlSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControlSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs;
    // attaching is done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_control_seek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControlSeekBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.timeBar;
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ViewControlSeekBinding((LinearLayout) rootView, duration, position, timeBar);
    }
    // For example, if duration and position are found but timeBar is not, the message ends with
    // the full resource name of R.id.timeBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
