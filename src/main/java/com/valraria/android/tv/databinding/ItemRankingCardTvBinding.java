/*
 * Binds item_ranking_card_tv, a LinearLayout root holding seven required children: five TextViews
 * (description, play count, rank, remark, title) and two ImageViews (poster and posterDefault).
 * inflate creates the tree, optionally adds it to a parent, then calls bind. bind resolves the
 * children one id at a time in the order listed and throws at the first gap, reporting that id's
 * resource name. A constructed binding therefore has all seven fields non-null.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class ItemRankingCardTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView posterDefault;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView title;

  private ItemRankingCardTvBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView playCount, @NonNull ImageView poster, @NonNull ImageView posterDefault,
      @NonNull TextView rankText, @NonNull TextView remark, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.playCount = playCount;
    this.poster = poster;
    this.posterDefault = posterDefault;
    this.rankText = rankText;
    this.remark = remark;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingCardTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingCardTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that addView below is the only attach step; passing
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_ranking_card_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingCardTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are seven lookups, and id is reassigned before each one. A missing poster leaves id
    // equal to R.id.poster and skips the searches for posterDefault, rankText, remark and title.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.playCount;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // poster and posterDefault are both required: bind succeeds only when the layout supplies
      // each of the two image views under these ids.
      id = R.id.posterDefault;
      ImageView posterDefault = ViewBindings.findChildViewById(rootView, id);
      if (posterDefault == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRankingCardTvBinding((LinearLayout) rootView, description, playCount, poster,
          posterDefault, rankText, remark, title);
    }
    // The thrown message carries the full resource name of the first missing id, not its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
