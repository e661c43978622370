/*
 * Binds item_rank_list, a LinearLayout root with a name TextView, two ShapeableImageViews (vod_pic
 * and vod_pic_default) and a play-count TextView. Both inflate overloads funnel into bind. bind
 * looks up the four children in declaration order and stops at the first one it cannot find. A
 * returned binding holds direct references to every child, so callers read fields instead of
 * repeating id lookups.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valraria.android.tv.R;

public final class ItemRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vodName;

  @NonNull
  public final ShapeableImageView vodPic;

  @NonNull
  public final ShapeableImageView vodPicDefault;

  @NonNull
  public final TextView vodPlayCount;

  private ItemRankListBinding(@NonNull LinearLayout rootView, @NonNull TextView vodName,
      @NonNull ShapeableImageView vodPic, @NonNull ShapeableImageView vodPicDefault,
      @NonNull TextView vodPlayCount) {
    this.rootView = rootView;
    this.vodName = vodName;
    this.vodPic = vodPic;
    this.vodPicDefault = vodPicDefault;
    this.vodPlayCount = vodPlayCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view is added at most once, via addView; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order name, pic, pic default, play count. If vod_pic is missing, the later
    // two are never searched, and the error names vod_pic even when others are absent as well.
    missingId: {
      id = R.id.vod_name;
      TextView vodName = ViewBindings.findChildViewById(rootView, id);
      if (vodName == null) {
        break missingId;
      }

      id = R.id.vod_pic;
      // findChildViewById's generic return type is inferred from this variable, so a child with
      // this id that is not a ShapeableImageView fails with ClassCastException rather than the
      // missing-view exception.
      ShapeableImageView vodPic = ViewBindings.findChildViewById(rootView, id);
      if (vodPic == null) {
        break missingId;
      }

      id = R.id.vod_pic_default;
      ShapeableImageView vodPicDefault = ViewBindings.findChildViewById(rootView, id);
      if (vodPicDefault == null) {
        break missingId;
      }

      id = R.id.vod_play_count;
      TextView vodPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayCount == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a LinearLayout; the lookups above
      // never check the root's own class.
      return new ItemRankListBinding((LinearLayout) rootView, vodName, vodPic, vodPicDefault,
          vodPlayCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
