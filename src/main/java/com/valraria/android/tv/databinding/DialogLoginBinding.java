package com.valraria.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;

/**
 * Binds R.layout.dialog_login with a LinearLayout root. The four buttons are plain TextViews, and
 * the three input fields are EditTexts that the dialog fills from its own on-screen keyboard.
 * Several fields use a camelCase name for a snake_case id, e.g. userText for R.id.user_text.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackToLogin;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegisterAction;

  @NonNull
  public final LinearLayout captchaLayout;

  @NonNull
  public final ImageView code;

  @NonNull
  public final EditText etCaptchaCode;

  @NonNull
  public final ImageView imgCaptcha;

  @NonNull
  public final LinearLayout keyboardContainer;

  @NonNull
  public final RecyclerView loginKeyboard;

  @NonNull
  public final TextView newUserButton;

  @NonNull
  public final EditText passwdText;

  @NonNull
  public final LinearLayout qrcodeContainer;

  @NonNull
  public final TextView tvCaptchaHint;

  @NonNull
  public final TextView tvKeyboardTitle;

  @NonNull
  public final EditText userText;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackToLogin,
      @NonNull TextView btnLogin, @NonNull TextView btnRegisterAction,
      @NonNull LinearLayout captchaLayout, @NonNull ImageView code,
      @NonNull EditText etCaptchaCode, @NonNull ImageView imgCaptcha,
      @NonNull LinearLayout keyboardContainer, @NonNull RecyclerView loginKeyboard,
      @NonNull TextView newUserButton, @NonNull EditText passwdText,
      @NonNull LinearLayout qrcodeContainer, @NonNull TextView tvCaptchaHint,
      @NonNull TextView tvKeyboardTitle, @NonNull EditText userText) {
    this.rootView = rootView;
    this.btnBackToLogin = btnBackToLogin;
    this.btnLogin = btnLogin;
    this.btnRegisterAction = btnRegisterAction;
    this.captchaLayout = captchaLayout;
    this.code = code;
    this.etCaptchaCode = etCaptchaCode;
    this.imgCaptcha = imgCaptcha;
    this.keyboardContainer = keyboardContainer;
    this.loginKeyboard = loginKeyboard;
    this.newUserButton = newUserButton;
    this.passwdText = passwdText;
    this.qrcodeContainer = qrcodeContainer;
    this.tvCaptchaHint = tvCaptchaHint;
    this.tvKeyboardTitle = tvKeyboardTitle;
    this.userText = userText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnBackToLogin;
      TextView btnBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegisterAction;
      TextView btnRegisterAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterAction == null) {
        break missingId;
      }

      id = R.id.captcha_layout;
      LinearLayout captchaLayout = ViewBindings.findChildViewById(rootView, id);
      if (captchaLayout == null) {
        break missingId;
      }

      id = R.id.code;
      ImageView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.et_captcha_code;
      EditText etCaptchaCode = ViewBindings.findChildViewById(rootView, id);
      if (etCaptchaCode == null) {
        break missingId;
      }

      id = R.id.img_captcha;
      ImageView imgCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptcha == null) {
        break missingId;
      }

      id = R.id.keyboard_container;
      LinearLayout keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }

      id = R.id.login_keyboard;
      RecyclerView loginKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (loginKeyboard == null) {
        break missingId;
      }

      id = R.id.newUserButton;
      TextView newUserButton = ViewBindings.findChildViewById(rootView, id);
      if (newUserButton == null) {
        break missingId;
      }

      id = R.id.passwd_text;
      EditText passwdText = ViewBindings.findChildViewById(rootView, id);
      if (passwdText == null) {
        break missingId;
      }

      id = R.id.qrcode_container;
      LinearLayout qrcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeContainer == null) {
        break missingId;
      }

      id = R.id.tvCaptchaHint;
      TextView tvCaptchaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptchaHint == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_title;
      TextView tvKeyboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardTitle == null) {
        break missingId;
      }

      id = R.id.user_text;
      EditText userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogLoginBinding((LinearLayout) rootView, btnBackToLogin, btnLogin,
          btnRegisterAction, captchaLayout, code, etCaptchaCode, imgCaptcha, keyboardContainer,
          loginKeyboard, newUserButton, passwdText, qrcodeContainer, tvCaptchaHint,
          tvKeyboardTitle, userText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
