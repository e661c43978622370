/*
 * Wraps the dialog_site layout: a root LinearLayout holding an action LinearLayout, two TextViews,
 * seven ImageViews and two CustomRecyclerViews, each kept as a final public field. Either inflate
 * overload hands the inflated root to bind. Bind looks up all twelve children by id in a fixed
 * order and only then calls the private constructor. Callers therefore get either a fully
 * populated binding or an exception naming the first absent view.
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
import com.valraria.android.tv.ui.custom.CustomRecyclerView;

public final class DialogSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView change;

  @NonNull
  public final ImageView clientLogo;

  @NonNull
  public final TextView currentSiteName;

  @NonNull
  public final CustomRecyclerView groupRecycler;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView mode;

  @NonNull
  public final CustomRecyclerView recycler;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView select;

  private DialogSiteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout action,
      @NonNull TextView appName, @NonNull ImageView cancel, @NonNull ImageView change,
      @NonNull ImageView clientLogo, @NonNull TextView currentSiteName,
      @NonNull CustomRecyclerView groupRecycler, @NonNull ImageView logo, @NonNull ImageView mode,
      @NonNull CustomRecyclerView recycler, @NonNull ImageView search, @NonNull ImageView select) {
    this.rootView = rootView;
    this.action = action;
    this.appName = appName;
    this.cancel = cancel;
    this.change = change;
    this.clientLogo = clientLogo;
    this.currentSiteName = currentSiteName;
    this.groupRecycler = groupRecycler;
    this.logo = logo;
    this.mode = mode;
    this.recycler = recycler;
    this.search = search;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout params for the root, so the caller
    // decides where and how it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, not the parent; bind
    // needs that root for its lookups and the cast.
    View root = inflater.inflate(R.layout.dialog_site, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws here, before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and once one fails the later ones are skipped. For example, if
      // clientLogo is absent, the first four succeed and the exception names clientLogo, even if
      // search or select are also missing.
      id = R.id.action;
      LinearLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.clientLogo;
      ImageView clientLogo = ViewBindings.findChildViewById(rootView, id);
      if (clientLogo == null) {
        break missingId;
      }

      id = R.id.currentSiteName;
      TextView currentSiteName = ViewBindings.findChildViewById(rootView, id);
      if (currentSiteName == null) {
        break missingId;
      }

      id = R.id.groupRecycler;
      CustomRecyclerView groupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycler == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mode;
      ImageView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.recycler;
      CustomRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails with ClassCastException after
      // all twelve lookups have passed.
      return new DialogSiteBinding((LinearLayout) rootView, action, appName, cancel, change,
          clientLogo, currentSiteName, groupRecycler, logo, mode, recycler, search, select);
    }
    // getResourceName turns the numeric id still held in id into a readable package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
