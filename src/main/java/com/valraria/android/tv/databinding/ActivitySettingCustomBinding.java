/*
 * Wraps the settings screen layout so callers get typed references to its rows instead of calling
 * findViewById themselves. A caller gets an instance from one of the inflate overloads, which
 * build the view tree from the layout resource and hand its root to bind, or calls bind directly
 * on a tree it already has. bind looks up each required child by its resource id. It stops at the
 * first absent one and throws an exception naming it; otherwise it passes all found views to the
 * private constructor, which stores them in final fields. After that the instance only hands out
 * those references and keeps no other state.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

/**
 * Holds one final reference per required child view, plus the NestedScrollView root. Most settings
 * rows are a LinearLayout container followed by a TextView companion whose name ends in Text. The
 * three buttonFeature buttons and the buttons, reset and weather layouts stand alone.
 */
public final class ActivitySettingCustomBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aggregatedSearch;

  @NonNull
  public final TextView aggregatedSearchText;

  /**
   * The three buttonFeature fields are Button instances rather than LinearLayout rows. If the
   * layout gives one of these ids to a view that is not a Button, the typed assignment in bind
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Button buttonFeature0;

  @NonNull
  public final Button buttonFeature1;

  @NonNull
  public final Button buttonFeature2;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout configCache;

  @NonNull
  public final TextView configCacheText;

  @NonNull
  public final LinearLayout display;

  @NonNull
  public final TextView displayText;

  @NonNull
  public final LinearLayout dnsCache;

  @NonNull
  public final TextView dnsCacheText;

  @NonNull
  public final LinearLayout episode;

  @NonNull
  public final TextView episodeText;

  @NonNull
  public final LinearLayout fullscreenMenuKey;

  @NonNull
  public final TextView fullscreenMenuKeyText;

  @NonNull
  public final LinearLayout homeMenuKey;

  @NonNull
  public final TextView homeMenuKeyText;

  @NonNull
  public final LinearLayout homeSiteLock;

  @NonNull
  public final TextView homeSiteLockText;

  /**
   * Filled from R.id.home_tag, the only lookup whose id spelling differs from its field name.
   * Renaming that id in the layout means changing that lookup, not one that matches this field's
   * name.
   */
  @NonNull
  public final LinearLayout homeTag;

  @NonNull
  public final TextView homeTagText;

  @NonNull
  public final LinearLayout homeUI;

  @NonNull
  public final TextView homeUIText;

  @NonNull
  public final LinearLayout incognito;

  @NonNull
  public final TextView incognitoText;

  @NonNull
  public final LinearLayout language;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final LinearLayout parseControl;

  @NonNull
  public final TextView parseControlText;

  @NonNull
  public final LinearLayout parseWebview;

  @NonNull
  public final TextView parseWebviewText;

  @NonNull
  public final LinearLayout quality;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final LinearLayout removeAd;

  @NonNull
  public final TextView removeAdText;

  /**
   * Unlike most rows here, reset and weather have no companion TextView field, so code that
   * updates a row's label has no typed reference to use for these two.
   */
  @NonNull
  public final LinearLayout reset;

  @NonNull
  public final LinearLayout size;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final LinearLayout smallWindowBackKey;

  @NonNull
  public final TextView smallWindowBackKeyText;

  @NonNull
  public final LinearLayout speed;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final LinearLayout weather;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null once an instance exists. The parameter order must match the order in which bind
   * passes its locals.
   */
  private ActivitySettingCustomBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aggregatedSearch, @NonNull TextView aggregatedSearchText,
      @NonNull Button buttonFeature0, @NonNull Button buttonFeature1, @NonNull Button buttonFeature2,
      @NonNull LinearLayout buttons, @NonNull LinearLayout configCache,
      @NonNull TextView configCacheText, @NonNull LinearLayout display,
      @NonNull TextView displayText, @NonNull LinearLayout dnsCache, @NonNull TextView dnsCacheText,
      @NonNull LinearLayout episode, @NonNull TextView episodeText,
      @NonNull LinearLayout fullscreenMenuKey, @NonNull TextView fullscreenMenuKeyText,
      @NonNull LinearLayout homeMenuKey, @NonNull TextView homeMenuKeyText,
      @NonNull LinearLayout homeSiteLock, @NonNull TextView homeSiteLockText,
      @NonNull LinearLayout homeTag, @NonNull TextView homeTagText, @NonNull LinearLayout homeUI,
      @NonNull TextView homeUIText, @NonNull LinearLayout incognito,
      @NonNull TextView incognitoText, @NonNull LinearLayout language,
      @NonNull TextView languageText, @NonNull LinearLayout parseControl,
      @NonNull TextView parseControlText, @NonNull LinearLayout parseWebview,
      @NonNull TextView parseWebviewText, @NonNull LinearLayout quality,
      @NonNull TextView qualityText, @NonNull LinearLayout removeAd, @NonNull TextView removeAdText,
      @NonNull LinearLayout reset, @NonNull LinearLayout size, @NonNull TextView sizeText,
      @NonNull LinearLayout smallWindowBackKey, @NonNull TextView smallWindowBackKeyText,
      @NonNull LinearLayout speed, @NonNull TextView speedText, @NonNull LinearLayout weather) {
    this.rootView = rootView;
    this.aggregatedSearch = aggregatedSearch;
    this.aggregatedSearchText = aggregatedSearchText;
    this.buttonFeature0 = buttonFeature0;
    this.buttonFeature1 = buttonFeature1;
    this.buttonFeature2 = buttonFeature2;
    this.buttons = buttons;
    this.configCache = configCache;
    this.configCacheText = configCacheText;
    this.display = display;
    this.displayText = displayText;
    this.dnsCache = dnsCache;
    this.dnsCacheText = dnsCacheText;
    this.episode = episode;
    this.episodeText = episodeText;
    this.fullscreenMenuKey = fullscreenMenuKey;
    this.fullscreenMenuKeyText = fullscreenMenuKeyText;
    this.homeMenuKey = homeMenuKey;
    this.homeMenuKeyText = homeMenuKeyText;
    this.homeSiteLock = homeSiteLock;
    this.homeSiteLockText = homeSiteLockText;
    this.homeTag = homeTag;
    this.homeTagText = homeTagText;
    this.homeUI = homeUI;
    this.homeUIText = homeUIText;
    this.incognito = incognito;
    this.incognitoText = incognitoText;
    this.language = language;
    this.languageText = languageText;
    this.parseControl = parseControl;
    this.parseControlText = parseControlText;
    this.parseWebview = parseWebview;
    this.parseWebviewText = parseWebviewText;
    this.quality = quality;
    this.qualityText = qualityText;
    this.removeAd = removeAd;
    this.removeAdText = removeAdText;
    this.reset = reset;
    this.size = size;
    this.sizeText = sizeText;
    this.smallWindowBackKey = smallWindowBackKey;
    this.smallWindowBackKeyText = smallWindowBackKeyText;
    this.speed = speed;
    this.speedText = speedText;
    this.weather = weather;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere, which suits setContentView.
   */
  @NonNull
  public static ActivitySettingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // parent, and bind needs that root for its NestedScrollView cast. A non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_setting_custom, parent, false);
    // Attaching is done here by hand instead. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks any required id fails at inflate time
    // with the same exception bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. rootView
   * itself must be a NestedScrollView; otherwise the final cast throws ClassCastException after
   * all the lookups have succeeded. A child whose id is present but whose view type differs from
   * its field's type fails with ClassCastException at its typed assignment.
   */
  @NonNull
  public static ActivitySettingCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // shared error code below. id is declared outside the block so that code still knows which
    // lookup failed.
    missingId: {
      // Lookups run in field order and stop at the first null, so when several ids are absent only
      // the earliest is reported. For example, if both display and speed are missing, the message
      // names display.
      id = R.id.aggregatedSearch;
      LinearLayout aggregatedSearch = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view below rootView carries this id. The break skips every later
      // lookup, leaving their locals unassigned.
      if (aggregatedSearch == null) {
        break missingId;
      }

      id = R.id.aggregatedSearchText;
      TextView aggregatedSearchText = ViewBindings.findChildViewById(rootView, id);
      if (aggregatedSearchText == null) {
        break missingId;
      }

      id = R.id.buttonFeature0;
      Button buttonFeature0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeature0 == null) {
        break missingId;
      }

      id = R.id.buttonFeature1;
      Button buttonFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeature1 == null) {
        break missingId;
      }

      id = R.id.buttonFeature2;
      Button buttonFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeature2 == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.configCache;
      LinearLayout configCache = ViewBindings.findChildViewById(rootView, id);
      if (configCache == null) {
        break missingId;
      }

      id = R.id.configCacheText;
      TextView configCacheText = ViewBindings.findChildViewById(rootView, id);
      if (configCacheText == null) {
        break missingId;
      }

      id = R.id.display;
      LinearLayout display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.displayText;
      TextView displayText = ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      id = R.id.dnsCache;
      LinearLayout dnsCache = ViewBindings.findChildViewById(rootView, id);
      if (dnsCache == null) {
        break missingId;
      }

      id = R.id.dnsCacheText;
      TextView dnsCacheText = ViewBindings.findChildViewById(rootView, id);
      if (dnsCacheText == null) {
        break missingId;
      }

      id = R.id.episode;
      LinearLayout episode = ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      id = R.id.episodeText;
      TextView episodeText = ViewBindings.findChildViewById(rootView, id);
      if (episodeText == null) {
        break missingId;
      }

      id = R.id.fullscreenMenuKey;
      LinearLayout fullscreenMenuKey = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenMenuKey == null) {
        break missingId;
      }

      id = R.id.fullscreenMenuKeyText;
      TextView fullscreenMenuKeyText = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenMenuKeyText == null) {
        break missingId;
      }

      id = R.id.homeMenuKey;
      LinearLayout homeMenuKey = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuKey == null) {
        break missingId;
      }

      id = R.id.homeMenuKeyText;
      TextView homeMenuKeyText = ViewBindings.findChildViewById(rootView, id);
      if (homeMenuKeyText == null) {
        break missingId;
      }

      id = R.id.homeSiteLock;
      LinearLayout homeSiteLock = ViewBindings.findChildViewById(rootView, id);
      if (homeSiteLock == null) {
        break missingId;
      }

      id = R.id.homeSiteLockText;
      TextView homeSiteLockText = ViewBindings.findChildViewById(rootView, id);
      if (homeSiteLockText == null) {
        break missingId;
      }

      id = R.id.home_tag;
      LinearLayout homeTag = ViewBindings.findChildViewById(rootView, id);
      if (homeTag == null) {
        break missingId;
      }

      id = R.id.homeTagText;
      TextView homeTagText = ViewBindings.findChildViewById(rootView, id);
      if (homeTagText == null) {
        break missingId;
      }

      id = R.id.homeUI;
      LinearLayout homeUI = ViewBindings.findChildViewById(rootView, id);
      if (homeUI == null) {
        break missingId;
      }

      id = R.id.homeUIText;
      TextView homeUIText = ViewBindings.findChildViewById(rootView, id);
      if (homeUIText == null) {
        break missingId;
      }

      id = R.id.incognito;
      LinearLayout incognito = ViewBindings.findChildViewById(rootView, id);
      if (incognito == null) {
        break missingId;
      }

      id = R.id.incognitoText;
      TextView incognitoText = ViewBindings.findChildViewById(rootView, id);
      if (incognitoText == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.parseControl;
      LinearLayout parseControl = ViewBindings.findChildViewById(rootView, id);
      if (parseControl == null) {
        break missingId;
      }

      id = R.id.parseControlText;
      TextView parseControlText = ViewBindings.findChildViewById(rootView, id);
      if (parseControlText == null) {
        break missingId;
      }

      id = R.id.parseWebview;
      LinearLayout parseWebview = ViewBindings.findChildViewById(rootView, id);
      if (parseWebview == null) {
        break missingId;
      }

      id = R.id.parseWebviewText;
      TextView parseWebviewText = ViewBindings.findChildViewById(rootView, id);
      if (parseWebviewText == null) {
        break missingId;
      }

      id = R.id.quality;
      LinearLayout quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.qualityText;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.removeAd;
      LinearLayout removeAd = ViewBindings.findChildViewById(rootView, id);
      if (removeAd == null) {
        break missingId;
      }

      id = R.id.removeAdText;
      TextView removeAdText = ViewBindings.findChildViewById(rootView, id);
      if (removeAdText == null) {
        break missingId;
      }

      id = R.id.reset;
      LinearLayout reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.size;
      LinearLayout size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.smallWindowBackKey;
      LinearLayout smallWindowBackKey = ViewBindings.findChildViewById(rootView, id);
      if (smallWindowBackKey == null) {
        break missingId;
      }

      id = R.id.smallWindowBackKeyText;
      TextView smallWindowBackKeyText = ViewBindings.findChildViewById(rootView, id);
      if (smallWindowBackKeyText == null) {
        break missingId;
      }

      id = R.id.speed;
      LinearLayout speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speedText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // weather is the last check, so reaching the return below means every lookup above found its
      // view.
      id = R.id.weather;
      LinearLayout weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a wrong root type shows up only after
      // all children were found.
      return new ActivitySettingCustomBinding((NestedScrollView) rootView, aggregatedSearch,
          aggregatedSearchText, buttonFeature0, buttonFeature1, buttonFeature2, buttons,
          configCache, configCacheText, display, displayText, dnsCache, dnsCacheText, episode,
          episodeText, fullscreenMenuKey, fullscreenMenuKeyText, homeMenuKey, homeMenuKeyText,
          homeSiteLock, homeSiteLockText, homeTag, homeTagText, homeUI, homeUIText, incognito,
          incognitoText, language, languageText, parseControl, parseControlText, parseWebview,
          parseWebviewText, quality, qualityText, removeAd, removeAdText, reset, size, sizeText,
          smallWindowBackKey, smallWindowBackKeyText, speed, speedText, weather);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // the package:type/entry form, so the crash message names the id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never hold a binding with an absent
    // field. concat appends the resolved name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
