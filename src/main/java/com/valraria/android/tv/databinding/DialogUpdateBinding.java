/*
 * Wraps the dialog_update layout, holding its root LinearLayout and ten children. Six of them are
 * TextViews: cancel, confirm, desc, progressText, qrcodeTitle and version. The rest are a
 * ProgressBar, a qrcode ImageView, and a LinearLayout and FrameLayout for the qrcode parts. Either
 * inflate overload hands the inflated root to bind. Bind resolves the children by id in field
 * order and only then builds the binding through the private constructor.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout qrcodeContainer;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final FrameLayout qrcodeLayout;

  @NonNull
  public final TextView qrcodeTitle;

  @NonNull
  public final TextView version;

  /**
   * Only bind calls this, so every field is non-null and fixed once set.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView desc, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull LinearLayout qrcodeContainer,
      @NonNull ImageView qrcodeImage, @NonNull FrameLayout qrcodeLayout,
      @NonNull TextView qrcodeTitle, @NonNull TextView version) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.desc = desc;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.qrcodeContainer = qrcodeContainer;
    this.qrcodeImage = qrcodeImage;
    this.qrcodeLayout = qrcodeLayout;
    this.qrcodeTitle = qrcodeTitle;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root that bind casts; parent only
    // affects the root's layout params.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Here and for the qrcode views the resource ids use underscores while fields use camel
      // case, as R.id.progress_text maps to progressText; a missing view is reported by the
      // underscore name.
      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.qrcode_container;
      LinearLayout qrcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeContainer == null) {
        break missingId;
      }

      id = R.id.qrcode_image;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      FrameLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.qrcode_title;
      TextView qrcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTitle == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // All ten lookups must have passed, and the root must be a LinearLayout for this cast.
      return new DialogUpdateBinding((LinearLayout) rootView, cancel, confirm, desc, progressBar,
          progressText, qrcodeContainer, qrcodeImage, qrcodeLayout, qrcodeTitle, version);
    }
    // For instance, if qrcode_image is missing, the six lookups before it succeed, id still holds
    // R.id.qrcode_image, and the message reports that name rather than qrcodeImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
