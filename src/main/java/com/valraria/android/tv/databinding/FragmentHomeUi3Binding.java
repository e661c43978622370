/*
 * Holds typed references to the views of the fragment_home_ui3 layout, so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and callers with an already inflated
 * root can call bind directly. bind resolves every required child by its resource ID in a fixed
 * order and stops at the first one absent, throwing with that ID's resource name. It builds an
 * instance only when every view is found. Every field is final and set once in the private
 * constructor, so the references never change after bind returns.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.ProgressLayout;

/**
 * Instances come only from bind, because the constructor is private; ViewBinding's getRoot
 * contract is met by the RelativeLayout handed to bind.
 */
public final class FragmentHomeUi3Binding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed through getRoot; it is the same object as
   * ui3MainLayout, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bigClock;

  @NonNull
  public final LinearLayout btnCollect;

  @NonNull
  public final LinearLayout btnHistory;

  @NonNull
  public final LinearLayout btnLive;

  @NonNull
  public final LinearLayout btnMine;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final TextView citySelect;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout forecastContainer;

  /**
   * Each of the three forecast days has a date TextView, an icon ImageView and a temperature
   * TextView, bound from the ids forecast_day1_* through forecast_day3_*.
   */
  @NonNull
  public final TextView forecastDay1Date;

  @NonNull
  public final ImageView forecastDay1Icon;

  @NonNull
  public final TextView forecastDay1Temp;

  @NonNull
  public final TextView forecastDay2Date;

  @NonNull
  public final ImageView forecastDay2Icon;

  @NonNull
  public final TextView forecastDay2Temp;

  @NonNull
  public final TextView forecastDay3Date;

  @NonNull
  public final ImageView forecastDay3Icon;

  @NonNull
  public final TextView forecastDay3Temp;

  @NonNull
  public final LinearLayout functionButtons;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noticeText;

  /**
   * A custom view type from the app's ui.custom package; if the view with this id has another
   * type, the assignment in bind throws ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Typed as the leanback VerticalGridView, so callers use it without casting.
   */
  @NonNull
  public final VerticalGridView recycler;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout timeContainer;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout ui3MainLayout;

  @NonNull
  public final FrameLayout vodInfo;

  @NonNull
  public final LinearLayout weatherContainer;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherLocation;

  @NonNull
  public final TextView weatherTemp;

  @NonNull
  public final TextView weatherToday;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. Arguments
   * are positional, so two same-typed views passed in swapped order would compile yet fill the
   * wrong fields.
   */
  private FragmentHomeUi3Binding(@NonNull RelativeLayout rootView, @NonNull TextView bigClock,
      @NonNull LinearLayout btnCollect, @NonNull LinearLayout btnHistory,
      @NonNull LinearLayout btnLive, @NonNull LinearLayout btnMine, @NonNull LinearLayout btnSearch,
      @NonNull TextView citySelect, @NonNull TextView dateText,
      @NonNull LinearLayout forecastContainer, @NonNull TextView forecastDay1Date,
      @NonNull ImageView forecastDay1Icon, @NonNull TextView forecastDay1Temp,
      @NonNull TextView forecastDay2Date, @NonNull ImageView forecastDay2Icon,
      @NonNull TextView forecastDay2Temp, @NonNull TextView forecastDay3Date,
      @NonNull ImageView forecastDay3Icon, @NonNull TextView forecastDay3Temp,
      @NonNull LinearLayout functionButtons, @NonNull LinearLayout info,
      @NonNull LinearLayout linearLayout2, @NonNull TextView name, @NonNull TextView noticeText,
      @NonNull ProgressLayout progressLayout, @NonNull VerticalGridView recycler,
      @NonNull ImageView refreshBtn, @NonNull TextView score, @NonNull TextView text,
      @NonNull LinearLayout timeContainer, @NonNull RelativeLayout ui3MainLayout,
      @NonNull FrameLayout vodInfo, @NonNull LinearLayout weatherContainer,
      @NonNull ImageView weatherIcon, @NonNull TextView weatherLocation,
      @NonNull TextView weatherTemp, @NonNull TextView weatherToday) {
    this.rootView = rootView;
    this.bigClock = bigClock;
    this.btnCollect = btnCollect;
    this.btnHistory = btnHistory;
    this.btnLive = btnLive;
    this.btnMine = btnMine;
    this.btnSearch = btnSearch;
    this.citySelect = citySelect;
    this.dateText = dateText;
    this.forecastContainer = forecastContainer;
    this.forecastDay1Date = forecastDay1Date;
    this.forecastDay1Icon = forecastDay1Icon;
    this.forecastDay1Temp = forecastDay1Temp;
    this.forecastDay2Date = forecastDay2Date;
    this.forecastDay2Icon = forecastDay2Icon;
    this.forecastDay2Temp = forecastDay2Temp;
    this.forecastDay3Date = forecastDay3Date;
    this.forecastDay3Icon = forecastDay3Icon;
    this.forecastDay3Temp = forecastDay3Temp;
    this.functionButtons = functionButtons;
    this.info = info;
    this.linearLayout2 = linearLayout2;
    this.name = name;
    this.noticeText = noticeText;
    this.progressLayout = progressLayout;
    this.recycler = recycler;
    this.refreshBtn = refreshBtn;
    this.score = score;
    this.text = text;
    this.timeContainer = timeContainer;
    this.ui3MainLayout = ui3MainLayout;
    this.vodInfo = vodInfo;
    this.weatherContainer = weatherContainer;
    this.weatherIcon = weatherIcon;
    this.weatherLocation = weatherLocation;
    this.weatherTemp = weatherTemp;
    this.weatherToday = weatherToday;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the RelativeLayout
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_width and layout_height attributes are not
   * turned into layout params, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeUi3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; with
   * false, parent only supplies layout params and the root stays detached.
   */
  @NonNull
  public static FragmentHomeUi3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps root pointing at the inflated layout; with true,
    // LayoutInflater would return the parent, and bind would receive that instead.
    View root = inflater.inflate(R.layout.fragment_home_ui3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, so the root itself is never matched by id; it is only
   * cast, and a root that is not a RelativeLayout fails with ClassCastException.
   */
  @NonNull
  public static FragmentHomeUi3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // for the error message.
    int id;
    // Each step sets id before searching and breaks out of this block on null, so only the first
    // missing view in this order is reported and the later ones are never checked.
    missingId: {
      id = R.id.big_clock;
      TextView bigClock = ViewBindings.findChildViewById(rootView, id);
      if (bigClock == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      LinearLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_history;
      LinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_live;
      LinearLayout btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.btn_mine;
      LinearLayout btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btn_search;
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.citySelect;
      TextView citySelect = ViewBindings.findChildViewById(rootView, id);
      if (citySelect == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.forecastContainer;
      LinearLayout forecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (forecastContainer == null) {
        break missingId;
      }

      id = R.id.forecast_day1_date;
      TextView forecastDay1Date = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay1Date == null) {
        break missingId;
      }

      id = R.id.forecast_day1_icon;
      ImageView forecastDay1Icon = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay1Icon == null) {
        break missingId;
      }

      id = R.id.forecast_day1_temp;
      TextView forecastDay1Temp = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay1Temp == null) {
        break missingId;
      }

      id = R.id.forecast_day2_date;
      TextView forecastDay2Date = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay2Date == null) {
        break missingId;
      }

      id = R.id.forecast_day2_icon;
      ImageView forecastDay2Icon = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay2Icon == null) {
        break missingId;
      }

      id = R.id.forecast_day2_temp;
      TextView forecastDay2Temp = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay2Temp == null) {
        break missingId;
      }

      id = R.id.forecast_day3_date;
      TextView forecastDay3Date = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay3Date == null) {
        break missingId;
      }

      id = R.id.forecast_day3_icon;
      ImageView forecastDay3Icon = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay3Icon == null) {
        break missingId;
      }

      id = R.id.forecast_day3_temp;
      TextView forecastDay3Temp = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay3Temp == null) {
        break missingId;
      }

      id = R.id.function_buttons;
      LinearLayout functionButtons = ViewBindings.findChildViewById(rootView, id);
      if (functionButtons == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      VerticalGridView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // The main layout is the root view itself
      RelativeLayout ui3MainLayout = (RelativeLayout) rootView;

      // Lookups resume after the root cast; if rootView is not a RelativeLayout, that cast throws
      // before these run.
      id = R.id.vodInfo;
      FrameLayout vodInfo = ViewBindings.findChildViewById(rootView, id);
      if (vodInfo == null) {
        break missingId;
      }

      id = R.id.weather_container;
      LinearLayout weatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_location;
      TextView weatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (weatherLocation == null) {
        break missingId;
      }

      id = R.id.weather_temp;
      TextView weatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherTemp == null) {
        break missingId;
      }

      id = R.id.weather_today;
      TextView weatherToday = ViewBindings.findChildViewById(rootView, id);
      if (weatherToday == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the arguments must follow the
      // constructor's parameter order exactly.
      return new FragmentHomeUi3Binding((RelativeLayout) rootView, bigClock, btnCollect,
          btnHistory, btnLive, btnMine, btnSearch, citySelect, dateText, forecastContainer,
          forecastDay1Date, forecastDay1Icon, forecastDay1Temp, forecastDay2Date, forecastDay2Icon,
          forecastDay2Temp, forecastDay3Date, forecastDay3Icon, forecastDay3Temp, functionButtons,
          info, linearLayout2, name, noticeText, progressLayout, recycler, refreshBtn, score, text,
          timeContainer, ui3MainLayout, vodInfo, weatherContainer, weatherIcon, weatherLocation,
          weatherTemp, weatherToday);
    }
    // For example, a missing big_clock resolves to a name like
    // "com.valraria.android.tv:id/big_clock". This makes the message name the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name; getResourceName itself throws
    // Resources.NotFoundException if the id cannot be resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
