/*
 * Binds the view_control_vod1 layout to a holder whose public final fields point at its controls,
 * so callers reach each view without their own lookups. A caller either gives an inflater to
 * inflate, which builds the layout and hands its root to bind, or gives an already built root
 * straight to bind. bind looks up each field's view by id in a fixed order and builds the holder
 * only when all of them are found. Otherwise it throws, naming the first id that was absent. The
 * fields are set once in the private constructor and never change.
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
import com.valraria.android.tv.ui.custom.CustomHorizontalGridView;
import com.valraria.android.tv.ui.custom.CustomSeekView;
import com.valraria.android.tv.ui.custom.CustomUpDownView;

public final class ViewControlVod1Binding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; every public field refers to a view found below
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView audio;

  @NonNull
  public final TextView danmu;

  @NonNull
  public final TextView decode;

  @NonNull
  public final CustomUpDownView ending;

  @NonNull
  public final TextView episodes;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final TextView loop;

  @NonNull
  public final TextView netspeed;

  @NonNull
  public final TextView next;

  @NonNull
  public final CustomUpDownView opening;

  @NonNull
  public final CustomHorizontalGridView parse;

  @NonNull
  public final TextView player;

  @NonNull
  public final TextView prev;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView scale;

  @NonNull
  public final CustomSeekView seek;

  @NonNull
  public final CustomUpDownView speed;

  @NonNull
  public final CustomUpDownView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView video;

  @NonNull
  public final TextView vodEndTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching here
   * is null.
   */
  private ViewControlVod1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView audio, @NonNull TextView danmu,
      @NonNull TextView decode, @NonNull CustomUpDownView ending, @NonNull TextView episodes,
      @NonNull LinearLayout llEndTime, @NonNull TextView loop, @NonNull TextView netspeed,
      @NonNull TextView next, @NonNull CustomUpDownView opening,
      @NonNull CustomHorizontalGridView parse, @NonNull TextView player, @NonNull TextView prev,
      @NonNull TextView reset, @NonNull TextView scale, @NonNull CustomSeekView seek,
      @NonNull CustomUpDownView speed, @NonNull CustomUpDownView text, @NonNull TextView time,
      @NonNull TextView video, @NonNull TextView vodEndTime) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.audio = audio;
    this.danmu = danmu;
    this.decode = decode;
    this.ending = ending;
    this.episodes = episodes;
    this.llEndTime = llEndTime;
    this.loop = loop;
    this.netspeed = netspeed;
    this.next = next;
    this.opening = opening;
    this.parse = parse;
    this.player = player;
    this.prev = prev;
    this.reset = reset;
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
  public static ViewControlVod1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControlVod1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while leaving the attaching to the explicit addView below. This way bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.view_control_vod1, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, not only one built by inflate. The root must be a LinearLayout, because it
   * is cast when the holder is built, and every id listed below must exist beneath it.
   */
  @NonNull
  public static ViewControlVod1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failed lookup can name the missing view.
    int id;
    // The labelled block has a single exit. A failed lookup breaks out with id still holding that
    // lookup's id, and reaching the return inside means every view was found. Example: if both
    // audio and loop are missing, the break happens at audio, so the message names audio and loop
    // is never searched.
    missingId: {
      id = R.id.actionLayout;
      // findChildViewById searches the views beneath rootView, and the assignment casts the result
      // to the local's type. A view of another class under this id fails with ClassCastException
      // rather than being treated as missing.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.audio;
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.danmu;
      TextView danmu = ViewBindings.findChildViewById(rootView, id);
      if (danmu == null) {
        break missingId;
      }

      id = R.id.decode;
      TextView decode = ViewBindings.findChildViewById(rootView, id);
      if (decode == null) {
        break missingId;
      }

      id = R.id.ending;
      CustomUpDownView ending = ViewBindings.findChildViewById(rootView, id);
      if (ending == null) {
        break missingId;
      }

      id = R.id.episodes;
      TextView episodes = ViewBindings.findChildViewById(rootView, id);
      if (episodes == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.loop;
      TextView loop = ViewBindings.findChildViewById(rootView, id);
      if (loop == null) {
        break missingId;
      }

      id = R.id.netspeed;
      TextView netspeed = ViewBindings.findChildViewById(rootView, id);
      if (netspeed == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.opening;
      CustomUpDownView opening = ViewBindings.findChildViewById(rootView, id);
      if (opening == null) {
        break missingId;
      }

      id = R.id.parse;
      CustomHorizontalGridView parse = ViewBindings.findChildViewById(rootView, id);
      if (parse == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.prev;
      TextView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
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
      CustomUpDownView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.text;
      CustomUpDownView text = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.vod_end_time;
      TextView vodEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vodEndTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share the TextView
      // type, so a swap would still compile and silently bind the wrong view to a field.
      return new ViewControlVod1Binding((LinearLayout) rootView, actionLayout, audio, danmu,
          decode, ending, episodes, llEndTime, loop, netspeed, next, opening, parse, player, prev,
          reset, scale, seek, speed, text, time, video, vodEndTime);
    }
    // Reached only through a break, so id holds the first view not found. getResourceName turns
    // that integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing required view fail at bind time rather than later as a null
    // field dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
