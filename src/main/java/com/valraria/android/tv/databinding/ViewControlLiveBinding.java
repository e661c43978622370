/*
 * Binds the views of the view_control_live layout to typed fields for use without repeated
 * lookups. The inflate overloads create the layout and hand its root to bind. bind searches for
 * seventeen children by id in a fixed order. Fifteen of them are TextViews; llEndTime is a
 * LinearLayout and seek is a CustomSeekView. The binding is built only once all seventeen are
 * found. The root itself must be a LinearLayout, and the first child that cannot be found ends the
 * lookup with a NullPointerException that names its id.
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
import com.valraria.android.tv.ui.custom.CustomSeekView;

public final class ViewControlLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView across;

  @NonNull
  public final TextView audio;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView decode;

  @NonNull
  public final TextView home;

  @NonNull
  public final TextView invert;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final TextView netspeed;

  @NonNull
  public final TextView player;

  @NonNull
  public final TextView scale;

  @NonNull
  public final CustomSeekView seek;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView video;

  @NonNull
  public final TextView vodEndTime;

  private ViewControlLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView across,
      @NonNull TextView audio, @NonNull TextView change, @NonNull TextView decode,
      @NonNull TextView home, @NonNull TextView invert, @NonNull TextView line,
      @NonNull LinearLayout llEndTime, @NonNull TextView netspeed, @NonNull TextView player,
      @NonNull TextView scale, @NonNull CustomSeekView seek, @NonNull TextView speed,
      @NonNull TextView text, @NonNull TextView time, @NonNull TextView video,
      @NonNull TextView vodEndTime) {
    this.rootView = rootView;
    this.across = across;
    this.audio = audio;
    this.change = change;
    this.decode = decode;
    this.home = home;
    this.invert = invert;
    this.line = line;
    this.llEndTime = llEndTime;
    this.netspeed = netspeed;
    this.player = player;
    this.scale = scale;
    this.seek = seek;
    this.speed = speed;
    this.text = text;
    this.time = time;
    this.video = video;
    this.vodEndTime = vodEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControlLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root receives no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControlLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns the layout root rather than the parent, which
    // bind relies on. The parent is only attached afterwards, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_control_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControlLiveBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id whose view was
    // missing.
    int id;
    // A break out of this labelled block skips the return and lands on the error after it. The
    // lookups stop at the first missing view, so only that one is reported even if later ones are
    // absent too.
    missingId: {
      id = R.id.across;
      TextView across = ViewBindings.findChildViewById(rootView, id);
      if (across == null) {
        break missingId;
      }

      id = R.id.audio;
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.decode;
      TextView decode = ViewBindings.findChildViewById(rootView, id);
      if (decode == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.invert;
      TextView invert = ViewBindings.findChildViewById(rootView, id);
      if (invert == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The id resource is ll_end_time although the field is llEndTime; the message on failure
      // uses the resource name.
      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.netspeed;
      TextView netspeed = ViewBindings.findChildViewById(rootView, id);
      if (netspeed == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.scale;
      TextView scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      id = R.id.seek;
      CustomSeekView seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Same case for vod_end_time, bound to the vodEndTime field.
      id = R.id.vod_end_time;
      TextView vodEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vodEndTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ViewControlLiveBinding((LinearLayout) rootView, across, audio, change, decode,
          home, invert, line, llEndTime, netspeed, player, scale, seek, speed, text, time, video,
          vodEndTime);
    }
    // For example, if every view through line is found but ll_end_time is not, id is
    // R.id.ll_end_time and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
