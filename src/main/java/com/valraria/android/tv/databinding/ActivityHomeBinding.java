/*
 * Holds typed references to the views that the layout R.layout.activity_home must contain, so
 * callers reach them as fields instead of repeating id lookups. A caller either inflates the
 * layout through one of the two inflate overloads, both of which end in bind, or passes an already
 * inflated root straight to bind. bind looks up each required id under the root in a fixed order.
 * Only when every lookup succeeds does it pass all the views, with the root, to the private
 * constructor, which stores them in final fields. The first id that is not found stops the lookups
 * and raises a NullPointerException naming that id, so a returned binding has every field set and
 * never changes afterwards.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.CustomHorizontalGridView;
import com.valraria.android.tv.ui.custom.CustomTitleView;
import com.valraria.android.tv.ui.custom.CustomViewPager;
import com.valraria.android.tv.ui.custom.MarqueeTextView;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Implements ViewBinding so that code working with the generic interface can get the root through
 * getRoot. Every public field is final and is assigned exactly once in the constructor.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is RelativeLayout because bind casts
   * the root it is given to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blank;

  @NonNull
  public final ImageView clientLogo;

  @NonNull
  public final LinearLayout clientLogoContainer;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout contentxx;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView history;

  @NonNull
  public final ImageView homeSiteLock;

  @NonNull
  public final ImageView homepic;

  @NonNull
  public final ImageView homepifu;

  @NonNull
  public final ImageView info;

  /**
   * Uses the MarqueeView class from the com.sunfusheng library rather than the project's own
   * MarqueeTextView. The lookup in bind is checked against this type, so the view under R.id.info1
   * must be one.
   */
  @NonNull
  public final MarqueeView info1;

  @NonNull
  public final TextView keep;

  @NonNull
  public final ImageView lineSwitch;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView live;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout marquee;

  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final LinearLayout miniWeather;

  @NonNull
  public final ImageView miniWeatherIcon;

  @NonNull
  public final TextView miniWeatherLocation;

  @NonNull
  public final TextView miniWeatherSettings;

  @NonNull
  public final TextView miniWeatherTemp;

  @NonNull
  public final TextView noReminderButton;

  @NonNull
  public final LinearLayout noticeContainer;

  @NonNull
  public final ImageView noticeImage;

  /**
   * Declared with the project's CustomViewPager type. A view under R.id.pager of another class
   * would fail with a ClassCastException in bind, not with the missing-id error.
   */
  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ImageView push;

  @NonNull
  public final TextView ranking;

  /**
   * Typed as the project's CustomHorizontalGridView. bind therefore requires the view under
   * R.id.recycler to be that class or a subclass of it.
   */
  @NonNull
  public final CustomHorizontalGridView recycler;

  @NonNull
  public final TextView search;

  @NonNull
  public final ImageView service;

  @NonNull
  public final LinearLayout speed;

  @NonNull
  public final ImageView speedGif;

  @NonNull
  public final TextView speedText;

  /**
   * A RelativeLayout found under the root by R.id.splash. It is separate from rootView, which is
   * also a RelativeLayout, and the two must not be confused when changing visibility or children.
   */
  @NonNull
  public final RelativeLayout splash;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final VideoView splashVideo;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView time;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * toolbarDefault and toolbarUi5 are both required, so the layout has to contain both toolbars at
   * once even if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout toolbarDefault;

  @NonNull
  public final LinearLayout toolbarUi5;

  /**
   * Declared as plain View, so any view class placed under R.id.ui3_background satisfies bind.
   * Calls here are limited to the View API unless the caller casts.
   */
  @NonNull
  public final View ui3Background;

  @NonNull
  public final ImageView ui3Gradient;

  @NonNull
  public final TextView ui5TbFav;

  @NonNull
  public final TextView ui5TbHistory;

  @NonNull
  public final ImageView ui5TbLogo;

  @NonNull
  public final LinearLayout ui5TbMarqueeContainer;

  @NonNull
  public final MarqueeTextView ui5TbMarqueeText;

  @NonNull
  public final LinearLayout ui5TbMiniWeather;

  @NonNull
  public final TextView ui5TbSearch;

  @NonNull
  public final TextView ui5TbTime;

  @NonNull
  public final TextView ui5TbTitle;

  @NonNull
  public final ImageView ui5TbWeatherIcon;

  @NonNull
  public final TextView ui5TbWeatherLocation;

  @NonNull
  public final TextView ui5TbWeatherTemp;

  @NonNull
  public final TextView user;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * videoView, videoView2 and splashVideo are three distinct VideoView instances with separate
   * ids. Each one keeps its own playback state.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final VideoView videoView2;

  /**
   * Like ui3Background, this is a plain View and accepts any view class under R.id.view5.
   */
  @NonNull
  public final View view5;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout blank,
      @NonNull ImageView clientLogo, @NonNull LinearLayout clientLogoContainer,
      @NonNull TextView closeButton, @NonNull TextView contentText, @NonNull LinearLayout contentxx,
      @NonNull ImageView cover, @NonNull TextView history, @NonNull ImageView homeSiteLock,
      @NonNull ImageView homepic, @NonNull ImageView homepifu, @NonNull ImageView info,
      @NonNull MarqueeView info1, @NonNull TextView keep, @NonNull ImageView lineSwitch,
      @NonNull LinearLayout linearLayout, @NonNull TextView live, @NonNull LinearLayout llInfo,
      @NonNull ImageView logo, @NonNull LinearLayout marquee, @NonNull MarqueeTextView marqueeText,
      @NonNull LinearLayout miniWeather, @NonNull ImageView miniWeatherIcon,
      @NonNull TextView miniWeatherLocation, @NonNull TextView miniWeatherSettings,
      @NonNull TextView miniWeatherTemp, @NonNull TextView noReminderButton,
      @NonNull LinearLayout noticeContainer, @NonNull ImageView noticeImage,
      @NonNull CustomViewPager pager, @NonNull ImageView pic, @NonNull ImageView push,
      @NonNull TextView ranking, @NonNull CustomHorizontalGridView recycler,
      @NonNull TextView search, @NonNull ImageView service, @NonNull LinearLayout speed,
      @NonNull ImageView speedGif, @NonNull TextView speedText, @NonNull RelativeLayout splash,
      @NonNull ImageView splashImage, @NonNull VideoView splashVideo, @NonNull TextView textView2,
      @NonNull TextView time, @NonNull CustomTitleView title, @NonNull LinearLayout toolbar,
      @NonNull LinearLayout toolbarDefault, @NonNull LinearLayout toolbarUi5,
      @NonNull View ui3Background, @NonNull ImageView ui3Gradient, @NonNull TextView ui5TbFav,
      @NonNull TextView ui5TbHistory, @NonNull ImageView ui5TbLogo,
      @NonNull LinearLayout ui5TbMarqueeContainer, @NonNull MarqueeTextView ui5TbMarqueeText,
      @NonNull LinearLayout ui5TbMiniWeather, @NonNull TextView ui5TbSearch,
      @NonNull TextView ui5TbTime, @NonNull TextView ui5TbTitle,
      @NonNull ImageView ui5TbWeatherIcon, @NonNull TextView ui5TbWeatherLocation,
      @NonNull TextView ui5TbWeatherTemp, @NonNull TextView user,
      @NonNull FrameLayout videoContainer, @NonNull VideoView videoView,
      @NonNull VideoView videoView2, @NonNull View view5) {
    // The constructor only stores references. The views stay owned by the inflated hierarchy, and
    // this binding holds no copies.
    this.rootView = rootView;
    this.blank = blank;
    this.clientLogo = clientLogo;
    this.clientLogoContainer = clientLogoContainer;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.contentxx = contentxx;
    this.cover = cover;
    this.history = history;
    this.homeSiteLock = homeSiteLock;
    this.homepic = homepic;
    this.homepifu = homepifu;
    this.info = info;
    this.info1 = info1;
    this.keep = keep;
    this.lineSwitch = lineSwitch;
    this.linearLayout = linearLayout;
    this.live = live;
    this.llInfo = llInfo;
    this.logo = logo;
    this.marquee = marquee;
    this.marqueeText = marqueeText;
    this.miniWeather = miniWeather;
    this.miniWeatherIcon = miniWeatherIcon;
    this.miniWeatherLocation = miniWeatherLocation;
    this.miniWeatherSettings = miniWeatherSettings;
    this.miniWeatherTemp = miniWeatherTemp;
    this.noReminderButton = noReminderButton;
    this.noticeContainer = noticeContainer;
    this.noticeImage = noticeImage;
    this.pager = pager;
    this.pic = pic;
    this.push = push;
    this.ranking = ranking;
    this.recycler = recycler;
    this.search = search;
    this.service = service;
    this.speed = speed;
    this.speedGif = speedGif;
    this.speedText = speedText;
    this.splash = splash;
    this.splashImage = splashImage;
    this.splashVideo = splashVideo;
    this.textView2 = textView2;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarDefault = toolbarDefault;
    this.toolbarUi5 = toolbarUi5;
    this.ui3Background = ui3Background;
    this.ui3Gradient = ui3Gradient;
    this.ui5TbFav = ui5TbFav;
    this.ui5TbHistory = ui5TbHistory;
    this.ui5TbLogo = ui5TbLogo;
    this.ui5TbMarqueeContainer = ui5TbMarqueeContainer;
    this.ui5TbMarqueeText = ui5TbMarqueeText;
    this.ui5TbMiniWeather = ui5TbMiniWeather;
    this.ui5TbSearch = ui5TbSearch;
    this.ui5TbTime = ui5TbTime;
    this.ui5TbTitle = ui5TbTitle;
    this.ui5TbWeatherIcon = ui5TbWeatherIcon;
    this.ui5TbWeatherLocation = ui5TbWeatherLocation;
    this.ui5TbWeatherTemp = ui5TbWeatherTemp;
    this.user = user;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.videoView2 = videoView2;
    this.view5 = view5;
  }

  /**
   * Narrows the return type from View, declared by ViewBinding, to RelativeLayout. This is sound
   * because bind casts the root before building the instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because no parent is given, LayoutInflater
   * cannot apply the root element's layout_ attributes against a container. Use the three-argument
   * overload when the root's layout parameters matter.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attachment is requested, and then
    // attaches by hand. Passing parent here still lets the root's layout parameters be generated
    // for that parent. This order also leaves root pointing at the inflated layout itself, which
    // bind needs, rather than at the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Attaching requires a non-null parent. With attachToParent set to true and parent null, the
    // addView call throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported by bind after inflation. When attachToParent is true, the root
    // has by then already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, for example the root of an existing
   * activity_home inflation. It does not inflate anything itself. The root must also be a
   * RelativeLayout, or the cast at construction fails after all lookups have passed.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break. After a failed
    // lookup it holds exactly the id that was not found.
    int id;
    // The labeled block replaces a chain of nested ifs. Each check can leave at once, and
    // everything after the block is the shared failure path. Normal completion never reaches that
    // path, because the block ends in a return.
    missingId: {
      // Lookups run in a fixed order, starting with blank. If several ids are missing, only the
      // first in this order is reported. For example, with both blank and logo absent, the message
      // names blank.
      id = R.id.blank;
      LinearLayout blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.clientLogo;
      ImageView clientLogo = ViewBindings.findChildViewById(rootView, id);
      if (clientLogo == null) {
        break missingId;
      }

      id = R.id.clientLogoContainer;
      LinearLayout clientLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientLogoContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.contentxx;
      LinearLayout contentxx = ViewBindings.findChildViewById(rootView, id);
      if (contentxx == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.homeSiteLock;
      ImageView homeSiteLock = ViewBindings.findChildViewById(rootView, id);
      if (homeSiteLock == null) {
        break missingId;
      }

      id = R.id.homepic;
      ImageView homepic = ViewBindings.findChildViewById(rootView, id);
      if (homepic == null) {
        break missingId;
      }

      id = R.id.homepifu;
      ImageView homepifu = ViewBindings.findChildViewById(rootView, id);
      if (homepifu == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info1;
      MarqueeView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.keep;
      TextView keep = ViewBindings.findChildViewById(rootView, id);
      if (keep == null) {
        break missingId;
      }

      id = R.id.lineSwitch;
      ImageView lineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitch == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.marquee;
      LinearLayout marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      // The lookup id uses the resource name marquee_text while the local variable and field use
      // camelCase. The same mapping holds for every snake_case id below, such as mini_weather_icon
      // to miniWeatherIcon.
      id = R.id.marquee_text;
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.mini_weather;
      LinearLayout miniWeather = ViewBindings.findChildViewById(rootView, id);
      if (miniWeather == null) {
        break missingId;
      }

      id = R.id.mini_weather_icon;
      ImageView miniWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (miniWeatherIcon == null) {
        break missingId;
      }

      id = R.id.mini_weather_location;
      TextView miniWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (miniWeatherLocation == null) {
        break missingId;
      }

      id = R.id.mini_weather_settings;
      TextView miniWeatherSettings = ViewBindings.findChildViewById(rootView, id);
      if (miniWeatherSettings == null) {
        break missingId;
      }

      id = R.id.mini_weather_temp;
      TextView miniWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (miniWeatherTemp == null) {
        break missingId;
      }

      id = R.id.noReminderButton;
      TextView noReminderButton = ViewBindings.findChildViewById(rootView, id);
      if (noReminderButton == null) {
        break missingId;
      }

      id = R.id.noticeContainer;
      LinearLayout noticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.noticeImage;
      ImageView noticeImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeImage == null) {
        break missingId;
      }

      // findChildViewById is generic, and its result is checked against the declared local type on
      // assignment. A view that exists but has the wrong class throws a ClassCastException here
      // instead of taking the missing-id path.
      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.push;
      ImageView push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }

      id = R.id.ranking;
      TextView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.recycler;
      CustomHorizontalGridView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.service;
      ImageView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.speed;
      LinearLayout speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_gif;
      ImageView speedGif = ViewBindings.findChildViewById(rootView, id);
      if (speedGif == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.splash;
      RelativeLayout splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.splash_video;
      VideoView splashVideo = ViewBindings.findChildViewById(rootView, id);
      if (splashVideo == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_default;
      LinearLayout toolbarDefault = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDefault == null) {
        break missingId;
      }

      id = R.id.toolbar_ui5;
      LinearLayout toolbarUi5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUi5 == null) {
        break missingId;
      }

      // The declared type is View, so this lookup can only fail by returning null and never by
      // class mismatch.
      id = R.id.ui3_background;
      View ui3Background = ViewBindings.findChildViewById(rootView, id);
      if (ui3Background == null) {
        break missingId;
      }

      id = R.id.ui3_gradient;
      ImageView ui3Gradient = ViewBindings.findChildViewById(rootView, id);
      if (ui3Gradient == null) {
        break missingId;
      }

      id = R.id.ui5_tb_fav;
      TextView ui5TbFav = ViewBindings.findChildViewById(rootView, id);
      if (ui5TbFav == null) {
        break missingId;
      }

      id = R.id.ui5_tb_history;
      TextView ui5TbHistory = ViewBindings.findChildViewById(rootView, id);
      if (ui5TbHistory == null) {
        break missingId;
      }

      id = R.id.ui5_tb_logo;
      ImageView ui5TbLogo = ViewBindings.findChildViewById(rootView, id);
      if (ui5TbLogo == null) {
        break missingId;
      }

      id = R.id.ui5_tb_marquee_container;
      LinearLayout ui5TbMarqueeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ui5TbMarqueeContainer == null) {
        break missingId;
      }

      id = R.id.ui5_tb_marquee_text;
      MarqueeTextView ui5TbMarqueeText = ViewBindings.findChildViewById(rootView, id);
      if (ui5TbMarqueeText == null) {
        break missingId;
      }

      id = R.id.ui5_tb_mini_weather;
      LinearLayout ui5TbMiniWeather = ViewBindings.findChildViewById(rootView, id);
      if (ui5TbMiniWeather == null) {
        break missingId;
      }

      id = R.id.ui5_tb_search;
      TextView ui5TbSearch = ViewBindings.findChildViewById(rootView, id);
      if (ui5TbSearch == null) {
        break missingId;
      }

      id = R.id.ui5_tb_time;
      TextView ui5TbTime = ViewBindings.findChildViewById(rootView, id);
      if (ui5TbTime == null) {
        break missingId;
      }

      id = R.id.ui5_tb_title;
      TextView ui5TbTitle = ViewBindings.findChildViewById(rootView, id);
      if (ui5TbTitle == null) {
        break missingId;
      }

      id = R.id.ui5_tb_weather_icon;
      ImageView ui5TbWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ui5TbWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ui5_tb_weather_location;
      TextView ui5TbWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (ui5TbWeatherLocation == null) {
        break missingId;
      }

      // Along with the other ui5_tb ids just above, this belongs to the same block that toolbarUi5
      // represents. All of them are still checked one by one, so the whole set has to be present
      // in the layout.
      id = R.id.ui5_tb_weather_temp;
      TextView ui5TbWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (ui5TbWeatherTemp == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoView2;
      VideoView videoView2 = ViewBindings.findChildViewById(rootView, id);
      if (videoView2 == null) {
        break missingId;
      }

      // This is the last check. A null here leads to the failure path with id still set to
      // R.id.view5.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The RelativeLayout cast is the
      // final type check, so a root of another class throws a ClassCastException at this point
      // even though all children were found.
      return new ActivityHomeBinding((RelativeLayout) rootView, blank, clientLogo,
          clientLogoContainer, closeButton, contentText, contentxx, cover, history, homeSiteLock,
          homepic, homepifu, info, info1, keep, lineSwitch, linearLayout, live, llInfo, logo,
          marquee, marqueeText, miniWeather, miniWeatherIcon, miniWeatherLocation,
          miniWeatherSettings, miniWeatherTemp, noReminderButton, noticeContainer, noticeImage,
          pager, pic, push, ranking, recycler, search, service, speed, speedGif, speedText, splash,
          splashImage, splashVideo, textView2, time, title, toolbar, toolbarDefault, toolbarUi5,
          ui3Background, ui3Gradient, ui5TbFav, ui5TbHistory, ui5TbLogo, ui5TbMarqueeContainer,
          ui5TbMarqueeText, ui5TbMiniWeather, ui5TbSearch, ui5TbTime, ui5TbTitle, ui5TbWeatherIcon,
          ui5TbWeatherLocation, ui5TbWeatherTemp, user, videoContainer, videoView, videoView2,
          view5);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName returns
    // the full name in the form package:type/entry. For example, if R.id.pager were absent, the
    // message would end in the app's package followed by :id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partly
    // filled binding. The message carries the resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
