/*
 * Gives typed access to the child views of the fragment_home1 layout, so callers reach each child
 * through a final field instead of looking it up by ID each time. Both inflate overloads inflate
 * the layout and hand the root to bind. bind looks up every required child in a fixed order. It
 * then either builds the binding through the private constructor or throws, naming the first ID it
 * could not find. The root view must be a RelativeLayout, because bind casts it to that type.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.ProgressLayout;

public final class FragmentHome1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field refers to the view whose layout ID matches its name. bind only builds an
   * instance once all of these lookups have succeeded, so every field is non-null for the life of
   * the binding.
   */
  @NonNull
  public final RelativeLayout history;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final LinearLayout recommend;

  @NonNull
  public final VerticalGridView recycler;

  @NonNull
  public final RelativeLayout rlVodFour;

  @NonNull
  public final RelativeLayout rlVodOne;

  @NonNull
  public final RelativeLayout rlVodThree;

  @NonNull
  public final RelativeLayout rlVodTwo;

  @NonNull
  public final TextView score;

  @NonNull
  public final RelativeLayout service;

  @NonNull
  public final TextView text;

  @NonNull
  public final ShapeableImageView vodFour;

  @NonNull
  public final TextView vodFourTip;

  @NonNull
  public final FrameLayout vodInfo;

  @NonNull
  public final ShapeableImageView vodOne;

  @NonNull
  public final TextView vodOneTip;

  @NonNull
  public final ShapeableImageView vodThree;

  @NonNull
  public final TextView vodThreeTip;

  @NonNull
  public final ShapeableImageView vodTwo;

  @NonNull
  public final TextView vodTwoTip;

  /**
   * The constructor is private, so bind is the only way in. This keeps the rule that no field is
   * ever null.
   */
  private FragmentHome1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout history,
      @NonNull LinearLayout info, @NonNull TextView name, @NonNull ProgressLayout progressLayout,
      @NonNull LinearLayout recommend, @NonNull VerticalGridView recycler,
      @NonNull RelativeLayout rlVodFour, @NonNull RelativeLayout rlVodOne,
      @NonNull RelativeLayout rlVodThree, @NonNull RelativeLayout rlVodTwo, @NonNull TextView score,
      @NonNull RelativeLayout service, @NonNull TextView text, @NonNull ShapeableImageView vodFour,
      @NonNull TextView vodFourTip, @NonNull FrameLayout vodInfo,
      @NonNull ShapeableImageView vodOne, @NonNull TextView vodOneTip,
      @NonNull ShapeableImageView vodThree, @NonNull TextView vodThreeTip,
      @NonNull ShapeableImageView vodTwo, @NonNull TextView vodTwoTip) {
    this.rootView = rootView;
    this.history = history;
    this.info = info;
    this.name = name;
    this.progressLayout = progressLayout;
    this.recommend = recommend;
    this.recycler = recycler;
    this.rlVodFour = rlVodFour;
    this.rlVodOne = rlVodOne;
    this.rlVodThree = rlVodThree;
    this.rlVodTwo = rlVodTwo;
    this.score = score;
    this.service = service;
    this.text = text;
    this.vodFour = vodFour;
    this.vodFourTip = vodFourTip;
    this.vodInfo = vodInfo;
    this.vodOne = vodOne;
    this.vodOneTip = vodOneTip;
    this.vodThree = vodThree;
    this.vodThreeTip = vodThreeTip;
    this.vodTwo = vodTwo;
    this.vodTwoTip = vodTwoTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, which meets the ViewBinding contract for the layout's
    // top-level view.
    return rootView;
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is left detached. With no parent, the
    // inflater also has no container from which to derive layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it is still used to build
    // the root's layout parameters, and attaching is done by hand below. If attachToParent is
    // true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach. Either way, the caller gets a binding over a
    // fully inflated tree.
    return bind(root);
  }

  @NonNull
  public static FragmentHome1Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the error message below relies on that.
    int id;
    // Every failed lookup breaks out of this labeled block. The success path returns from inside
    // it, so control only reaches the code after the block when some lookup returned null.
    missingId: {
      id = R.id.history;
      // The view is found under rootView by ID, and the local variable's declared type decides
      // which view class is expected. Lookups run in the order written, and the first null one
      // stops the rest. For example, if history and info are found but name is not, id still holds
      // the name ID when the break happens.
      RelativeLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recommend;
      LinearLayout recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.recycler;
      VerticalGridView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_vod_four;
      RelativeLayout rlVodFour = ViewBindings.findChildViewById(rootView, id);
      if (rlVodFour == null) {
        break missingId;
      }

      id = R.id.rl_vod_one;
      RelativeLayout rlVodOne = ViewBindings.findChildViewById(rootView, id);
      if (rlVodOne == null) {
        break missingId;
      }

      id = R.id.rl_vod_three;
      RelativeLayout rlVodThree = ViewBindings.findChildViewById(rootView, id);
      if (rlVodThree == null) {
        break missingId;
      }

      id = R.id.rl_vod_two;
      RelativeLayout rlVodTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlVodTwo == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.service;
      RelativeLayout service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.vod_four;
      ShapeableImageView vodFour = ViewBindings.findChildViewById(rootView, id);
      if (vodFour == null) {
        break missingId;
      }

      id = R.id.vod_four_tip;
      TextView vodFourTip = ViewBindings.findChildViewById(rootView, id);
      if (vodFourTip == null) {
        break missingId;
      }

      id = R.id.vodInfo;
      FrameLayout vodInfo = ViewBindings.findChildViewById(rootView, id);
      if (vodInfo == null) {
        break missingId;
      }

      id = R.id.vod_one;
      ShapeableImageView vodOne = ViewBindings.findChildViewById(rootView, id);
      if (vodOne == null) {
        break missingId;
      }

      id = R.id.vod_one_tip;
      TextView vodOneTip = ViewBindings.findChildViewById(rootView, id);
      if (vodOneTip == null) {
        break missingId;
      }

      id = R.id.vod_three;
      ShapeableImageView vodThree = ViewBindings.findChildViewById(rootView, id);
      if (vodThree == null) {
        break missingId;
      }

      id = R.id.vod_three_tip;
      TextView vodThreeTip = ViewBindings.findChildViewById(rootView, id);
      if (vodThreeTip == null) {
        break missingId;
      }

      id = R.id.vod_two;
      ShapeableImageView vodTwo = ViewBindings.findChildViewById(rootView, id);
      if (vodTwo == null) {
        break missingId;
      }

      id = R.id.vod_two_tip;
      TextView vodTwoTip = ViewBindings.findChildViewById(rootView, id);
      if (vodTwoTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. A root of another type would
      // fail here with a ClassCastException rather than the missing-view error.
      return new FragmentHome1Binding((RelativeLayout) rootView, history, info, name,
          progressLayout, recommend, recycler, rlVodFour, rlVodOne, rlVodThree, rlVodTwo, score,
          service, text, vodFour, vodFourTip, vodInfo, vodOne, vodOneTip, vodThree, vodThreeTip,
          vodTwo, vodTwoTip);
    }
    // Turns the numeric ID into its resource name, which Android formats as "package:id/entry".
    // This makes the failure readable. In the earlier example, the message would end with the name
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying that name, instead of as a null
    // field that fails later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
