/*
 * Binds item_home_text_list, a LinearLayout root holding two TextViews, vod_name and vod_remarks.
 * inflate creates the view tree, adds it to a parent when asked, then defers to bind. bind finds
 * each required child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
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

import com.valraria.android.tv.R;

public final class ItemHomeTextListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vodName;

  @NonNull
  public final TextView vodRemarks;

  private ItemHomeTextListBinding(@NonNull LinearLayout rootView, @NonNull TextView vodName,
      @NonNull TextView vodRemarks) {
    this.rootView = rootView;
    this.vodName = vodName;
    this.vodRemarks = vodRemarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that attaching happens once, through addView below; parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_home_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTextListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id. For
    // example, if vod_name is found but vod_remarks is not, id equals R.id.vod_remarks when the
    // exception is built.
    missingId: {
      id = R.id.vod_name;
      TextView vodName = ViewBindings.findChildViewById(rootView, id);
      if (vodName == null) {
        break missingId;
      }

      id = R.id.vod_remarks;
      TextView vodRemarks = ViewBindings.findChildViewById(rootView, id);
      if (vodRemarks == null) {
        break missingId;
      }

      return new ItemHomeTextListBinding((LinearLayout) rootView, vodName, vodRemarks);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message shows
    // which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
