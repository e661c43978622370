/*
 * Binds the dialog_restart_layout layout, rooted in a NestedScrollView, to 41 required child
 * views: 17 LinearLayouts and 24 TextViews. Most LinearLayout rows have a TextView field named by
 * adding Text; homeUI has three such fields, reset and setLanguage have none, and languageText and
 * buttonFeature1 to buttonFeature6 have no row of the same name. inflate builds the layout and
 * passes its root to bind. bind resolves every ID in a fixed order and either returns a fully
 * populated instance or throws, naming the first missing ID. Nothing here sets text or listeners.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class DialogRestartLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as NestedScrollView, so callers that need scroll methods
   * avoid a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each row field is typed LinearLayout, so bind accepts a view with this ID only if it is a
   * LinearLayout or a subclass. Each Text field is looked up from the root, not from inside its
   * row, so the nesting between them can change without touching this class.
   */
  @NonNull
  public final LinearLayout aggregatedSearch;

  @NonNull
  public final TextView aggregatedSearchText;

  /**
   * The six buttonFeature views are only TextViews here; this class attaches no behaviour to them,
   * so callers must set any listeners.
   */
  @NonNull
  public final TextView buttonFeature1;

  @NonNull
  public final TextView buttonFeature2;

  @NonNull
  public final TextView buttonFeature3;

  @NonNull
  public final TextView buttonFeature4;

  @NonNull
  public final TextView buttonFeature5;

  @NonNull
  public final TextView buttonFeature6;

  @NonNull
  public final LinearLayout configCache;

  @NonNull
  public final TextView configCacheText;

  @NonNull
  public final LinearLayout display;

  @NonNull
  public final TextView displayText;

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

  @NonNull
  public final LinearLayout homeUI;

  @NonNull
  public final TextView homeUIText;

  /**
   * homeUI is the only row with three text fields, homeUIText, homeUIText1 and homeUIText2, and
   * all three are required.
   */
  @NonNull
  public final TextView homeUIText1;

  @NonNull
  public final TextView homeUIText2;

  @NonNull
  public final LinearLayout incognito;

  @NonNull
  public final TextView incognitoText;

  /**
   * There is no setLanguageText; languageText is bound as its own required view, with no link to
   * the setLanguage row in this class.
   */
  @NonNull
  public final TextView languageText;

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
   * reset is a row with no matching text field, so any label inside it cannot be reached through
   * this binding.
   */
  @NonNull
  public final LinearLayout reset;

  @NonNull
  public final LinearLayout setLanguage;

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

  /**
   * Private and called only by bind once all 41 lookups succeed. The parameter order follows the
   * field order, so adding a view means editing the fields, this signature, these assignments and
   * the call in bind together.
   */
  private DialogRestartLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aggregatedSearch, @NonNull TextView aggregatedSearchText,
      @NonNull TextView buttonFeature1, @NonNull TextView buttonFeature2,
      @NonNull TextView buttonFeature3, @NonNull TextView buttonFeature4,
      @NonNull TextView buttonFeature5, @NonNull TextView buttonFeature6,
      @NonNull LinearLayout configCache, @NonNull TextView configCacheText,
      @NonNull LinearLayout display, @NonNull TextView displayText,
      @NonNull LinearLayout episode, @NonNull TextView episodeText,
      @NonNull LinearLayout fullscreenMenuKey, @NonNull TextView fullscreenMenuKeyText,
      @NonNull LinearLayout homeMenuKey, @NonNull TextView homeMenuKeyText,
      @NonNull LinearLayout homeSiteLock, @NonNull TextView homeSiteLockText,
      @NonNull LinearLayout homeUI, @NonNull TextView homeUIText, @NonNull TextView homeUIText1,
      @NonNull TextView homeUIText2, @NonNull LinearLayout incognito,
      @NonNull TextView incognitoText, @NonNull TextView languageText,
      @NonNull LinearLayout parseWebview, @NonNull TextView parseWebviewText,
      @NonNull LinearLayout quality, @NonNull TextView qualityText,
      @NonNull LinearLayout removeAd, @NonNull TextView removeAdText,
      @NonNull LinearLayout reset, @NonNull LinearLayout setLanguage, @NonNull LinearLayout size,
      @NonNull TextView sizeText, @NonNull LinearLayout smallWindowBackKey,
      @NonNull TextView smallWindowBackKeyText, @NonNull LinearLayout speed,
      @NonNull TextView speedText) {
    // Plain assignments with no checks; the views are non-null because bind checked them, not
    // because of anything here.
    this.rootView = rootView;
    this.aggregatedSearch = aggregatedSearch;
    this.aggregatedSearchText = aggregatedSearchText;
    this.buttonFeature1 = buttonFeature1;
    this.buttonFeature2 = buttonFeature2;
    this.buttonFeature3 = buttonFeature3;
    this.buttonFeature4 = buttonFeature4;
    this.buttonFeature5 = buttonFeature5;
    this.buttonFeature6 = buttonFeature6;
    this.configCache = configCache;
    this.configCacheText = configCacheText;
    this.display = display;
    this.displayText = displayText;
    this.episode = episode;
    this.episodeText = episodeText;
    this.fullscreenMenuKey = fullscreenMenuKey;
    this.fullscreenMenuKeyText = fullscreenMenuKeyText;
    this.homeMenuKey = homeMenuKey;
    this.homeMenuKeyText = homeMenuKeyText;
    this.homeSiteLock = homeSiteLock;
    this.homeSiteLockText = homeSiteLockText;
    this.homeUI = homeUI;
    this.homeUIText = homeUIText;
    this.homeUIText1 = homeUIText1;
    this.homeUIText2 = homeUIText2;
    this.incognito = incognito;
    this.incognitoText = incognitoText;
    this.languageText = languageText;
    this.parseWebview = parseWebview;
    this.parseWebviewText = parseWebviewText;
    this.quality = quality;
    this.qualityText = qualityText;
    this.removeAd = removeAd;
    this.removeAdText = removeAdText;
    this.reset = reset;
    this.setLanguage = setLanguage;
    this.size = size;
    this.sizeText = sizeText;
    this.smallWindowBackKey = smallWindowBackKey;
    this.smallWindowBackKeyText = smallWindowBackKeyText;
    this.speed = speed;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind received, so views added or removed on it show
    // up in the dialog's tree.
    return rootView;
  }

  @NonNull
  public static DialogRestartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and its layout params are not derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, if it were true, LayoutInflater.inflate would
    // return parent instead of the layout root, and bind would then cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.dialog_restart_layout, parent, false);
    if (attachToParent) {
      // NullPointerException here when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestartLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // named in the error.
    int id;
    missingId: {
      // Every lookup below follows the same pattern: set id, search below the root, break on null.
      // A view that exists but has the wrong type fails at the assignment with ClassCastException
      // instead of reaching the missing-ID error.
      id = R.id.aggregatedSearch;
      LinearLayout aggregatedSearch = ViewBindings.findChildViewById(rootView, id);
      if (aggregatedSearch == null) {
        break missingId;
      }

      // A TextView lookup also accepts subclasses such as Button, because the only type check is
      // the cast on assignment.
      id = R.id.aggregatedSearchText;
      TextView aggregatedSearchText = ViewBindings.findChildViewById(rootView, id);
      if (aggregatedSearchText == null) {
        break missingId;
      }

      id = R.id.buttonFeature1;
      TextView buttonFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeature1 == null) {
        break missingId;
      }

      id = R.id.buttonFeature2;
      TextView buttonFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeature2 == null) {
        break missingId;
      }

      id = R.id.buttonFeature3;
      TextView buttonFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeature3 == null) {
        break missingId;
      }

      id = R.id.buttonFeature4;
      TextView buttonFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeature4 == null) {
        break missingId;
      }

      id = R.id.buttonFeature5;
      TextView buttonFeature5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeature5 == null) {
        break missingId;
      }

      id = R.id.buttonFeature6;
      TextView buttonFeature6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeature6 == null) {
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

      // Example: if only homeUIText1 were absent, the 22 earlier lookups succeed, id is set to
      // R.id.homeUIText1 here, the null check breaks, and the message ends with that ID's resource
      // name, such as one ending in id/homeUIText1.
      id = R.id.homeUIText1;
      TextView homeUIText1 = ViewBindings.findChildViewById(rootView, id);
      if (homeUIText1 == null) {
        break missingId;
      }

      id = R.id.homeUIText2;
      TextView homeUIText2 = ViewBindings.findChildViewById(rootView, id);
      if (homeUIText2 == null) {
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

      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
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

      // reset and setLanguage are fetched like every other row; removing either from the layout
      // makes bind fail for the whole dialog, not just that row.
      id = R.id.reset;
      LinearLayout reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.setLanguage;
      LinearLayout setLanguage = ViewBindings.findChildViewById(rootView, id);
      if (setLanguage == null) {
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

      // speedText is the last lookup, so it is reported as missing only when every other view is
      // present.
      id = R.id.speedText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; a root of another type throws
      // ClassCastException here, after all 41 lookups have passed.
      return new DialogRestartLayoutBinding((NestedScrollView) rootView, aggregatedSearch,
          aggregatedSearchText, buttonFeature1, buttonFeature2, buttonFeature3, buttonFeature4,
          buttonFeature5, buttonFeature6, configCache, configCacheText, display, displayText,
          episode, episodeText, fullscreenMenuKey, fullscreenMenuKeyText, homeMenuKey,
          homeMenuKeyText, homeSiteLock, homeSiteLockText, homeUI, homeUIText, homeUIText1,
          homeUIText2, incognito, incognitoText, languageText, parseWebview, parseWebviewText,
          quality, qualityText, removeAd, removeAdText, reset, setLanguage, size, sizeText,
          smallWindowBackKey, smallWindowBackKeyText, speed, speedText);
    }
    // getResourceName converts the numeric id into a package:type/name string for the message. The
    // failure surfaces as a NullPointerException, so code that catches bind errors must expect
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
