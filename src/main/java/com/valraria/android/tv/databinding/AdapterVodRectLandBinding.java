/*
 * Holds typed references to the views of the adapter_vod_rect_land layout so callers can reach the
 * image, the name, remark, site, type and year text views and the bottom_info container without
 * looking them up again. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind
 * resolves each child by id and throws a NullPointerException naming the first id it cannot find,
 * so a built instance has all of its fields set.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valraria.android.tv.R;

public final class AdapterVodRectLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomInfo;

  /**
   * The same object as the one getRoot returns, because bind assigns it from the cast root rather
   * than from an id lookup.
   */
  @NonNull
  public final RelativeLayout cardRoot;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView site;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView year;

  /**
   * Only bind calls this, and only after it has checked every argument for null.
   */
  private AdapterVodRectLandBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomInfo, @NonNull RelativeLayout cardRoot,
      @NonNull ShapeableImageView image, @NonNull TextView name, @NonNull TextView remark,
      @NonNull TextView site, @NonNull TextView type, @NonNull TextView year) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.cardRoot = cardRoot;
    this.image = image;
    this.name = name;
    this.remark = remark;
    this.site = site;
    this.type = type;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVodRectLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVodRectLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it; attaching is left to the
    // next step, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.adapter_vod_rect_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVodRectLandBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_info;
      LinearLayout bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      // The root itself serves as cardRoot; the cast throws ClassCastException if the root passed
      // in is not a RelativeLayout.
      RelativeLayout cardRoot = (RelativeLayout) rootView;

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.site;
      TextView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new AdapterVodRectLandBinding((RelativeLayout) rootView, bottomInfo, cardRoot, image,
          name, remark, site, type, year);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
