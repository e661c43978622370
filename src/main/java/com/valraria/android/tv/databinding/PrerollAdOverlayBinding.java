/*
 * Binds preroll_ad_overlay, a RelativeLayout root holding a click area, a countdown TextView, an
 * ImageView, a media3 PlayerView and a skip TextView. inflate builds the tree and hands it to
 * bind, which finds each child by id and throws, naming the id, at the first absent one.
 * prerollAdContainer is not looked up: it is the root itself, so getRoot and prerollAdContainer
 * return the same view.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class PrerollAdOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View prerollAdClickArea;

  @NonNull
  public final RelativeLayout prerollAdContainer;

  @NonNull
  public final TextView prerollAdCountdown;

  @NonNull
  public final ImageView prerollAdImageView;

  @NonNull
  public final PlayerView prerollAdPlayerView;

  @NonNull
  public final TextView prerollAdSkip;

  private PrerollAdOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull View prerollAdClickArea, @NonNull RelativeLayout prerollAdContainer,
      @NonNull TextView prerollAdCountdown, @NonNull ImageView prerollAdImageView,
      @NonNull PlayerView prerollAdPlayerView, @NonNull TextView prerollAdSkip) {
    this.rootView = rootView;
    this.prerollAdClickArea = prerollAdClickArea;
    this.prerollAdContainer = prerollAdContainer;
    this.prerollAdCountdown = prerollAdCountdown;
    this.prerollAdImageView = prerollAdImageView;
    this.prerollAdPlayerView = prerollAdPlayerView;
    this.prerollAdSkip = prerollAdSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrerollAdOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrerollAdOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added through addView only when requested;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.preroll_ad_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrerollAdOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is click area, countdown, image, player, skip; id tracks the current
    // lookup, so the error names the first gap.
    missingId: {
      id = R.id.prerollAdClickArea;
      // The click area is typed as a plain View, so any view class is accepted under this id
      // without a cast failure.
      View prerollAdClickArea = ViewBindings.findChildViewById(rootView, id);
      if (prerollAdClickArea == null) {
        break missingId;
      }

      // No id lookup happens here, and id keeps R.id.prerollAdClickArea until the next assignment.
      // A root that is not a RelativeLayout fails with ClassCastException before the remaining
      // children are searched.
      RelativeLayout prerollAdContainer = (RelativeLayout) rootView;

      id = R.id.prerollAdCountdown;
      TextView prerollAdCountdown = ViewBindings.findChildViewById(rootView, id);
      if (prerollAdCountdown == null) {
        break missingId;
      }

      id = R.id.prerollAdImageView;
      ImageView prerollAdImageView = ViewBindings.findChildViewById(rootView, id);
      if (prerollAdImageView == null) {
        break missingId;
      }

      id = R.id.prerollAdPlayerView;
      // PlayerView comes from androidx.media3.ui; a child with this id of another class fails with
      // ClassCastException instead of the missing-view error.
      PlayerView prerollAdPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (prerollAdPlayerView == null) {
        break missingId;
      }

      id = R.id.prerollAdSkip;
      TextView prerollAdSkip = ViewBindings.findChildViewById(rootView, id);
      if (prerollAdSkip == null) {
        break missingId;
      }

      return new PrerollAdOverlayBinding((RelativeLayout) rootView, prerollAdClickArea,
          prerollAdContainer, prerollAdCountdown, prerollAdImageView, prerollAdPlayerView,
          prerollAdSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
