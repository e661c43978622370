/*
 * Holds typed references to the views of the dialog_city_list layout: a FrameLayout root with the
 * buttons btnClose and btnSearchCity, a dialogTitle text view, eight hot-city text views, and the
 * RecyclerViews rvProvince, rvCity and rvCounty. Every way to get an instance runs through bind. A
 * caller either calls it directly on a root they already have or uses one of the inflate methods,
 * which inflate dialog_city_list first. bind checks fourteen ids in a fixed order and throws a
 * NullPointerException with the resource name of the first one absent; on success, the constructor
 * stores each view in the field named after its id.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class DialogCityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSearchCity;

  @NonNull
  public final TextView dialogTitle;

  /**
   * One of eight fixed hot-city views, each bound from an id of the form hot_city_ plus the city,
   * such as hot_city_beijing.
   */
  @NonNull
  public final TextView hotCityBeijing;

  @NonNull
  public final TextView hotCityChengdu;

  @NonNull
  public final TextView hotCityGuangzhou;

  @NonNull
  public final TextView hotCityHangzhou;

  @NonNull
  public final TextView hotCityHongkong;

  @NonNull
  public final TextView hotCityShanghai;

  @NonNull
  public final TextView hotCityShenzhen;

  @NonNull
  public final TextView hotCityTaipei;

  /**
   * rvCity, rvCounty and rvProvince are plain RecyclerViews; this binding only finds them and sets
   * no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvCounty;

  @NonNull
  public final RecyclerView rvProvince;

  /**
   * Receives views that bind has already checked, in the order bind looks them up, and stores them
   * without further checks.
   */
  private DialogCityListBinding(@NonNull FrameLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSearchCity, @NonNull TextView dialogTitle, @NonNull TextView hotCityBeijing,
      @NonNull TextView hotCityChengdu, @NonNull TextView hotCityGuangzhou,
      @NonNull TextView hotCityHangzhou, @NonNull TextView hotCityHongkong,
      @NonNull TextView hotCityShanghai, @NonNull TextView hotCityShenzhen,
      @NonNull TextView hotCityTaipei, @NonNull RecyclerView rvCity, @NonNull RecyclerView rvCounty,
      @NonNull RecyclerView rvProvince) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSearchCity = btnSearchCity;
    this.dialogTitle = dialogTitle;
    this.hotCityBeijing = hotCityBeijing;
    this.hotCityChengdu = hotCityChengdu;
    this.hotCityGuangzhou = hotCityGuangzhou;
    this.hotCityHangzhou = hotCityHangzhou;
    this.hotCityHongkong = hotCityHongkong;
    this.hotCityShanghai = hotCityShanghai;
    this.hotCityShenzhen = hotCityShenzhen;
    this.hotCityTaipei = hotCityTaipei;
    this.rvCity = rvCity;
    this.rvCounty = rvCounty;
    this.rvProvince = rvProvince;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root itself, which bind then
    // casts to FrameLayout; when attachToParent is true, the parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCityListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names the earliest
      // of them, for example btn_close before btn_search_city.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_search_city;
      Button btnSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchCity == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.hot_city_beijing;
      TextView hotCityBeijing = ViewBindings.findChildViewById(rootView, id);
      if (hotCityBeijing == null) {
        break missingId;
      }

      id = R.id.hot_city_chengdu;
      TextView hotCityChengdu = ViewBindings.findChildViewById(rootView, id);
      if (hotCityChengdu == null) {
        break missingId;
      }

      id = R.id.hot_city_guangzhou;
      TextView hotCityGuangzhou = ViewBindings.findChildViewById(rootView, id);
      if (hotCityGuangzhou == null) {
        break missingId;
      }

      id = R.id.hot_city_hangzhou;
      TextView hotCityHangzhou = ViewBindings.findChildViewById(rootView, id);
      if (hotCityHangzhou == null) {
        break missingId;
      }

      id = R.id.hot_city_hongkong;
      TextView hotCityHongkong = ViewBindings.findChildViewById(rootView, id);
      if (hotCityHongkong == null) {
        break missingId;
      }

      id = R.id.hot_city_shanghai;
      TextView hotCityShanghai = ViewBindings.findChildViewById(rootView, id);
      if (hotCityShanghai == null) {
        break missingId;
      }

      id = R.id.hot_city_shenzhen;
      TextView hotCityShenzhen = ViewBindings.findChildViewById(rootView, id);
      if (hotCityShenzhen == null) {
        break missingId;
      }

      id = R.id.hot_city_taipei;
      TextView hotCityTaipei = ViewBindings.findChildViewById(rootView, id);
      if (hotCityTaipei == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_county;
      RecyclerView rvCounty = ViewBindings.findChildViewById(rootView, id);
      if (rvCounty == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind was given a root of another
      // type, even after all lookups succeeded.
      return new DialogCityListBinding((FrameLayout) rootView, btnClose, btnSearchCity, dialogTitle,
          hotCityBeijing, hotCityChengdu, hotCityGuangzhou, hotCityHangzhou, hotCityHongkong,
          hotCityShanghai, hotCityShenzhen, hotCityTaipei, rvCity, rvCounty, rvProvince);
    }
    // Example: a root lacking only rv_county passes the first twelve checks and breaks with id set
    // to R.id.rv_county, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
