/*
 * Binds item_ui5_hot_rank, a RelativeLayout root with three TextViews for rank number, rank tag
 * and name. The inflate overloads create the tree and pass it to bind. bind finds each child by id
 * in that order and throws a NullPointerException carrying the resource name of the first missing
 * one. Fields are final and set once in the private constructor.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class ItemUi5HotRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ui5RankNum;

  @NonNull
  public final TextView ui5RankTag;

  @NonNull
  public final TextView ui5VodName;

  private ItemUi5HotRankBinding(@NonNull RelativeLayout rootView, @NonNull TextView ui5RankNum,
      @NonNull TextView ui5RankTag, @NonNull TextView ui5VodName) {
    this.rootView = rootView;
    this.ui5RankNum = ui5RankNum;
    this.ui5RankTag = ui5RankTag;
    this.ui5VodName = ui5VodName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUi5HotRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUi5HotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_ui5_hot_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUi5HotRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ui5_rank_num and ui5_rank_tag resolve but ui5_vod_name does not, the block breaks with id
    // set to R.id.ui5_vod_name, and that name appears in the message.
    missingId: {
      id = R.id.ui5_rank_num;
      TextView ui5RankNum = ViewBindings.findChildViewById(rootView, id);
      if (ui5RankNum == null) {
        break missingId;
      }

      id = R.id.ui5_rank_tag;
      TextView ui5RankTag = ViewBindings.findChildViewById(rootView, id);
      if (ui5RankTag == null) {
        break missingId;
      }

      id = R.id.ui5_vod_name;
      TextView ui5VodName = ViewBindings.findChildViewById(rootView, id);
      if (ui5VodName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a different root class fails here with
      // ClassCastException, after all three children were found.
      return new ItemUi5HotRankBinding((RelativeLayout) rootView, ui5RankNum, ui5RankTag,
          ui5VodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
