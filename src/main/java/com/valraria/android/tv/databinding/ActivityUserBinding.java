/*
 * Ties the views of the activity_user layout to typed final fields so callers reach each one
 * without looking it up again. A caller either uses inflate, which builds the layout and passes
 * its root to bind, or calls bind directly on a view tree inflated elsewhere. bind finds every
 * required child by resource id in a fixed order and creates the binding only when all are
 * present. Otherwise it throws, naming the first id it could not find. A binding holds only
 * references to views inside that one tree and keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valraria.android.tv.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * The constructor is private, so instances come only from bind, and every field is final and set
 * exactly once there.
 */
public final class ActivityUserBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout, so a layout whose root has another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here down refers directly to the descendant with the matching id; bind
   * never stores null in any of them, which is what the NonNull annotations promise.
   */
  @NonNull
  public final TextView about;

  @NonNull
  public final FrameLayout ad1;

  @NonNull
  public final FrameLayout ad2;

  @NonNull
  public final FrameLayout ad3;

  @NonNull
  public final RelativeLayout api;

  @NonNull
  public final TextView as;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarFrameVip1;

  @NonNull
  public final ImageView avatarFrameVip2;

  @NonNull
  public final ImageView avatarFrameVip3;

  @NonNull
  public final TextView bs;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnRefreshAvatar;

  @NonNull
  public final RelativeLayout cardExchange;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cs;

  @NonNull
  public final TextView ds;

  @NonNull
  public final TextView es;

  @NonNull
  public final FrameLayout flCode;

  @NonNull
  public final RelativeLayout history;

  /**
   * Unlike its neighbours this field's type comes from the com.sunfusheng marqueeview library, so
   * the layout must declare that exact class for the id info or bind fails when assigning it.
   */
  @NonNull
  public final MarqueeView info;

  @NonNull
  public final RelativeLayout jichushezhi;

  @NonNull
  public final RelativeLayout keep;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llUserAd;

  @NonNull
  public final RelativeLayout mall;

  @NonNull
  public final TextView mallName;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView score;

  @NonNull
  public final RelativeLayout setting;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvKeep;

  @NonNull
  public final RelativeLayout user;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView vipEndTime;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final TextView vipTime;

  @NonNull
  public final LinearLayout word;

  @NonNull
  public final LinearLayout xinxi;

  @NonNull
  public final TextView yonhuming;

  @NonNull
  public final LinearLayout zhanghu;

  /**
   * Only bind calls this, after checking every argument for null. Many neighbouring parameters
   * share a type (TextView, RelativeLayout, ImageView), so swapping two of them here or in the
   * call in bind would still compile but silently attach the wrong view to a field.
   */
  private ActivityUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView about,
      @NonNull FrameLayout ad1, @NonNull FrameLayout ad2, @NonNull FrameLayout ad3,
      @NonNull RelativeLayout api, @NonNull TextView as, @NonNull ImageView avatar,
      @NonNull ImageView avatarFrameVip1, @NonNull ImageView avatarFrameVip2,
      @NonNull ImageView avatarFrameVip3, @NonNull TextView bs, @NonNull TextView btnLogin,
      @NonNull TextView btnLogout, @NonNull TextView btnRefreshAvatar,
      @NonNull RelativeLayout cardExchange, @NonNull TextView cardName, @NonNull TextView cs,
      @NonNull TextView ds, @NonNull TextView es, @NonNull FrameLayout flCode,
      @NonNull RelativeLayout history, @NonNull MarqueeView info, @NonNull RelativeLayout jichushezhi,
      @NonNull RelativeLayout keep, @NonNull LinearLayout llInfo, @NonNull LinearLayout llUserAd,
      @NonNull RelativeLayout mall, @NonNull TextView mallName, @NonNull TextView money,
      @NonNull TextView name, @NonNull ImageView qrCode, @NonNull TextView score,
      @NonNull RelativeLayout setting, @NonNull TextView text, @NonNull TextView tvHistory,
      @NonNull TextView tvKeep, @NonNull RelativeLayout user, @NonNull TextView version,
      @NonNull TextView vipEndTime, @NonNull ImageView vipImage, @NonNull TextView vipTime,
      @NonNull LinearLayout word, @NonNull LinearLayout xinxi, @NonNull TextView yonhuming,
      @NonNull LinearLayout zhanghu) {
    this.rootView = rootView;
    this.about = about;
    this.ad1 = ad1;
    this.ad2 = ad2;
    this.ad3 = ad3;
    this.api = api;
    this.as = as;
    this.avatar = avatar;
    this.avatarFrameVip1 = avatarFrameVip1;
    this.avatarFrameVip2 = avatarFrameVip2;
    this.avatarFrameVip3 = avatarFrameVip3;
    this.bs = bs;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnRefreshAvatar = btnRefreshAvatar;
    this.cardExchange = cardExchange;
    this.cardName = cardName;
    this.cs = cs;
    this.ds = ds;
    this.es = es;
    this.flCode = flCode;
    this.history = history;
    this.info = info;
    this.jichushezhi = jichushezhi;
    this.keep = keep;
    this.llInfo = llInfo;
    this.llUserAd = llUserAd;
    this.mall = mall;
    this.mallName = mallName;
    this.money = money;
    this.name = name;
    this.qrCode = qrCode;
    this.score = score;
    this.setting = setting;
    this.text = text;
    this.tvHistory = tvHistory;
    this.tvKeep = tvKeep;
    this.user = user;
    this.version = version;
    this.vipEndTime = vipEndTime;
    this.vipImage = vipImage;
    this.vipTime = vipTime;
    this.word = word;
    this.xinxi = xinxi;
    this.yonhuming = yonhuming;
    this.zhanghu = zhanghu;
  }

  /**
   * Returns the same tree that bind received; every public field is a view somewhere beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any parent and
   * nothing is attached; the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater would
    // return the parent instead of the layout's own root, and bind would then search and cast the
    // wrong view. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root pointing at the layout's RelativeLayout while
      // still placing it inside parent.
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated activity_user tree; ViewBindings.findChildViewById
   * searches its child views, not rootView itself. Each result goes into a typed local, so a view
   * with the right id but an unrelated class throws ClassCastException instead of counting as
   * missing. The lookups run in the same order as the constructor's parameters.
   */
  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block works as an early exit: every failed check breaks to the code after the
    // block, skipping the return. For example, if about and ad1 are found but ad2 is not, id holds
    // R.id.ad2, the remaining views are never searched, and the exception names ad2.
    missingId: {
      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.ad1;
      FrameLayout ad1 = ViewBindings.findChildViewById(rootView, id);
      if (ad1 == null) {
        break missingId;
      }

      id = R.id.ad2;
      FrameLayout ad2 = ViewBindings.findChildViewById(rootView, id);
      if (ad2 == null) {
        break missingId;
      }

      id = R.id.ad3;
      FrameLayout ad3 = ViewBindings.findChildViewById(rootView, id);
      if (ad3 == null) {
        break missingId;
      }

      id = R.id.api;
      RelativeLayout api = ViewBindings.findChildViewById(rootView, id);
      if (api == null) {
        break missingId;
      }

      id = R.id.as;
      TextView as = ViewBindings.findChildViewById(rootView, id);
      if (as == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_frame_vip1;
      ImageView avatarFrameVip1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameVip1 == null) {
        break missingId;
      }

      id = R.id.avatar_frame_vip2;
      ImageView avatarFrameVip2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameVip2 == null) {
        break missingId;
      }

      id = R.id.avatar_frame_vip3;
      ImageView avatarFrameVip3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameVip3 == null) {
        break missingId;
      }

      id = R.id.bs;
      TextView bs = ViewBindings.findChildViewById(rootView, id);
      if (bs == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_refresh_avatar;
      TextView btnRefreshAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAvatar == null) {
        break missingId;
      }

      id = R.id.card_exchange;
      RelativeLayout cardExchange = ViewBindings.findChildViewById(rootView, id);
      if (cardExchange == null) {
        break missingId;
      }

      id = R.id.cardName;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.cs;
      TextView cs = ViewBindings.findChildViewById(rootView, id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.ds;
      TextView ds = ViewBindings.findChildViewById(rootView, id);
      if (ds == null) {
        break missingId;
      }

      id = R.id.es;
      TextView es = ViewBindings.findChildViewById(rootView, id);
      if (es == null) {
        break missingId;
      }

      id = R.id.flCode;
      FrameLayout flCode = ViewBindings.findChildViewById(rootView, id);
      if (flCode == null) {
        break missingId;
      }

      id = R.id.history;
      RelativeLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.info;
      MarqueeView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.jichushezhi;
      RelativeLayout jichushezhi = ViewBindings.findChildViewById(rootView, id);
      if (jichushezhi == null) {
        break missingId;
      }

      id = R.id.keep;
      RelativeLayout keep = ViewBindings.findChildViewById(rootView, id);
      if (keep == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_user_ad;
      LinearLayout llUserAd = ViewBindings.findChildViewById(rootView, id);
      if (llUserAd == null) {
        break missingId;
      }

      id = R.id.mall;
      RelativeLayout mall = ViewBindings.findChildViewById(rootView, id);
      if (mall == null) {
        break missingId;
      }

      id = R.id.mallName;
      TextView mallName = ViewBindings.findChildViewById(rootView, id);
      if (mallName == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.setting;
      RelativeLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_keep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.user;
      RelativeLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.vip_end_time;
      TextView vipEndTime = ViewBindings.findChildViewById(rootView, id);
      if (vipEndTime == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.vipTime;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      id = R.id.word;
      LinearLayout word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.xinxi;
      LinearLayout xinxi = ViewBindings.findChildViewById(rootView, id);
      if (xinxi == null) {
        break missingId;
      }

      id = R.id.yonhuming;
      TextView yonhuming = ViewBindings.findChildViewById(rootView, id);
      if (yonhuming == null) {
        break missingId;
      }

      id = R.id.zhanghu;
      LinearLayout zhanghu = ViewBindings.findChildViewById(rootView, id);
      if (zhanghu == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast of rootView to RelativeLayout happens
      // last, so a missing child is reported before a wrong root class would be.
      return new ActivityUserBinding((RelativeLayout) rootView, about, ad1, ad2, ad3, api, as,
          avatar, avatarFrameVip1, avatarFrameVip2, avatarFrameVip3, bs, btnLogin, btnLogout,
          btnRefreshAvatar, cardExchange, cardName, cs, ds, es, flCode, history, info, jichushezhi,
          keep, llInfo, llUserAd, mall, mallName, money, name, qrCode, score, setting, text,
          tvHistory, tvKeep, user, version, vipEndTime, vipImage, vipTime, word, xinxi, yonhuming,
          zhanghu);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than a number; it throws Resources.NotFoundException if the id is not
    // known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers see a single exception type
    // no matter which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
