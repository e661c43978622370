/*
 * Holds typed references to the views of the activity_video layout, so callers reach them through
 * fields instead of repeated id lookups. Instances come only from bind. Both inflate methods build
 * the tree and hand its root to bind, which looks up each id in a fixed order and stops at the
 * first one that is absent. Five ids (ads, control, display, tryEndsOverlay, widget) point at
 * sub-layouts wrapped by their own binding classes, so those fields hold bindings rather than
 * views. The root must be a ProgressLayout and is exposed through both getRoot and the
 * progressLayout field.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.CustomHorizontalGridView;
import com.valraria.android.tv.ui.custom.LrcView;
import com.valraria.android.tv.ui.custom.ProgressLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the passed root to ProgressLayout, so a root of any
   * other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final ProgressLayout rootView;

  @NonNull
  public final TextView actor;

  /**
   * Holds the ViewAdsControlBinding built from the view with id ads, not that view itself. The
   * same holds for control, display, tryEndsOverlay and widget.
   */
  @NonNull
  public final ViewAdsControlBinding ads;

  @NonNull
  public final TextView area;

  @NonNull
  public final CustomHorizontalGridView array;

  @NonNull
  public final TextView change1;

  @NonNull
  public final TextView content;

  @NonNull
  public final ViewControlVodBinding control;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final DanmakuView danmaku;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView director;

  @NonNull
  public final ViewWidgetDisplayBinding display;

  @NonNull
  public final CustomHorizontalGridView episodeHori;

  @NonNull
  public final VerticalGridView episodeVert;

  @NonNull
  public final ShapeableImageView fengmian;

  @NonNull
  public final FrameLayout fengmianContainer;

  @NonNull
  public final Space fengmianSpace;

  @NonNull
  public final CustomHorizontalGridView flag;

  /**
   * Found under id full_screen. Snake_case ids become camelCase fields, as with row_info and
   * to_vip.
   */
  @NonNull
  public final TextView fullScreen;

  @NonNull
  public final ImageView huanyuan;

  @NonNull
  public final IjkVideoView ijk;

  @NonNull
  public final TextView keep;

  @NonNull
  public final LrcView lrcView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CustomHorizontalGridView part;

  /**
   * Refers to the same object as rootView, since bind casts the root instead of looking up a
   * child, so both names reach one view.
   */
  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final CustomHorizontalGridView quality;

  @NonNull
  public final TextView qualityDescription;

  @NonNull
  public final HorizontalGridView quick;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout rowInfo;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView site;

  /**
   * surface and texture are both PlayerView instances found under separate ids; nothing in this
   * class chooses between them.
   */
  @NonNull
  public final PlayerView surface;

  @NonNull
  public final PlayerView texture;

  @NonNull
  public final TextView toVip;

  @NonNull
  public final ViewControlTryEndsBinding tryEndsOverlay;

  @NonNull
  public final TextView type;

  @NonNull
  public final FrameLayout video;

  @NonNull
  public final LinearLayout vodName;

  @NonNull
  public final ViewWidgetVodBinding widget;

  @NonNull
  public final TextView year;

  private ActivityVideoBinding(@NonNull ProgressLayout rootView, @NonNull TextView actor,
      @NonNull ViewAdsControlBinding ads, @NonNull TextView area,
      @NonNull CustomHorizontalGridView array, @NonNull TextView change1,
      @NonNull TextView content, @NonNull ViewControlVodBinding control,
      @NonNull FrameLayout cover, @NonNull DanmakuView danmaku, @NonNull TextView desc,
      @NonNull TextView director, @NonNull ViewWidgetDisplayBinding display,
      @NonNull CustomHorizontalGridView episodeHori, @NonNull VerticalGridView episodeVert,
      @NonNull ShapeableImageView fengmian, @NonNull FrameLayout fengmianContainer,
      @NonNull Space fengmianSpace, @NonNull CustomHorizontalGridView flag,
      @NonNull TextView fullScreen, @NonNull ImageView huanyuan, @NonNull IjkVideoView ijk,
      @NonNull TextView keep, @NonNull LrcView lrcView, @NonNull TextView name,
      @NonNull CustomHorizontalGridView part, @NonNull ProgressLayout progressLayout,
      @NonNull CustomHorizontalGridView quality, @NonNull TextView qualityDescription,
      @NonNull HorizontalGridView quick, @NonNull TextView remark, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout rowInfo, @NonNull NestedScrollView scroll,
      @NonNull TextView site, @NonNull PlayerView surface, @NonNull PlayerView texture,
      @NonNull TextView toVip, @NonNull ViewControlTryEndsBinding tryEndsOverlay,
      @NonNull TextView type, @NonNull FrameLayout video, @NonNull LinearLayout vodName,
      @NonNull ViewWidgetVodBinding widget, @NonNull TextView year) {
    this.rootView = rootView;
    this.actor = actor;
    this.ads = ads;
    this.area = area;
    this.array = array;
    this.change1 = change1;
    this.content = content;
    this.control = control;
    this.cover = cover;
    this.danmaku = danmaku;
    this.desc = desc;
    this.director = director;
    this.display = display;
    this.episodeHori = episodeHori;
    this.episodeVert = episodeVert;
    this.fengmian = fengmian;
    this.fengmianContainer = fengmianContainer;
    this.fengmianSpace = fengmianSpace;
    this.flag = flag;
    this.fullScreen = fullScreen;
    this.huanyuan = huanyuan;
    this.ijk = ijk;
    this.keep = keep;
    this.lrcView = lrcView;
    this.name = name;
    this.part = part;
    this.progressLayout = progressLayout;
    this.quality = quality;
    this.qualityDescription = qualityDescription;
    this.quick = quick;
    this.remark = remark;
    this.row1 = row1;
    this.row2 = row2;
    this.rowInfo = rowInfo;
    this.scroll = scroll;
    this.site = site;
    this.surface = surface;
    this.texture = texture;
    this.toVip = toVip;
    this.tryEndsOverlay = tryEndsOverlay;
    this.type = type;
    this.video = video;
    this.vodName = vodName;
    this.widget = widget;
    this.year = year;
  }

  @Override
  @NonNull
  public ProgressLayout getRoot() {
    // Returns the same instance that was passed to bind, typed as ProgressLayout rather than View
    // so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so layout parameters can be resolved for it, but always passes false for
    // attaching and leaves that to the explicit step below. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when an id is missing the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its id can be reported below.
    int id;
    // Labeled block: every break skips the return and lands on the error path, with id still
    // holding the id whose lookup failed. If all lookups succeed the block always returns, so the
    // code after it runs only on failure.
    missingId: {
      // Each id is stored before its lookup so the error path can name it. The order of these
      // steps decides which id is reported when several are missing.
      id = R.id.actor;
      TextView actor = ViewBindings.findChildViewById(rootView, id);
      if (actor == null) {
        break missingId;
      }

      id = R.id.ads;
      // Fetched as a plain View because the sub-layout is handed to its own binding class below;
      // only its presence is checked here.
      View ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }
      // Called as soon as the view is found and before any later id is looked up, so anything the
      // nested bind throws surfaces ahead of later missing ids.
      ViewAdsControlBinding binding_ads = ViewAdsControlBinding.bind(ads);

      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.array;
      CustomHorizontalGridView array = ViewBindings.findChildViewById(rootView, id);
      if (array == null) {
        break missingId;
      }

      id = R.id.change1;
      TextView change1 = ViewBindings.findChildViewById(rootView, id);
      if (change1 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.control;
      View control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }
      ViewControlVodBinding binding_control = ViewControlVodBinding.bind(control);

      id = R.id.cover;
      FrameLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.danmaku;
      DanmakuView danmaku = ViewBindings.findChildViewById(rootView, id);
      if (danmaku == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.director;
      TextView director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = R.id.display;
      View display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }
      ViewWidgetDisplayBinding binding_display = ViewWidgetDisplayBinding.bind(display);

      id = R.id.episodeHori;
      CustomHorizontalGridView episodeHori = ViewBindings.findChildViewById(rootView, id);
      if (episodeHori == null) {
        break missingId;
      }

      id = R.id.episodeVert;
      VerticalGridView episodeVert = ViewBindings.findChildViewById(rootView, id);
      if (episodeVert == null) {
        break missingId;
      }

      id = R.id.fengmian;
      ShapeableImageView fengmian = ViewBindings.findChildViewById(rootView, id);
      if (fengmian == null) {
        break missingId;
      }

      id = R.id.fengmianContainer;
      FrameLayout fengmianContainer = ViewBindings.findChildViewById(rootView, id);
      if (fengmianContainer == null) {
        break missingId;
      }

      id = R.id.fengmianSpace;
      Space fengmianSpace = ViewBindings.findChildViewById(rootView, id);
      if (fengmianSpace == null) {
        break missingId;
      }

      id = R.id.flag;
      CustomHorizontalGridView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.full_screen;
      TextView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.huanyuan;
      ImageView huanyuan = ViewBindings.findChildViewById(rootView, id);
      if (huanyuan == null) {
        break missingId;
      }

      id = R.id.ijk;
      IjkVideoView ijk = ViewBindings.findChildViewById(rootView, id);
      if (ijk == null) {
        break missingId;
      }

      id = R.id.keep;
      TextView keep = ViewBindings.findChildViewById(rootView, id);
      if (keep == null) {
        break missingId;
      }

      id = R.id.lrcView;
      LrcView lrcView = ViewBindings.findChildViewById(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.part;
      CustomHorizontalGridView part = ViewBindings.findChildViewById(rootView, id);
      if (part == null) {
        break missingId;
      }

      // No lookup for progressLayout: the root itself is cast. A root that is not a ProgressLayout
      // throws ClassCastException here, but only after every id from actor to part was found, so a
      // missing one among those is reported first.
      ProgressLayout progressLayout = (ProgressLayout) rootView;

      id = R.id.quality;
      CustomHorizontalGridView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.qualityDescription;
      TextView qualityDescription = ViewBindings.findChildViewById(rootView, id);
      if (qualityDescription == null) {
        break missingId;
      }

      id = R.id.quick;
      HorizontalGridView quick = ViewBindings.findChildViewById(rootView, id);
      if (quick == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row_info;
      LinearLayout rowInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowInfo == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.site;
      TextView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.surface;
      PlayerView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.texture;
      PlayerView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.to_vip;
      TextView toVip = ViewBindings.findChildViewById(rootView, id);
      if (toVip == null) {
        break missingId;
      }

      id = R.id.tryEndsOverlay;
      View tryEndsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tryEndsOverlay == null) {
        break missingId;
      }
      // Same pattern as ads: presence is checked first, then the view is wrapped by
      // ViewControlTryEndsBinding.
      ViewControlTryEndsBinding binding_tryEndsOverlay = ViewControlTryEndsBinding.bind(tryEndsOverlay);

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.video;
      FrameLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.vodName;
      LinearLayout vodName = ViewBindings.findChildViewById(rootView, id);
      if (vodName == null) {
        break missingId;
      }

      id = R.id.widget;
      View widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }
      ViewWidgetVodBinding binding_widget = ViewWidgetVodBinding.bind(widget);

      // year is the last lookup. If only it is absent, the error names year even though every
      // earlier view was found.
      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the first argument
      // and is also passed as progressLayout, so both fields get one object.
      return new ActivityVideoBinding((ProgressLayout) rootView, actor, binding_ads, area, array,
          change1, content, binding_control, cover, danmaku, desc, director, binding_display,
          episodeHori, episodeVert, fengmian, fengmianContainer, fengmianSpace, flag, fullScreen,
          huanyuan, ijk, keep, lrcView, name, part, progressLayout, quality, qualityDescription,
          quick, remark, row1, row2, rowInfo, scroll, site, surface, texture, toVip,
          binding_tryEndsOverlay, type, video, vodName, binding_widget, year);
    }
    // Turns the last attempted id back into its resource name, in the package:type/entry form that
    // Resources.getResourceName returns. For example, a layout without area gives a name ending in
    // id/area.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding. The
    // message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
