/*
 * Gives typed access to the five rows of the danmu settings layout, each a LinearLayout paired
 * with a TextView. Callers go through inflate, which builds the tree from the layout resource and
 * passes its root to bind, or they call bind on an existing tree. bind looks up all ten children
 * in order and throws on the first missing one; otherwise it stores them through the private
 * constructor.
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

public final class ActivitySettingDanmuBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its NestedScrollView type, so callers need no cast to use it as
   * the scrolling container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout danmuAlpha;

  @NonNull
  public final TextView danmuAlphaText;

  @NonNull
  public final LinearLayout danmuLine;

  @NonNull
  public final TextView danmuLineText;

  @NonNull
  public final LinearLayout danmuLoad;

  @NonNull
  public final TextView danmuLoadText;

  @NonNull
  public final LinearLayout danmuSize;

  @NonNull
  public final TextView danmuSizeText;

  @NonNull
  public final LinearLayout danmuSpeed;

  @NonNull
  public final TextView danmuSpeedText;

  /**
   * Called only from bind after all ten lookups have succeeded, so every field is non-null. The
   * parameter order mirrors the lookup order.
   */
  private ActivitySettingDanmuBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout danmuAlpha, @NonNull TextView danmuAlphaText,
      @NonNull LinearLayout danmuLine, @NonNull TextView danmuLineText,
      @NonNull LinearLayout danmuLoad, @NonNull TextView danmuLoadText,
      @NonNull LinearLayout danmuSize, @NonNull TextView danmuSizeText,
      @NonNull LinearLayout danmuSpeed, @NonNull TextView danmuSpeedText) {
    this.rootView = rootView;
    this.danmuAlpha = danmuAlpha;
    this.danmuAlphaText = danmuAlphaText;
    this.danmuLine = danmuLine;
    this.danmuLineText = danmuLineText;
    this.danmuLoad = danmuLoad;
    this.danmuLoadText = danmuLoadText;
    this.danmuSize = danmuSize;
    this.danmuSizeText = danmuSizeText;
    this.danmuSpeed = danmuSpeed;
    this.danmuSpeedText = danmuSpeedText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind casts to
    // NestedScrollView. When attachToParent is true, parent must be non-null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_setting_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, or the cast at the return throws ClassCastException after
   * every lookup has passed. A child with a matching id but the wrong view type fails at its typed
   * assignment.
   */
  @NonNull
  public static ActivitySettingDanmuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block to the throw below, with id left at the failing
    // id. So the first absent view, in order from danmuAlpha to danmuSpeedText, is the one
    // reported; if danmuLine and danmuSize are both missing, the message names danmuLine.
    missingId: {
      id = R.id.danmuAlpha;
      LinearLayout danmuAlpha = ViewBindings.findChildViewById(rootView, id);
      if (danmuAlpha == null) {
        break missingId;
      }

      id = R.id.danmuAlphaText;
      TextView danmuAlphaText = ViewBindings.findChildViewById(rootView, id);
      if (danmuAlphaText == null) {
        break missingId;
      }

      id = R.id.danmuLine;
      LinearLayout danmuLine = ViewBindings.findChildViewById(rootView, id);
      if (danmuLine == null) {
        break missingId;
      }

      id = R.id.danmuLineText;
      TextView danmuLineText = ViewBindings.findChildViewById(rootView, id);
      if (danmuLineText == null) {
        break missingId;
      }

      id = R.id.danmuLoad;
      LinearLayout danmuLoad = ViewBindings.findChildViewById(rootView, id);
      if (danmuLoad == null) {
        break missingId;
      }

      id = R.id.danmuLoadText;
      TextView danmuLoadText = ViewBindings.findChildViewById(rootView, id);
      if (danmuLoadText == null) {
        break missingId;
      }

      id = R.id.danmuSize;
      LinearLayout danmuSize = ViewBindings.findChildViewById(rootView, id);
      if (danmuSize == null) {
        break missingId;
      }

      id = R.id.danmuSizeText;
      TextView danmuSizeText = ViewBindings.findChildViewById(rootView, id);
      if (danmuSizeText == null) {
        break missingId;
      }

      id = R.id.danmuSpeed;
      LinearLayout danmuSpeed = ViewBindings.findChildViewById(rootView, id);
      if (danmuSpeed == null) {
        break missingId;
      }

      id = R.id.danmuSpeedText;
      TextView danmuSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (danmuSpeedText == null) {
        break missingId;
      }

      return new ActivitySettingDanmuBinding((NestedScrollView) rootView, danmuAlpha, danmuAlphaText,
          danmuLine, danmuLineText, danmuLoad, danmuLoadText, danmuSize, danmuSizeText, danmuSpeed,
          danmuSpeedText);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message. Throwing
    // means no binding with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
