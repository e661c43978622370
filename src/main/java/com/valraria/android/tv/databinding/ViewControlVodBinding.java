/*
 * Binds the view_control_vod layout to a holder with the same set of public final view fields as
 * ViewControlVod1Binding. inflate builds the layout and passes its root to bind; a caller may also
 * pass a root it already has directly to bind. bind finds each view by id in the order the fields
 * are listed and returns the holder only if none is missing, throwing otherwise with the name of
 * the first absent id.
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

public final class ViewControlVodBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; each public field below is a descendant of it.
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
   * Private so that holders come only from bind, which guarantees every view exists before
   * construction.
   */
  private ViewControlVodBinding(@NonNull LinearLayout rootView,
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
  public static ViewControlVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControlVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so it returns the layout root itself. The parent
    // still supplies layout params, and attaching, when asked for, happens through addView just
    // after.
    View root = inflater.inflate(R.layout.view_control_vod, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root need not come from inflate, but it must be a LinearLayout and contain every id
   * checked below, or bind throws.
   */
  @NonNull
  public static ViewControlVodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failed lookup can name the missing view.
    int id;
    // Lookups run in field order, and the first one to return null breaks out of this block.
    // Example: with only seek and video missing, the break occurs at seek, so the error names seek
    // and the remaining ids are not checked.
    missingId: {
      id = R.id.actionLayout;
      // The result is cast to the declared local type on assignment, so a view of a different
      // class under this id throws ClassCastException instead of counting as missing.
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

      // The casted root and the found views are passed in the constructor's parameter order.
      // Same-typed neighbours such as prev and reset could be swapped without any compile error.
      return new ViewControlVodBinding((LinearLayout) rootView, actionLayout, audio, danmu, decode,
          ending, episodes, llEndTime, loop, netspeed, next, opening, parse, player, prev, reset,
          scale, seek, speed, text, time, video, vodEndTime);
    }
    // id still holds the id of the lookup that failed, and getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown at bind time, so no caller ever holds a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
