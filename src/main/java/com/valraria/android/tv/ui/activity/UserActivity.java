/*
 * Runs the account page of the TV app. It shows the stored user's nickname, balance, membership
 * state and avatar frame, fills three ad slots and a download QR code from server endpoints, and
 * sends button presses to login, logout, purchase, card exchange, settings and web pages. The view
 * binding built in getBinding holds every view, and initEvent and initView attach the listeners
 * and start the loads. The network and QR-encoding methods block, and they return their results
 * through runnables passed to App.post. Server refreshes (index, login, logout) end in initData,
 * which reads the stored user again and redraws the account area.
 */
package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.valraria.android.tv.App;
import com.valraria.android.tv.R;
import com.valraria.android.tv.Updater;
import com.valraria.android.tv.databinding.ActivityUserBinding;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.lvdou.AdmUtils;
import com.valraria.android.tv.lvdou.HawkAdm;
import com.valraria.android.tv.lvdou.HawkCustom;
import com.valraria.android.tv.lvdou.HawkUser;
import com.valraria.android.tv.lvdou.Utils;
import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.lvdou.bean.AdmUser;
import com.valraria.android.tv.lvdou.impl.MallCallback;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.dialog.CardDialog;
import com.valraria.android.tv.ui.dialog.DescDialog;
import com.valraria.android.tv.ui.dialog.InfoDialog;
import com.valraria.android.tv.ui.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ToastUtil;
import unnamed.StartupTask;
import unnamed.DaoBase;
import unnamed.ParseRequest;
import unnamed.AvatarLoader;
import unnamed.DispatchRunnable;
import unnamed.EventMessage;
import unnamed.StatisticsHelper;
import unnamed.LongClickDispatcher;
import unnamed.UserActivityClickListener;
import unnamed.UserActivityClickListener2;
import unnamed.UserActivityRunnable;
import unnamed.CustomUrlTask;
import unnamed.UserActivityTask;
import unnamed.BackgroundTask;

/**
 * Implements MallCallback so that payEvent can learn about a finished purchase and reload the
 * account from the server.
 */
public class UserActivity extends BaseActivity implements MallCallback {

    /**
     * Assigned in getBinding, which returns the same object. Every other method reads views
     * through it, so none of them may run before the layout is inflated.
     */
    private ActivityUserBinding mBinding;
    /**
     * The current user as last read by initData from HawkUser. It stays null until initData runs
     * with a stored user, and getMall and mall read it for the balance and the membership end
     * time.
     */
    private AdmUser.DataBean.UserinfoBean userInfo;
    /**
     * The private SharedPreferences file and key that hold the avatar URL picked from
     * randomAvatarUrls, so the same avatar comes back across launches until a refresh picks a new
     * one.
     */
    private static final String PREFS_NAME = "UserActivityPrefs";
    private static final String KEY_AVATAR_URL = "avatar_url";
    /**
     * Seventy-eight avatar URLs numbered 1 to 78, each resolved by Utils.getApi when the activity
     * object is constructed. getRandomAvatarUrl draws an index uniformly over the length of this
     * array, so adding or removing entries needs no other change.
     */
    private String[] randomAvatarUrls = {
        Utils.getApi("/uploads/tvbox/touxiang/1.jpg"),
        Utils.getApi("/uploads/tvbox/touxiang/2.jpg"),
        Utils.getApi("/uploads/tvbox/touxiang/3.jpg"),
        Utils.getApi("/uploads/tvbox/touxiang/4.jpg"),
        Utils.getApi("/uploads/tvbox/touxiang/5.jpg"),
        Utils.getApi("/uploads/tvbox/touxiang/6.jpg"),
        Utils.getApi("/uploads/tvbox/touxiang/7.jpg"),
        Utils.getApi("/uploads/tvbox/touxiang/8.jpg"),
        Utils.getApi("/uploads/tvbox/touxiang/9.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/10.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/11.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/12.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/13.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/14.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/15.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/16.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/17.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/18.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/19.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/20.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/21.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/22.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/23.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/24.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/25.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/26.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/27.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/28.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/29.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/30.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/31.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/32.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/33.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/34.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/35.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/36.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/37.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/38.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/39.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/40.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/41.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/42.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/43.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/44.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/45.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/46.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/47.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/48.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/49.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/50.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/51.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/52.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/53.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/54.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/55.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/56.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/57.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/58.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/59.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/60.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/61.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/62.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/63.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/64.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/65.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/66.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/67.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/68.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/69.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/70.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/71.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/72.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/73.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/74.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/75.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/76.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/77.jpg"),
            Utils.getApi("/uploads/tvbox/touxiang/78.jpg")
    };
    /**
     * Set by the refresh button and read by loadAvatar. When it is true, loadAvatar ignores the
     * saved URL and picks a new one, then clears the flag once it has stored the new one.
     */
    private boolean isAvatarRefreshed = false;
    /**
     * Wall-clock time in milliseconds of the last avatar refresh that was accepted. It starts at
     * 0, so the first click always passes the one-second guard.
     */
    private long lastClickTime = 0;
    /**
     * Three avatar frames. initData shows at most one of them at a time: the first for free or
     * expired users, the second for an active membership, the third for a permanent member.
     */
    private ImageView avatarFrameVip1;
    private ImageView avatarFrameVip2;
    private ImageView avatarFrameVip3;

    /**
     * Starts the page from any activity with a plain explicit intent, which carries no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        // Inflates the layout and keeps the binding in mBinding within the same expression, so the
        // base class receives the very binding that the rest of the class uses.
        return mBinding = ActivityUserBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEvent() {
        // Each listener receives this activity and a distinct integer selector. The selector alone
        // decides the action, so two views given the same number behave the same. The user view
        // gets a long-click dispatcher instead of a click listener.
        mBinding.mall.setOnClickListener(new UserActivityClickListener(this, 1));
        mBinding.user.setOnLongClickListener(new LongClickDispatcher(this, 9));
        mBinding.keep.setOnClickListener(new UserActivityClickListener(this, 7));
        mBinding.history.setOnClickListener(new UserActivityClickListener(this, 8));
        mBinding.setting.setOnClickListener(new UserActivityClickListener(this, 9));
        mBinding.as.setOnClickListener(new UserActivityClickListener(this, 10));
        mBinding.bs.setOnClickListener(new UserActivityClickListener(this, 11));
        mBinding.cs.setOnClickListener(new UserActivityClickListener(this, 12));
        mBinding.about.setOnClickListener(new UserActivityClickListener(this, 13));
        mBinding.version.setOnClickListener(new UserActivityClickListener(this, 14));
        mBinding.es.setOnClickListener(new UserActivityClickListener(this, 2));
        mBinding.ds.setOnClickListener(new UserActivityClickListener(this, 3));
        mBinding.api.setOnClickListener(new UserActivityClickListener(this, 4));
        mBinding.jichushezhi.setOnClickListener(new UserActivityClickListener(this, 5));
        mBinding.cardExchange.setOnClickListener(new UserActivityClickListener(this, 6));
    }

    @Override
    public void initView() {
        // The frame fields must be cached before initData runs below, because initData changes
        // their visibility and would otherwise dereference null fields.
        avatarFrameVip1 = mBinding.avatarFrameVip1;
        avatarFrameVip2 = mBinding.avatarFrameVip2;
        avatarFrameVip3 = mBinding.avatarFrameVip3;
        // The bundled ad drawables are placed first, so the slots show something while
        // loadAdImages fetches the server ad list in the background.
        ensureAdVisibility();
        loadAdImages();
        // A logged-in user is refreshed from the server first, and index calls initData when it
        // succeeds. If index fails, nothing is rendered and userInfo stays null. Without a login,
        // initData renders at once from whatever HawkUser holds.
        if (HawkUser.checkLogin()) {
            index();
        } else {
            initData();
        }
        setRollingInfo();
        mBinding.version.setText("更新版本： 3.9.5");
        // The word view is visible unless the custom config sets user_word to false. A missing key
        // defaults to visible.
        boolean word = HawkCustom.get().getConfig("user_word", true);
        mBinding.word.setVisibility(word ? View.VISIBLE : View.GONE);
        // Puts the initial remote-control focus on the api button. initData may move it to the
        // login button later when no user is stored.
        mBinding.api.requestFocus();
        mBinding.btnLogin.setOnClickListener(new UserActivityClickListener(this, 16));
        mBinding.btnLogout.setOnClickListener(new UserActivityClickListener(this, 17));
        mBinding.btnRefreshAvatar.setOnClickListener(new UserActivityClickListener(this, 0));
    }
    
    /**
     * 确保广告可见性
     */
    private void ensureAdVisibility() {
        // The whole method sits in a try block, so a missing or unexpected view only writes a log
        // line and never stops initView.
        try {
            View adLayout = findViewById(R.id.ll_user_ad);
            View ad1Layout = findViewById(R.id.ad1);
            View ad2Layout = findViewById(R.id.ad2);
            View ad3Layout = findViewById(R.id.ad3);
            
            if (adLayout != null) {
                adLayout.setVisibility(View.VISIBLE);
            } else {
                Log.e("UserActivity", "广告布局ll_user_ad未找到");
            }
            
            // The bundled images are placed only when all three ad containers are found. Each
            // container must also be a FrameLayout whose first child is an ImageView; otherwise
            // that slot is left alone.
            if (ad1Layout != null && ad2Layout != null && ad3Layout != null) {
                ImageView ad1Image = ad1Layout.findViewById(R.id.ad1);
                ImageView ad2Image = ad2Layout.findViewById(R.id.ad2);
                ImageView ad3Image = ad3Layout.findViewById(R.id.ad3);
                
                if (ad1Layout instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) ad1Layout;
                    if (frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) instanceof ImageView) {
                        ImageView ad1ImageView = (ImageView) frameLayout.getChildAt(0);
                        ad1ImageView.setImageResource(R.drawable.ad1);
                    }
                }
                
                if (ad2Layout instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) ad2Layout;
                    if (frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) instanceof ImageView) {
                        ImageView ad2ImageView = (ImageView) frameLayout.getChildAt(0);
                        ad2ImageView.setImageResource(R.drawable.ad2);
                    }
                }
                
                if (ad3Layout instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) ad3Layout;
                    if (frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) instanceof ImageView) {
                        ImageView ad3ImageView = (ImageView) frameLayout.getChildAt(0);
                        ad3ImageView.setImageResource(R.drawable.ad3);
                    }
                }
            } else {
                Log.e("UserActivity", "未找到一个或多个广告图片控件");
            }
        } catch (Exception e) {
            Log.e("UserActivity", "确保广告可见性时出错: " + e.getMessage());
        }
    }

    private void loadAdImages() {
        // Runs the ad loading in the background through App.execute, so the blocking requests
        // behind it stay off the UI thread.
        App.execute(new UserActivityRunnable(this, 2));
    }

    private void loadDefaultAds() {
        // Posted rather than called directly because it can be reached from background code such
        // as fetchAdList, and it then changes views.
        App.post(new UserActivityRunnable(this, 3));
    }

    private void loadDefaultQRCode() {
        // Falls back to the default QR image through App.post. The callers are the background
        // paths of fetchDownloadQrCode and buildQrCode, so posting keeps the view change on the
        // posted side.
        App.post(new UserActivityRunnable(this, 0));
    }

    private void onMallClick(View view) {
        getMall();
    }

    /**
     * Order matters: login is checked before userInfo is read, and the permanent-member check runs
     * before the progress dialog, so that no dialog opens for a request that never starts. Until
     * the account is rendered (its refresh pending or failed), userInfo is null and the page asks
     * for a login as it shows.
     */
    private void getMall() {
        if (!HawkUser.checkLogin() || userInfo == null) {
            ToastUtil.showToast("请先登录");
            login();
            return;
        }
        if (userInfo.getVipendtime() == 88888888) {
            ToastUtil.showToast("您已是永久会员");
            return;
        }
        // The progress dialog opens here. Both callbacks of requestMall then post StartupTask(3),
        // so the code that follows the request runs whether the request succeeds or fails.
        ToastUtil.showProgressDialog(getActivity());
        App.execute(new UserActivityRunnable(this, 4));
    }

    /**
     * Asks AdmUtils for the purchase packages. A null body and an error each end in a toast, and
     * only a non-null body reaches mall, which opens MallActivity.
     */
    private void requestMall() {
        AdmUtils admUtils = new AdmUtils();
        admUtils.getMall(new Callback() {
            @Override
            public void success(String json) {
                App.post(new StartupTask(3));
                if (json != null) {
                    mall(json);
                } else {
                    ToastUtil.showToast("获取套餐列表为空");
                }
            }

            @Override
            public void error(String msg) {
                App.post(new StartupTask(3));
                ToastUtil.showToast("获取套餐列表失败" + msg);
            }
        });
    }

    private void openKeep(View view) {
        KeepActivity.start(getActivity());
    }

    private void openHistory(View view) {
        HistoryActivity.start(getActivity());
    }

    private void openSettingNav(View view) {
        SettingNavActivity.start(getActivity());
    }

    private void openPrivilegeRule(View view) {
        // The privilege, about and mobile pages go through openCustomUrl, so the server can
        // replace the page. The tutorial and problem pages below always open the fixed path.
        openCustomUrl("privilege", "uploads/tvbox/web/payrule.html");
    }

    private void openPayTutorial(View view) {
        WebActivity.start(getActivity(), Utils.getApi("uploads/tvbox/web/paytutorial.html"));
    }

    private void openPayProblem(View view) {
        WebActivity.start(getActivity(), Utils.getApi("uploads/tvbox/web/payproblem.html"));
    }

    private void showAboutDesc(View view) {
        // Shows the about text from the custom config, or the given fallback text when the config
        // has no about entry.
        DescDialog.show(this, HawkCustom.get().getConfig("about", "获取失败"));
    }

    private void forceUpdate(View view) {
        // Starts the updater in forced mode from this activity. It is wired to the version row.
        Updater.get().force().release().start(this);
    }

    private void openAboutApp(View view) {
        openCustomUrl("aboutapp", "uploads/tvbox/web/guanyu.html");
    }

    private void openMobileApp(View view) {
        openCustomUrl("mobileapp", "uploads/tvbox/web/xiazai.html");
    }

    private void openSetting(View view) {
        SettingActivity.start(this);
    }

    private void openConfiguration(View view) {
        ConfigurationActivity.start(this);
    }

    private void showCardExchange(View view) {
        showCardExchangeDialog();
    }

    private void loginOnClick(View v) {
        // Marks the pressed button as selected before the dialog opens, so its selected state is
        // visible while the login flow runs.
        v.setSelected(true);
        login();
    }

    private void logoutOnClick(View v) {
        v.setSelected(true);
        // Passes null for the view; logout never reads its argument.
        logout(null);
    }

    private void clearGlideCache() {
        // Glide's clearDiskCache must not run on the main thread, so this helper is meant for a
        // background runnable. Any exception it throws is only logged.
        try {
            Glide.get(getActivity()).clearDiskCache();
        } catch (Exception e) {
            Log.e("UserActivity", "清除Glide缓存失败: " + e.getMessage());
        }
    }

    private void refreshAvatarOnClick(View v) {
        // The flag is set before the debounce check, so even a click that is ignored makes the
        // next loadAvatar choose a fresh avatar.
        isAvatarRefreshed = true;
        long currentTime = System.currentTimeMillis();
        // Debounce: with lastClickTime 5000 a click at 5600 gives 600 < 1000 and returns, while a
        // click at 6100 gives 1100 and goes on.
        if (currentTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = currentTime;
        // The memory cache is cleared on this thread. Runnable 1 goes to App.execute, so it runs
        // separately from this refresh.
        Glide.get(getActivity()).clearMemory();
        App.execute(new UserActivityRunnable(this, 1));
        // Picks, stores and loads a new random avatar straight away, with both caches skipped so
        // the image is fetched again. getRandomAvatarUrl reads a fixed array, so the else branch
        // is reached only if that array holds a null entry.
        String newAvatarUrl = getRandomAvatarUrl();
        if (newAvatarUrl != null) {
            SharedPreferences preferences = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            preferences.edit().putString(KEY_AVATAR_URL, newAvatarUrl).apply();
            Glide.with(getActivity()).load(newAvatarUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.ic_img_loading).into(mBinding.avatar);
            Toast.makeText(getActivity(), "头像已更新", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "更换头像失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void setRollingInfo() {
        // The ticker is filled only when the stored notice list has at least one entry. With no
        // notices it stays empty and llInfo gets no click listener.
        List<Adm.DataBean.NoticeListBean> infos = HawkAdm.getNoticeList();
        if (infos != null && infos.size() > 0) {
            List<String> mInfoList = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++) {
                mInfoList.add(infos.get(i).getTitle());
            }
            // The ticker receives the notice titles in list order. showInfoDialog later reads the
            // ticker's current position to open the matching notice.
            mBinding.info.startWithList(mInfoList);
            mBinding.info.startWithList(mInfoList);
            mBinding.llInfo.setOnClickListener(new UserActivityClickListener(UserActivity.this, 15));
        }
    }

    private void setUserInfo(boolean loginSuccess) {
        // With loginSuccess false the name is cleared and the three account fields become
        // INVISIBLE rather than GONE, so the layout keeps their space.
        mBinding.name.setText(loginSuccess ? ("账号：" + userInfo.getNickname()) : "");
        mBinding.score.setVisibility(loginSuccess ? View.VISIBLE : View.INVISIBLE);
        mBinding.money.setVisibility(loginSuccess ? View.VISIBLE : View.INVISIBLE);
        mBinding.vipEndTime.setVisibility(loginSuccess ? View.VISIBLE : View.INVISIBLE);
    }

    private void showQrBitmap(Bitmap qrBitmap) {
        // Shows a QR bitmap built by buildQrCode. It is reached through onBitmapReady and makes
        // the view visible in case a fallback path had not yet done so.
        mBinding.qrCode.setImageBitmap(qrBitmap);
        mBinding.qrCode.setVisibility(View.VISIBLE);
    }

    private String getDynamicUrl(String url) {
        // Appends the current time as a query parameter so each load has a new URL. For example, a
        // base of ad1.png at time 12345 becomes ad1.png?_=12345, which keeps Glide and HTTP caches
        // from serving an old ad image.
        return url + "?_=" + System.currentTimeMillis();
    }

    /**
     * Each of the three default-ad handlers opens the given link unchanged in WebActivity; the
     * slots differ only in which listener calls them.
     */
    private void openDefaultAdFirst(String adUrl, View view) {
        WebActivity.start(getActivity(), adUrl);
    }

    private void openDefaultAdSecond(String adUrl, View view) {
        WebActivity.start(getActivity(), adUrl);
    }

    private void openDefaultAdThird(String adUrl, View view) {
        WebActivity.start(getActivity(), adUrl);
    }

    private void initData() {
        // Reads the user again from HawkUser on every call, so it shows whatever login, logout,
        // index or auto-registration saved last.
        userInfo = HawkUser.userInfo();
        if (userInfo != null) {
            mBinding.money.setText(getString(R.string.user_money, userInfo.getMoney()));
            // The membership end time is compared in seconds, and the date text multiplies it by
            // 1000 to get milliseconds. The value 88888888 is matched exactly before any time
            // comparison, so it selects the permanent branch even though it is smaller than the
            // current time.
            long vipEndTime = userInfo.getVipendtime();
            avatarFrameVip1.setVisibility(View.GONE);
            avatarFrameVip2.setVisibility(View.GONE);
            avatarFrameVip3.setVisibility(View.GONE);
            mBinding.vipEndTime.setVisibility(View.GONE);
            // Branches in order. With the current time at 1000 s, an end time of 2000 takes the
            // second branch and shows a date built from 2,000,000 ms, while an end time of 500
            // falls through to the free check and then to the expired text.
            if (vipEndTime == 88888888) {
                mBinding.vipEndTime.setTextColor(getResources().getColor(R.color.accent1));
                mBinding.vipEndTime.setText("尊贵的永久会员");
                mBinding.vipEndTime.setVisibility(View.VISIBLE);
                avatarFrameVip3.setVisibility(View.VISIBLE);
            } else if (vipEndTime > System.currentTimeMillis() / 1000) {
                mBinding.vipEndTime.setText(getString(R.string.user_vip_time, Utils.stampToDate(vipEndTime * 1000)));
                mBinding.vipEndTime.setTextColor(getResources().getColor(R.color.accent));
                mBinding.vipEndTime.setVisibility(View.VISIBLE);
                avatarFrameVip2.setVisibility(View.VISIBLE);
            } else if (HawkUser.checkFree(1)) {
                mBinding.vipEndTime.setText("全部免费看嗨翻天");
                mBinding.vipEndTime.setTextColor(getResources().getColor(R.color.white));
                mBinding.vipEndTime.setVisibility(View.VISIBLE);
                avatarFrameVip1.setVisibility(View.VISIBLE);
            } else {
                mBinding.vipEndTime.setText("会员已到期，开通会员嗨翻天");
                mBinding.vipEndTime.setTextColor(getResources().getColor(R.color.white));
                mBinding.vipEndTime.setVisibility(View.VISIBLE);
                avatarFrameVip1.setVisibility(View.VISIBLE);
            }
            String name = userInfo.getNickname();
            // The server avatar goes through Utils.getAdminUrl. An empty result falls back to a
            // placeholder drawn from the first character of the nickname, or to the error image
            // when the nickname is empty.
            String url = Utils.getAdminUrl(userInfo.getAvatar());
            ImageView imageView = mBinding.avatar;
            if (!TextUtils.isEmpty(url)) {
                // The Glide signature joins the URL and DaoBase.currentTimestamp, so the same URL
                // gets a new cache key each time and the image is reloaded rather than reused.
                Object loadedBitmap = AvatarLoader.loadBitmap(url);
                if (loadedBitmap != null) {
                    Glide.with(App.get()).load(loadedBitmap).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.ic_img_loading).skipMemoryCache(true).dontAnimate().signature(new ObjectKey(url + "_" + DaoBase.currentTimestamp())).into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.ic_img_error);
                }
            } else if (name.length() > 0) {
                imageView.setImageDrawable(AvatarLoader.createPlaceholder(name.substring(0, 1), false));
            } else {
                imageView.setImageResource(R.drawable.ic_img_error);
            }
            // loadAvatar runs after the server-avatar request above and loads its saved random URL
            // into the same ImageView. Glide replaces the earlier request for that view, so the
            // random avatar is the one that stays.
            mBinding.btnRefreshAvatar.setVisibility(View.VISIBLE);
            loadAvatar();
            setUserInfo(true);
            loadQRCode();
            loadAdImages();
            mBinding.avatar.setVisibility(View.VISIBLE);
            mBinding.btnLogin.setVisibility(View.GONE);
            mBinding.btnLogout.setVisibility(View.VISIBLE);
            mBinding.flCode.setVisibility(View.GONE);
            // Purchase and card exchange are hidden only when HawkUser.checkFree(1) is true.
            // Otherwise both stay visible, even for a permanent member, and getMall and
            // showCardExchangeDialog turn those users away.
            if (HawkUser.checkFree(1)) {
                mBinding.mall.setVisibility(View.GONE);
                mBinding.cardExchange.setVisibility(View.GONE);
            } else {
                mBinding.mall.setVisibility(View.VISIBLE);
                mBinding.cardExchange.setVisibility(View.VISIBLE);
            }
        } else {
            // Logged-out state: the account fields and frames are hidden, the login button is
            // shown and takes focus, and the QR container flCode is shown.
            setUserInfo(false);
            loadAdImages();
            // The login button is focused before it is made VISIBLE in the lines below.
            mBinding.btnLogin.requestFocus();
            mBinding.avatar.setVisibility(View.GONE);
            mBinding.btnLogin.setVisibility(View.VISIBLE);
            mBinding.btnLogout.setVisibility(View.GONE);
            avatarFrameVip1.setVisibility(View.GONE);
            avatarFrameVip2.setVisibility(View.GONE);
            avatarFrameVip3.setVisibility(View.GONE);
            loadQRCode();
            mBinding.flCode.setVisibility(View.VISIBLE);
            mBinding.btnRefreshAvatar.setVisibility(View.GONE);
        }
    }

    private void loadAvatar() {
        // Any failure here, such as a preferences or Glide error, ends in the loading drawable and
        // a log line, and is never thrown to initData.
        try {
            SharedPreferences preferences = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String savedUrl = preferences.getString(KEY_AVATAR_URL, null);
            // A new avatar is chosen on first use, when nothing is saved yet, or after the refresh
            // button has set isAvatarRefreshed. Otherwise the stored URL is reused.
            if (savedUrl == null || isAvatarRefreshed) {
                String newAvatarUrl = getRandomAvatarUrl();
                if (newAvatarUrl != null) {
                    preferences.edit().putString(KEY_AVATAR_URL, newAvatarUrl).apply();
                    savedUrl = newAvatarUrl;
                    isAvatarRefreshed = false;
                }
            }
            // Both caches are skipped, so the avatar is fetched from the network every time the
            // page renders. A failed fetch shows the loading drawable.
            if (savedUrl != null) {
                Glide.with(this).load(savedUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.ic_img_loading).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mBinding.avatar);
            } else {
                mBinding.avatar.setImageResource(R.drawable.ic_img_loading);
            }
        } catch (Exception e) {
            Log.e("UserActivity", "加载头像失败: " + e.getMessage());
            mBinding.avatar.setImageResource(R.drawable.ic_img_loading);
        }
    }

    private String getRandomAvatarUrl() {
        // Math.random is in [0, 1), so the index runs from 0 to length minus one. With 78 entries,
        // 0.5 gives index 39, which is 40.jpg.
        int randomIndex = (int) (Math.random() * randomAvatarUrls.length);
        return randomAvatarUrls[randomIndex];
    }

    private void login() {
        // A successful login redraws the page through initData before the optional login tracking.
        // The tracking runs only when the success message is non-empty, and a failure there is
        // only logged.
        LoginDialog loginDialog = LoginDialog.create(this, new Callback() {
            @Override
            public void success(String message) {
                ToastUtil.showToast("登录成功");
                initData();
                mBinding.avatar.setVisibility(View.VISIBLE);
                if (message != null && !message.isEmpty()) {
                    try {
                        AdmUser.DataBean.UserinfoBean userInfo = HawkUser.userInfo();
                        if (userInfo != null) {
                            String userId = String.valueOf(userInfo.getId());
                            StatisticsHelper.trackUserLogin(getActivity(), userId);
                        }
                    } catch (Exception e) {
                        Log.e("UserActivity", "统计用户登录失败: " + e.getMessage());
                    }
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showToast(msg);
            }
        });
        // When LoginDialog.create returns null, the code registers the device automatically
        // instead. The toasts name this path after the MAC address.
        if (loginDialog != null) {
            loginDialog.action(1, true).show();
        } else {
            AdmUtils admUtils = new AdmUtils();
            admUtils.autoRegister(new Callback() {
                @Override
                public void success(String response) {
                    AdmUser admUser = AdmUser.objectFromData(response);
                    // The registration response is stored only when it parses, has code 1 and
                    // carries data. Anything else leaves storage unchanged and shows the failure
                    // toast.
                    if (admUser != null && admUser.getCode() == 1 && admUser.getData() != null) {
                        HawkUser.saveUser(admUser);
                        ToastUtil.showToast("MAC自动注册成功");
                        initData();
                        mBinding.avatar.setVisibility(View.VISIBLE);
                        try {
                            String userId = String.valueOf(admUser.getData().getUserinfo().getId());
                            StatisticsHelper.trackUserRegister(getActivity(), userId, "auto_mac");
                        } catch (Exception e) {
                            Log.e("UserActivity", "统计用户注册失败: " + e.getMessage());
                        }
                    } else {
                        ToastUtil.showToast("MAC自动注册失败");
                    }
                }

                @Override
                public void error(String msg) {
                    ToastUtil.showToast("MAC自动注册错误: " + msg);
                }
            }, true);
        }
    }

    /**
     * Always returns true, which suits use as a long-click result through logoutFromView. Without
     * a login, a press on logout opens the login flow instead.
     */
    private boolean logout(View view) {
        if (!HawkUser.checkLogin()) {
            login();
        } else {
            AdmUtils admUtils = new AdmUtils();
            admUtils.logout(new Callback() {
                @Override
                public void success(String response) {
                    // The stored user is cleared before the message is parsed, so a response that
                    // is not JSON still logs the user out and only falls back to the default toast
                    // text.
                    HawkUser.saveUser(null);
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(response);
                        String msg = json.optString("msg", "退出成功");
                        ToastUtil.showToast(msg);
                    } catch (Exception e) {
                        ToastUtil.showToast("退出成功");
                    }
                    // initData then renders from the cleared store, and the avatar is hidden again
                    // afterwards.
                    initData();
                    mBinding.avatar.setVisibility(View.GONE);
                }

                @Override
                public void error(String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        }
        return true;
    }

    private void mall(String mall) {
        // Free users get a toast and never reach MallActivity, even after the packages were
        // fetched.
        if (HawkUser.checkFree(1)) {
            ToastUtil.showToast("全部免费看，无需开通会员！");
            return;
        }
        // MallActivity gets the current balance, the raw package JSON and a flag of 0. userInfo is
        // non-null here only because getMall checked it before the request started.
        int flag = 0;
        MallActivity.start(this, userInfo.getMoney(), mall, flag);
    }

    @Override
    public void payEvent(int flag) {
        // Only flag 2 reloads the account. Any other value is ignored.
        if (flag == 2) {
            index();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(EventMessage event) {
        // Adds only the main-thread Subscribe annotation, so EventBus delivers the event here on
        // the main thread. The handling itself is left to BaseActivity.
        super.onRefreshEvent(event);
    }

    private void onAdImageClickA(String adUrl, View view) {
        openAdImage(adUrl);
    }

    private void onAdImageClickB(String adUrl, View view) {
        openAdImage(adUrl);
    }

    private void onAdImageClickC(String adUrl, View view) {
        openAdImage(adUrl);
    }

    /**
     * A null or empty ad link does nothing, so a slot without a link can be clicked safely.
     */
    private void openAdImage(String adUrl) {
        if (adUrl != null && !adUrl.isEmpty()) {
            WebActivity.start(getActivity(), adUrl);
        }
    }

    private void loadDefaultQrImage() {
        try {
            // Uses full disk and memory caching, unlike the ad images. A failed load shows the
            // bundled QR drawable, and an exception while building the request sets that drawable
            // directly.
            String qrCodeUrl = Utils.getApi("uploads/tvbox/gw.png");
            Glide.with(getActivity()).load(qrCodeUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.ic_qrcode).into(mBinding.qrCode);
            mBinding.qrCode.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("UserActivity", "加载默认二维码失败: " + e.getMessage());
            try {
                mBinding.qrCode.setImageResource(R.drawable.ic_qrcode);
                mBinding.qrCode.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                Log.e("UserActivity", "设置默认二维码图标失败: " + ex.getMessage());
            }
        }
    }

    private void showDefaultAds() {
        // Fallback for the ad slots. The images come from fixed server paths with cache-busting
        // URLs, and the click targets are the matching fixed HTML pages, passed to
        // UserActivityClickListener2 with codes 3, 4 and 5.
        View adLayout = findViewById(R.id.ll_user_ad);
        if (adLayout != null) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            Log.e("UserActivity", "广告布局ll_user_ad未找到(默认广告)");
        }
        // The cache-busting parameter, together with skipMemoryCache and the NONE disk strategy,
        // fetches the default ad images fresh on every call.
        String defaultAdUrl1 = getDynamicUrl(Utils.getApi("uploads/tvbox/ad/ad1.png"));
        String defaultAdUrl2 = getDynamicUrl(Utils.getApi("uploads/tvbox/ad/ad2.png"));
        String defaultAdUrl3 = getDynamicUrl(Utils.getApi("uploads/tvbox/ad/ad3.png"));
        View ad1Layout = findViewById(R.id.ad1);
        View ad2Layout = findViewById(R.id.ad2);
        View ad3Layout = findViewById(R.id.ad3);
        // A slot is filled only when its view is a FrameLayout whose first child is an ImageView.
        // The image goes into that child, and the click listener goes on the container.
        if (ad1Layout != null && ad1Layout instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) ad1Layout;
            if (frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) instanceof ImageView) {
                ImageView ad1ImageView = (ImageView) frameLayout.getChildAt(0);
                Glide.with(getActivity()).load(defaultAdUrl1).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ad1ImageView);
                String defaultAdLink1 = Utils.getApi("uploads/tvbox/ad/ad1.html");
                ad1Layout.setOnClickListener(new UserActivityClickListener2(this, defaultAdLink1, 3));
            }
        } else {
            Log.e("UserActivity", "广告1 FrameLayout未找到(默认广告)");
        }
        if (ad2Layout != null && ad2Layout instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) ad2Layout;
            if (frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) instanceof ImageView) {
                ImageView ad2ImageView = (ImageView) frameLayout.getChildAt(0);
                Glide.with(getActivity()).load(defaultAdUrl2).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ad2ImageView);
                String defaultAdLink2 = Utils.getApi("uploads/tvbox/ad/ad2.html");
                ad2Layout.setOnClickListener(new UserActivityClickListener2(this, defaultAdLink2, 4));
            }
        } else {
            Log.e("UserActivity", "广告2 FrameLayout未找到(默认广告)");
        }
        if (ad3Layout != null && ad3Layout instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) ad3Layout;
            if (frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) instanceof ImageView) {
                ImageView ad3ImageView = (ImageView) frameLayout.getChildAt(0);
                Glide.with(getActivity()).load(defaultAdUrl3).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ad3ImageView);
                String defaultAdLink3 = Utils.getApi("uploads/tvbox/ad/ad3.html");
                ad3Layout.setOnClickListener(new UserActivityClickListener2(this, defaultAdLink3, 5));
            }
        } else {
            Log.e("UserActivity", "广告3 FrameLayout未找到(默认广告)");
        }
    }

    /**
     * Default local QR: black modules on a white background in the plain style.
     */
    private void generateQRCodeLocally(String downloadUrl) {
        generateQRCodeLocally(downloadUrl, "000000", "FFFFFF", "default");
    }
    
    private void generateQRCodeLocally(String downloadUrl, String qrcodeColor, String qrcodeBgcolor) {
        generateQRCodeLocally(downloadUrl, qrcodeColor, qrcodeBgcolor, "default");
    }
    
    /**
     * Does no encoding itself. It hands the colours, style and text to a BackgroundTask through
     * App.execute, so the 500 by 500 encoding in buildQrCode does not run on the calling thread.
     */
    private void generateQRCodeLocally(String downloadUrl, String qrcodeColor, String qrcodeBgcolor, String style) {
        App.execute(new BackgroundTask(this, qrcodeColor, qrcodeBgcolor, style, downloadUrl, 2));
    }
    
    /**
     * Shows the bundled QR drawable.
     */
    private void showDefaultQrCode() {
        mBinding.qrCode.setVisibility(View.VISIBLE);
        mBinding.qrCode.setImageResource(R.drawable.ic_qrcode);
    }
    
    private void loadQrCodeImage(String qrCodeUrl, String downloadUrl, String qrcodeColor, String qrcodeBgcolor, String qrcodeStyle) {
        try {
            // Loads the server-rendered QR image with a 15-second timeout. The QR parameters are
            // passed along only so that a failure can rebuild the same code locally.
            Glide.with(getActivity()).load(qrCodeUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).timeout(15000).error(R.drawable.ic_qrcode).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Log.e("UserActivity", "加载二维码图片失败: " + e.getMessage());
                    Log.e("UserActivity", "加载失败URL: " + qrCodeUrl);
                    if (e.getRootCauses() != null) {
                        for (Throwable cause : e.getRootCauses()) {
                            Log.e("UserActivity", "失败原因: " + cause.getMessage());
                        }
                    }
                    generateQRCodeLocally(downloadUrl, qrcodeColor, qrcodeBgcolor, qrcodeStyle);
                    // Returning true tells Glide the failure is handled, so the error drawable is
                    // not set. The QR built locally then takes the view.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the loaded drawable into the view as usual.
                    return false;
                }
            }).into(mBinding.qrCode);
        } catch (Exception e) {
            Log.e("UserActivity", "加载二维码图片失败: " + e.getMessage(), e);
            generateQRCodeLocally(downloadUrl, qrcodeColor, qrcodeBgcolor, qrcodeStyle);
        }
    }
    
    private void buildQrCode(String qrcodeColor, String qrcodeBgcolor, String qrcodeStyle, String downloadUrl) {
        try {
            // The colours default to opaque black and white. A value is replaced only when its hex
            // string parses. If the foreground parses but the background does not, the foreground
            // keeps its parsed value and the background stays white.
            int qrcodeColorInt = Color.BLACK;
            int qrcodeBgcolorInt = Color.WHITE;
            try {
                if (qrcodeColor != null && !qrcodeColor.isEmpty()) {
                    // Parses six-digit RGB hex and forces full alpha: FF0000 becomes 0xFFFF0000.
                    // An eight-digit value with an alpha byte would overflow Integer.parseInt and
                    // fall into the catch.
                    qrcodeColorInt = Integer.parseInt(qrcodeColor, 16) | 0xFF000000;
                }
                if (qrcodeBgcolor != null && !qrcodeBgcolor.isEmpty()) {
                    qrcodeBgcolorInt = Integer.parseInt(qrcodeBgcolor, 16) | 0xFF000000;
                }
            } catch (Exception e) {
                Log.e("UserActivity", "解析二维码颜色参数失败: " + e.getMessage());
            }
            String colorHex = String.format("#%06X", (0xFFFFFF & qrcodeColorInt));
            String bgColorHex = String.format("#%06X", (0xFFFFFF & qrcodeBgcolorInt));
            MultiFormatWriter writer = new MultiFormatWriter();
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Margin 4 adds a quiet zone of four modules around the code. Level H lets the code be
            // read with roughly 30 percent of it damaged, which leaves room for the random extra
            // pixels of the styled modes.
            hints.put(EncodeHintType.MARGIN, 4);
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // The matrix is scaled to 500 by 500 pixels, so the loops below work per pixel, not
            // per module, and the neighbour spreading widens module edges by at most one pixel.
            BitMatrix matrix = writer.encode(downloadUrl, BarcodeFormat.QR_CODE, 500, 500, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            // The colourful and rainbow styles share the same spreading step and differ only in
            // colouring: colourful colours by column, rainbow by row. Any other style, including
            // default and logo, draws the plain two-colour code.
            if ("colorful".equals(qrcodeStyle)) {
                    int[] colorfulPresets = {0xFF3498DB, 0xFF9B59B6, 0xFFE74C3C, 0xFFF1C40F, 0xFF2ECC71};
                    boolean[][] pattern = new boolean[width][height];
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            if (matrix.get(x, y)) {
                                pattern[x][y] = true;
                                // Each dark pixel marks itself and may spread to its eight
                                // neighbours: a diagonal neighbour when Math.random exceeds 0.4
                                // (chance 0.6) and a side neighbour when it exceeds 0.3 (chance
                                // 0.7). The bounds checks keep the indices inside the array at the
                                // edges.
                                if (x > 0 && y > 0 && Math.random() > 0.4) pattern[x-1][y-1] = true;
                                if (x > 0 && Math.random() > 0.3) pattern[x-1][y] = true;
                                if (x > 0 && y < height-1 && Math.random() > 0.4) pattern[x-1][y+1] = true;
                                if (y > 0 && Math.random() > 0.3) pattern[x][y-1] = true;
                                if (y < height-1 && Math.random() > 0.3) pattern[x][y+1] = true;
                                if (x < width-1 && y > 0 && Math.random() > 0.4) pattern[x+1][y-1] = true;
                                if (x < width-1 && Math.random() > 0.3) pattern[x+1][y] = true;
                                if (x < width-1 && y < height-1 && Math.random() > 0.4) pattern[x+1][y+1] = true;
                            }
                        }
                    }
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            if (pattern[x][y]) {
                                // Five vertical bands: with width 500, x from 0 to 99 gives
                                // 5*x/500 = 0, x = 100 gives 1, and x = 499 gives 4, so the index
                                // never reaches the length of the array.
                                int colorIndex = 5 * x / width;
                                pixels[y * width + x] = colorfulPresets[colorIndex];
                            } else {
                                pixels[y * width + x] = qrcodeBgcolorInt;
                            }
                        }
                    }
                } else if ("rainbow".equals(qrcodeStyle)) {
                    // Seven row colours. For example, with height 500 the band is 7*y/500, so row
                    // 499 gives 6, the last preset.
                    int[] rainbowPresets = {0xFFFF0000, 0xFFFF8000, 0xFFFFFF00, 0xFF00FF00, 0xFF0000FF, 0xFF4B0082, 0xFF9400D3};
                    boolean[][] pattern = new boolean[width][height];
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            if (matrix.get(x, y)) {
                                pattern[x][y] = true;
                                if (x > 0 && y > 0 && Math.random() > 0.4) pattern[x-1][y-1] = true;
                                if (x > 0 && Math.random() > 0.3) pattern[x-1][y] = true;
                                if (x > 0 && y < height-1 && Math.random() > 0.4) pattern[x-1][y+1] = true;
                                if (y > 0 && Math.random() > 0.3) pattern[x][y-1] = true;
                                if (y < height-1 && Math.random() > 0.3) pattern[x][y+1] = true;
                                if (x < width-1 && y > 0 && Math.random() > 0.4) pattern[x+1][y-1] = true;
                                if (x < width-1 && Math.random() > 0.3) pattern[x+1][y] = true;
                                if (x < width-1 && y < height-1 && Math.random() > 0.4) pattern[x+1][y+1] = true;
                            }
                        }
                    }
                    for (int y = 0; y < height; y++) {
                        int colorIndex = 7 * y / height;
                        int rowColor = rainbowPresets[colorIndex];
                        for (int x = 0; x < width; x++) {
                            pixels[y * width + x] = pattern[x][y] ? rowColor : qrcodeBgcolorInt;
                        }
                    }
                } else {
                    // Plain mode copies the matrix directly, one pixel per entry, with no
                    // randomness.
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            pixels[y * width + x] = matrix.get(x, y) ? qrcodeColorInt : qrcodeBgcolorInt;
                        }
                    }
                }
            // The pixel array is row-major, with index y*width + x, and it matches the ARGB_8888
            // stride of width passed to setPixels.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // The finished bitmap goes to App.post in a DispatchRunnable built with this activity,
            // the bitmap and the code 25. Any exception during encoding falls back to the default
            // QR image.
            App.post(new DispatchRunnable(this, bitmap, 25));
        } catch (Exception e) {
            Log.e("UserActivity", "本地生成二维码失败: " + e.getMessage());
            loadDefaultQRCode();
        }
    }
    
    /**
     * Makes a synchronous OkHttp call, so it must run off the main thread. Every failure path
     * (HTTP error, code other than 1, missing data, parse exception) ends in loadDefaultQRCode.
     */
    private void fetchDownloadQrCode() {
        try {
            String advApiUrl = Utils.getApi("api/advertisement/getByPosition?position=download_url");
            // Connect and read timeouts of 10 seconds each limit how long the calling background
            // thread can block.
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
            Request request = new Request.Builder().url(advApiUrl).build();
            Response response = client.newCall(request).execute();
            // On success, body().string() reads the body fully and closes it. The explicit close
            // is needed only in the else branch, where the body is never read.
            if (response.isSuccessful() && response.body() != null) {
                String responseStr = response.body().string();
                JSONObject json = new JSONObject(responseStr);
                if (json.getInt("code") == 1 && json.has("data")) {
                    JSONObject data = json.getJSONObject("data");
                    String downloadUrl = data.getString("url");
                    // A blank download URL is replaced by a fixed address, so the QR is always
                    // generated from a non-empty text.
                    if (downloadUrl == null || downloadUrl.trim().isEmpty()) {
                        downloadUrl = "https://www.baidu.com";
                    }
                    String qrcodeColor = "000000";
                    String qrcodeBgcolor = "FFFFFF";
                    String qrcodeLogo = "/uploads/tvbox/logo.png";
                    String qrcodeStyle = "default";
                    String dataStr = data.toString();
                    JSONObject extendJson = null;
                    // The extend field may come as a nested JSON object or as a JSON string. A
                    // string is parsed, while an empty string or the literal null is skipped. Each
                    // QR setting is overwritten only by a key that is present and not null.
                    if (data.has("extend") && !data.isNull("extend")) {
                        Object extendObj = data.get("extend");
                        if (extendObj instanceof JSONObject) {
                            extendJson = (JSONObject) extendObj;
                        } else if (extendObj instanceof String) {
                            String extendStr = (String) extendObj;
                            if (!extendStr.isEmpty() && !extendStr.equals("null")) {
                                try {
                                    extendJson = new JSONObject(extendStr);
                                } catch (Exception e) {
                                    Log.e("UserActivity", "解析extend字符串失败: " + e.getMessage());
                                }
                            }
                        }
                        if (extendJson != null) {
                            String extendJsonStr = extendJson.toString();
                            if (extendJson.has("qrcode_style") && !extendJson.isNull("qrcode_style")) {
                                qrcodeStyle = extendJson.getString("qrcode_style");
                            }
                            if (extendJson.has("qrcode_color") && !extendJson.isNull("qrcode_color")) {
                                qrcodeColor = extendJson.getString("qrcode_color");
                            }
                            if (extendJson.has("qrcode_bgcolor") && !extendJson.isNull("qrcode_bgcolor")) {
                                qrcodeBgcolor = extendJson.getString("qrcode_bgcolor");
                            }
                            if (extendJson.has("qrcode_logo") && !extendJson.isNull("qrcode_logo")) {
                                qrcodeLogo = extendJson.getString("qrcode_logo");
                            }
                        }
                    }
                    // Extra query parameters by style: colorful adds one of five gradient colour
                    // pairs at random, logo adds the URL-encoded logo path, and rainbow and
                    // default add nothing.
                    String stylesParam = "";
                    if ("colorful".equals(qrcodeStyle)) {
                        String[] colorPairs = {
                            "ff3366,8e44ad",
                            "3498db,2ecc71",
                            "f39c12,e74c3c",
                            "1abc9c,3498db",
                            "d35400,f1c40f"
                        };
                        String randomPair = colorPairs[new Random().nextInt(colorPairs.length)];
                        stylesParam = "&gradient=" + randomPair;
                    } else if ("logo".equals(qrcodeStyle)) {
                        // URLEncoder.encode with UTF-8 turns spaces into plus signs and reserved
                        // characters into percent escapes, for example "a b&c" becomes "a+b%26c".
                        String encodedLogo = java.net.URLEncoder.encode(qrcodeLogo, "UTF-8");
                        stylesParam = "&logo=" + encodedLogo;
                    } else if ("rainbow".equals(qrcodeStyle)) {
                    }
                    String finalStylesParam = stylesParam;
                    
                    // Only the text and the logo are URL-encoded. Style, colour and background
                    // colour are inserted as received, so they must already be safe for a query
                    // string.
                    String apiUrl = Utils.getApi("api/qrcode/generate?text=" + java.net.URLEncoder.encode(downloadUrl, "UTF-8") + "&style=" + qrcodeStyle + "&color=" + qrcodeColor + "&bgcolor=" + qrcodeBgcolor + finalStylesParam);
                    final String targetUrl = downloadUrl;
                    final String finalQrcodeColor = qrcodeColor;
                    final String finalQrcodeBgcolor = qrcodeBgcolor;
                    final String finalQrcodeStyle = qrcodeStyle;
                    // Hands the server QR URL and the fallback parameters to App.post in a
                    // ParseRequest, and loadQrCodeImage can receive the same set through its
                    // static bridge.
                    App.post(new ParseRequest(this, apiUrl, targetUrl, finalQrcodeColor, finalQrcodeBgcolor, finalQrcodeStyle));
                } else {
                    loadDefaultQRCode();
                }
            } else {
                response.close();
                loadDefaultQRCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("UserActivity", "获取下载地址异常: " + e.getMessage());
            loadDefaultQRCode();
        }
    }

    /**
     * The position name goes into the query of the getByPosition endpoint. The request and the
     * choice between the server URL and defaultPath are left to a CustomUrlTask run through
     * App.execute.
     */
    private void openCustomUrl(String type, String defaultPath) {
        String apiUrl = Utils.getApi("api/advertisement/getByPosition?position=" + type);
        App.execute(new CustomUrlTask(this, apiUrl, defaultPath, 1));
    }

    /**
     * A non-empty server URL goes through Utils.getAdminUrl. Otherwise the fixed default path goes
     * through Utils.getApi.
     */
    private void openCustomOrDefaultUrl(String customUrl, String defaultPath) {
        if (customUrl != null && !customUrl.isEmpty()) {
            WebActivity.start(getActivity(), Utils.getAdminUrl(customUrl));
        } else {
            WebActivity.start(getActivity(), Utils.getApi(defaultPath));
        }
    }

    /**
     * openWebApi, openWebUrl and openApiWeb behave the same way: each resolves the path with
     * Utils.getApi and opens it in WebActivity.
     */
    private void openWebApi(String path) {
        WebActivity.start(getActivity(), Utils.getApi(path));
    }

    private void openWebUrl(String path) {
        WebActivity.start(getActivity(), Utils.getApi(path));
    }

    private void openApiWeb(String path) {
        WebActivity.start(getActivity(), Utils.getApi(path));
    }

    /**
     * The first argument is used directly as the request URL, not as a position name. The call
     * blocks, so it must run off the main thread.
     */
    private void fetchCustomJump(String positionType, String defaultUrl) {
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(positionType).build();
            Response response = client.newCall(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                String responseStr = response.body().string();
                JSONObject json = new JSONObject(responseStr);
                // Code 1 with data posts the server URL with the default for CustomUrlTask to
                // choose between. A missing url key throws and falls to the catch. The
                // default-only paths post a UserActivityTask coded 0 for a bad payload, 1 for an
                // HTTP failure and 2 for an exception.
                if (json.getInt("code") == 1 && json.has("data")) {
                    JSONObject data = json.getJSONObject("data");
                    String url = data.getString("url");
                    App.post(new CustomUrlTask(this, url, defaultUrl, 0));
                } else {
                    App.post(new UserActivityTask(this, defaultUrl, 0));
                }
            } else {
                response.close();
                App.post(new UserActivityTask(this, defaultUrl, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("UserActivity", "获取自定义跳转地址异常: " + e.getMessage());
            App.post(new UserActivityTask(this, defaultUrl, 2));
        }
    }

    /**
     * Blocking load of the ad list, meant for a background thread. A response without a data
     * object, or an ad entry without image or url, throws JSONException, and the whole list then
     * falls back to loadDefaultAds.
     */
    private void fetchAdList() {
        try {
            String apiUrl = Utils.getApi("api/advertisement/getList");
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(apiUrl).build();
            Response response = client.newCall(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                String responseStr = response.body().string();
                JSONObject json = new JSONObject(responseStr);
                if (json.getInt("code") == 1) {
                    JSONObject data = json.getJSONObject("data");
                    String ad1ImageUrl = null;
                    String ad1Url = null;
                    // Each slot is filled on its own: a missing ad key uses the fixed server image
                    // and page for that slot, so the server may override any subset of the three
                    // ads.
                    if (data.has("ad1")) {
                        JSONObject ad1 = data.getJSONObject("ad1");
                        ad1ImageUrl = ad1.getString("image");
                        ad1Url = ad1.getString("url");
                    } else {
                        ad1ImageUrl = Utils.getApi("uploads/tvbox/ad/ad1.png");
                        ad1Url = Utils.getApi("uploads/tvbox/ad/ad1.html");
                    }
                    String ad2ImageUrl = null;
                    String ad2Url = null;
                    if (data.has("ad2")) {
                        JSONObject ad2 = data.getJSONObject("ad2");
                        ad2ImageUrl = ad2.getString("image");
                        ad2Url = ad2.getString("url");
                    } else {
                        ad2ImageUrl = Utils.getApi("uploads/tvbox/ad/ad2.png");
                        ad2Url = Utils.getApi("uploads/tvbox/ad/ad2.html");
                    }
                    String ad3ImageUrl = null;
                    String ad3Url = null;
                    if (data.has("ad3")) {
                        JSONObject ad3 = data.getJSONObject("ad3");
                        ad3ImageUrl = ad3.getString("image");
                        ad3Url = ad3.getString("url");
                    } else {
                        ad3ImageUrl = Utils.getApi("uploads/tvbox/ad/ad3.png");
                        ad3Url = Utils.getApi("uploads/tvbox/ad/ad3.html");
                    }
                    final String finalAd1ImageUrl = ad1ImageUrl;
                    final String finalAd1Url = ad1Url;
                    final String finalAd2ImageUrl = ad2ImageUrl;
                    final String finalAd2Url = ad2Url;
                    final String finalAd3ImageUrl = ad3ImageUrl;
                    final String finalAd3Url = ad3Url;
                    // The lambda runs through App.post. The values it captures are copied into
                    // final locals first, as Java requires for lambda captures.
                    App.post(() -> {
                        View adLayout = findViewById(R.id.ll_user_ad);
                        if (adLayout != null) {
                            adLayout.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("UserActivity", "广告布局ll_user_ad未找到");
                        }
                        View ad1Layout = findViewById(R.id.ad1);
                        View ad2Layout = findViewById(R.id.ad2);
                        View ad3Layout = findViewById(R.id.ad3);
                        if (ad1Layout != null && ad1Layout instanceof FrameLayout) {
                            FrameLayout frameLayout = (FrameLayout) ad1Layout;
                            if (frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) instanceof ImageView) {
                                ImageView ad1ImageView = (ImageView) frameLayout.getChildAt(0);
                                String adminUrl = Utils.getAdminUrl(finalAd1ImageUrl);
                                Glide.with(getActivity()).load(adminUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ad1ImageView);
                                String adminUrl2 = Utils.getAdminUrl(finalAd1Url);
                                // Both the image and the link go through Utils.getAdminUrl before
                                // use, unlike the default-ad path, which uses full API URLs
                                // directly. The listener codes 0, 1 and 2 tell the slots apart.
                                ad1Layout.setOnClickListener(new UserActivityClickListener2(this, adminUrl2, 0));
                            }
                        } else {
                            Log.e("UserActivity", "广告1 FrameLayout未找到");
                        }
                        if (ad2Layout != null && ad2Layout instanceof FrameLayout) {
                            FrameLayout frameLayout = (FrameLayout) ad2Layout;
                            if (frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) instanceof ImageView) {
                                ImageView ad2ImageView = (ImageView) frameLayout.getChildAt(0);
                                String adminUrl = Utils.getAdminUrl(finalAd2ImageUrl);
                                Glide.with(getActivity()).load(adminUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ad2ImageView);
                                String adminUrl2 = Utils.getAdminUrl(finalAd2Url);
                                ad2Layout.setOnClickListener(new UserActivityClickListener2(this, adminUrl2, 1));
                            }
                        } else {
                            Log.e("UserActivity", "广告2 FrameLayout未找到");
                        }
                        if (ad3Layout != null && ad3Layout instanceof FrameLayout) {
                            FrameLayout frameLayout = (FrameLayout) ad3Layout;
                            if (frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) instanceof ImageView) {
                                ImageView ad3ImageView = (ImageView) frameLayout.getChildAt(0);
                                String adminUrl = Utils.getAdminUrl(finalAd3ImageUrl);
                                Glide.with(getActivity()).load(adminUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ad3ImageView);
                                String adminUrl2 = Utils.getAdminUrl(finalAd3Url);
                                ad3Layout.setOnClickListener(new UserActivityClickListener2(this, adminUrl2, 2));
                            }
                        } else {
                            Log.e("UserActivity", "广告3 FrameLayout未找到");
                        }
                    });
                } else {
                    // A code other than 1 replaces every slot with the defaults, even when some ad
                    // data was present.
                    loadDefaultAds();
                }
            } else {
                response.close();
                loadDefaultAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("UserActivity", "加载广告异常: " + e.getMessage());
            loadDefaultAds();
        }
    }

    /**
     * Loading the QR code takes two steps: runnable 5 goes through App.post and runnable 6 goes
     * through App.execute.
     */
    private void loadQRCode() {
        App.post(new UserActivityRunnable(this, 5));
        App.execute(new UserActivityRunnable(this, 6));
    }

    private void showInfoDialog(View view) {
        // Opens the notice that the ticker shows at the moment of the click.
        int index = mBinding.info.getPosition();
        InfoDialog.create(this).index(index).show();
    }

    private void showCardExchangeDialog() {
        // Checks login first, then permanent membership through HawkUser.isForeverVip rather than
        // the 88888888 comparison used in getMall. A failed login check opens the login flow.
        if (!HawkUser.checkLogin()) {
            ToastUtil.showToast("请先登录");
            login();
            return;
        }
        if (HawkUser.isForeverVip()) {
            ToastUtil.showToast("您已是永久会员");
            return;
        }
        CardDialog.create(this, new Callback() {
            @Override
            public void success(String msg) {
                ToastUtil.showToast("卡密兑换成功");
                index();
            }

            @Override
            public void success() {
                ToastUtil.showToast("卡密兑换成功");
                index();
            }

            @Override
            public void error(String msg) {
                // Both success overloads toast and reload the account through index. An error
                // whose message equals the literal 被关闭 is not shown, while every other error is.
                if (!"被关闭".equals(msg)) {
                    ToastUtil.showToast("卡密兑换失败: " + msg);
                }
            }
        }).show();
    }

    /**
     * Reloads the account from the server. A valid response (code 1 with data) is saved before
     * initData, while an invalid one leaves storage unchanged but still redraws from it.
     */
    private void index() {
        new AdmUtils().index(new Callback() {
            @Override
            public void success(String response) {
                AdmUser admUser = AdmUser.objectFromData(response);
                if (admUser != null && admUser.getCode() == 1 && admUser.getData() != null) {
                    HawkUser.saveUser(admUser);
                }
                initData();
            }

            // A failed refresh does nothing: no toast and no redraw, so the page keeps what it
            // showed before.
            @Override
            public void error(String msg) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the account only for request code 1010 returned with result code 1001. Any other
        // result, including a cancel, leaves the page as it is.
        if (requestCode == 1010 && resultCode == 1001) {
            index();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts the event only after the base class has finished destroying the activity.
        EventMessage.postTypeFour();
    }

    /**
     * The public static methods from here on let code outside the class reach the private members.
     * Each one passes its arguments unchanged to the instance method it names and returns that
     * method's result, if any.
     */
    public static void loadQrCodeImage(UserActivity activity, String qrCodeUrl, String downloadUrl, String qrcodeColor, String qrcodeBgcolor, String qrcodeStyle) { activity.loadQrCodeImage(qrCodeUrl, downloadUrl, qrcodeColor, qrcodeBgcolor, qrcodeStyle); }

    public static void openCustomOrDefaultUrl(UserActivity activity, String customUrl, String defaultPath) { activity.openCustomOrDefaultUrl(customUrl, defaultPath); }

    public static void fetchCustomJump(UserActivity activity, String positionType, String defaultUrl) { activity.fetchCustomJump(positionType, defaultUrl); }

    public static void handleClick0(UserActivity activity, View view) { activity.refreshAvatarOnClick(view); }

    public static void handleClick1(UserActivity activity, View view) { activity.onMallClick(view); }

    public static void handleClick2(UserActivity activity, View view) { activity.openAboutApp(view); }

    public static void handleClick3(UserActivity activity, View view) { activity.openMobileApp(view); }

    public static void handleClick4(UserActivity activity, View view) { activity.openSetting(view); }

    public static void handleClick5(UserActivity activity, View view) { activity.openConfiguration(view); }

    public static void handleClick6(UserActivity activity, View view) { activity.showCardExchange(view); }

    public static void handleClick7(UserActivity activity, View view) { activity.openKeep(view); }

    public static void handleClick8(UserActivity activity, View view) { activity.openHistory(view); }

    public static void handleClick9(UserActivity activity, View view) { activity.openSettingNav(view); }

    public static void handleClick10(UserActivity activity, View view) { activity.openPrivilegeRule(view); }

    public static void handleClick11(UserActivity activity, View view) { activity.openPayTutorial(view); }

    public static void handleClick12(UserActivity activity, View view) { activity.openPayProblem(view); }

    public static void handleClick13(UserActivity activity, View view) { activity.showAboutDesc(view); }

    public static void handleClick14(UserActivity activity, View view) { activity.forceUpdate(view); }

    public static void handleClick15(UserActivity activity, View view) { activity.showInfoDialog(view); }

    public static void handleClick16(UserActivity activity, View view) { activity.loginOnClick(view); }

    public static void handleClick17(UserActivity activity, View view) { activity.logoutOnClick(view); }

    public static void onAdImageClickC(UserActivity activity, String url, View view) { activity.onAdImageClickC(url, view); }

    public static void onAdImageClickB(UserActivity activity, String url, View view) { activity.onAdImageClickB(url, view); }

    public static void onAdImageClickA(UserActivity activity, String url, View view) { activity.onAdImageClickA(url, view); }

    public static void openDefaultAdFirst(UserActivity activity, String url, View view) { activity.openDefaultAdFirst(url, view); }

    public static void openDefaultAdSecond(UserActivity activity, String url, View view) { activity.openDefaultAdSecond(url, view); }

    public static void openDefaultAdThird(UserActivity activity, String url, View view) { activity.openDefaultAdThird(url, view); }

    public static void loadDefaultQrImage(UserActivity activity) { activity.loadDefaultQrImage(); }

    public static void clearGlideCache(UserActivity activity) { activity.clearGlideCache(); }

    public static void fetchAdList(UserActivity activity) { activity.fetchAdList(); }

    public static void showDefaultAds(UserActivity activity) { activity.showDefaultAds(); }

    public static void requestMall(UserActivity activity) { activity.requestMall(); }

    public static void showDefaultQrCode(UserActivity activity) { activity.showDefaultQrCode(); }

    public static void fetchDownloadQrCode(UserActivity activity) { activity.fetchDownloadQrCode(); }

    public static void openWebApi(UserActivity activity, String path) { activity.openWebApi(path); }

    public static void openWebUrl(UserActivity activity, String path) { activity.openWebUrl(path); }

    public static void openApiWeb(UserActivity activity, String path) { activity.openApiWeb(path); }

    public static void buildQrCode(UserActivity activity, String qrcodeColor, String qrcodeBgcolor, String qrcodeStyle, String downloadUrl) { activity.buildQrCode(qrcodeColor, qrcodeBgcolor, qrcodeStyle, downloadUrl); }

    /**
     * The bitmap goes to showQrBitmap, which sets it on the QR view and makes the view visible.
     */
    public static void onBitmapReady(UserActivity activity, Bitmap bitmap) { activity.showQrBitmap(bitmap); }

    /**
     * Forwards the view to logout and returns its result, which is always true.
     */
    public static boolean logoutFromView(UserActivity activity, View view) { return activity.logout(view); }
}
