/*
 * Binds the views of the dialog_card layout: a RelativeLayout root holding ten digit keys
 * btnNumber0 through btnNumber9, a delete and a cardSend view, an EditText inside the FrameLayout
 * llEditText, the LinearLayout llKeyboard, the ImageView code and the LinearLayout ivCode. Callers
 * get an instance from either inflate method, which inflates dialog_card and passes the root to
 * bind, or by calling bind on a root they inflated themselves. bind looks up all seventeen
 * children by id in a fixed order and throws a NullPointerException naming the first one missing,
 * so every public field of a built instance refers to a view that was present.
 */
package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

public final class DialogCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNumber0;

  @NonNull
  public final TextView btnNumber1;

  @NonNull
  public final TextView btnNumber2;

  @NonNull
  public final TextView btnNumber3;

  @NonNull
  public final TextView btnNumber4;

  @NonNull
  public final TextView btnNumber5;

  @NonNull
  public final TextView btnNumber6;

  @NonNull
  public final TextView btnNumber7;

  @NonNull
  public final TextView btnNumber8;

  @NonNull
  public final TextView btnNumber9;

  /**
   * Bound from R.id.card_editText; field names are the ids in camel case, so card_editText becomes
   * cardEditText and iv_code becomes ivCode, while ids such as btnNumber0 and cardSend keep their
   * spelling.
   */
  @NonNull
  public final EditText cardEditText;

  @NonNull
  public final TextView cardSend;

  @NonNull
  public final ImageView code;

  @NonNull
  public final TextView delete;

  /**
   * Declared as a LinearLayout, unlike the ImageView code; bind finds it under R.id.iv_code, so a
   * change to that element's class in the layout has to be matched by this field's type.
   */
  @NonNull
  public final LinearLayout ivCode;

  @NonNull
  public final FrameLayout llEditText;

  @NonNull
  public final LinearLayout llKeyboard;

  /**
   * Takes the root and the seventeen children in the same order that bind looks them up; only bind
   * calls it, so no argument reaches it null.
   */
  private DialogCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNumber0,
      @NonNull TextView btnNumber1, @NonNull TextView btnNumber2, @NonNull TextView btnNumber3,
      @NonNull TextView btnNumber4, @NonNull TextView btnNumber5, @NonNull TextView btnNumber6,
      @NonNull TextView btnNumber7, @NonNull TextView btnNumber8, @NonNull TextView btnNumber9,
      @NonNull EditText cardEditText, @NonNull TextView cardSend, @NonNull ImageView code,
      @NonNull TextView delete, @NonNull LinearLayout ivCode, @NonNull FrameLayout llEditText,
      @NonNull LinearLayout llKeyboard) {
    this.rootView = rootView;
    this.btnNumber0 = btnNumber0;
    this.btnNumber1 = btnNumber1;
    this.btnNumber2 = btnNumber2;
    this.btnNumber3 = btnNumber3;
    this.btnNumber4 = btnNumber4;
    this.btnNumber5 = btnNumber5;
    this.btnNumber6 = btnNumber6;
    this.btnNumber7 = btnNumber7;
    this.btnNumber8 = btnNumber8;
    this.btnNumber9 = btnNumber9;
    this.cardEditText = cardEditText;
    this.cardSend = cardSend;
    this.code = code;
    this.delete = delete;
    this.ivCode = ivCode;
    this.llEditText = llEditText;
    this.llKeyboard = llKeyboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // attaching, when requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // findChildViewById is generic, so if a view with a checked id has a different class than
      // the local variable's type, the implicit cast throws ClassCastException rather than
      // breaking to missingId.
      id = R.id.btnNumber0;
      TextView btnNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber0 == null) {
        break missingId;
      }

      id = R.id.btnNumber1;
      TextView btnNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber1 == null) {
        break missingId;
      }

      id = R.id.btnNumber2;
      TextView btnNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber2 == null) {
        break missingId;
      }

      id = R.id.btnNumber3;
      TextView btnNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber3 == null) {
        break missingId;
      }

      id = R.id.btnNumber4;
      TextView btnNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber4 == null) {
        break missingId;
      }

      id = R.id.btnNumber5;
      TextView btnNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber5 == null) {
        break missingId;
      }

      id = R.id.btnNumber6;
      TextView btnNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber6 == null) {
        break missingId;
      }

      id = R.id.btnNumber7;
      TextView btnNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber7 == null) {
        break missingId;
      }

      id = R.id.btnNumber8;
      TextView btnNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber8 == null) {
        break missingId;
      }

      id = R.id.btnNumber9;
      TextView btnNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (btnNumber9 == null) {
        break missingId;
      }

      id = R.id.card_editText;
      EditText cardEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardEditText == null) {
        break missingId;
      }

      id = R.id.cardSend;
      TextView cardSend = ViewBindings.findChildViewById(rootView, id);
      if (cardSend == null) {
        break missingId;
      }

      id = R.id.code;
      ImageView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_code;
      LinearLayout ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ll_editText;
      FrameLayout llEditText = ViewBindings.findChildViewById(rootView, id);
      if (llEditText == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so none of the constructor's arguments
      // is null.
      return new DialogCardBinding((RelativeLayout) rootView, btnNumber0, btnNumber1, btnNumber2,
          btnNumber3, btnNumber4, btnNumber5, btnNumber6, btnNumber7, btnNumber8, btnNumber9,
          cardEditText, cardSend, code, delete, ivCode, llEditText, llKeyboard);
    }
    // Example: if btnNumber0 through btnNumber9 were found but card_editText was not, id holds
    // R.id.card_editText, and the message ends with its resource name in the
    // package:id/card_editText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
