package com.valraria.android.tv.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.github.catvod.utils.Prefers;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.bean.Button;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.databinding.ActivityHomeBinding;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.impl.SiteCallback;
import com.valraria.android.tv.lvdou.AdmUtils;
import com.valraria.android.tv.lvdou.HawkAdm;
import com.valraria.android.tv.lvdou.HawkCustom;
import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.server.Server;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.custom.CustomTitleView;
import com.valraria.android.tv.ui.custom.MiniWeatherManager;
import com.valraria.android.tv.ui.dialog.SiteDialog;
import com.valraria.android.tv.ui.fragment.HomeFragment;
import com.valraria.android.tv.ui.fragment.HomeFragment3;
import com.valraria.android.tv.ui.fragment.HomeFragment4;
import com.valraria.android.tv.ui.fragment.HomeFragment5;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.DaoBase;
import unnamed.HomeActivityClickListener;
import unnamed.MultiTaskCallable;
import unnamed.SiteViewModel;
import unnamed.StateHolder;

/**
 * 首页（启动页）：开屏、工具栏、公告跑马灯、迷你天气，以及按首页样式设置（DaoBase.getUiStyle）
 * 选出的首页内容 HomeFragment3/4/5。首页数据由 SiteViewModel 请求，结果存在 mResult 并交给当前首页。
 */
public class HomeActivity extends BaseActivity implements SiteCallback, CustomTitleView.Listener {

    private static final String TAG = "HomeActivity";
    private static final String NOTICE_NO_REMIND = "notice_no_remind";
    private static final long SPLASH_TIMEOUT = 3000;
    private static final long EXIT_INTERVAL = 2000;
    private static final String[] CITIES = {"北京", "上海", "广州", "深圳", "杭州", "南京", "成都", "重庆", "武汉", "西安", "天津", "长沙", "郑州", "沈阳"};

    public ActivityHomeBinding mBinding;
    public Result mResult;
    public MiniWeatherManager miniWeatherManager;

    private SiteViewModel mViewModel;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final Runnable mTicker = this::tick;
    private final Runnable mHideSplash = this::hideSplash;
    private long mLastRxBytes = -1;
    private long mBackTime;
    private String mNoticeText = "";

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivityHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The local server takes pushes and searches from phones on the LAN.
        Server.get().start();
        showSplash();
        mBinding.toolbarDefault.setVisibility(View.VISIBLE);
        mBinding.toolbarUi5.setVisibility(View.GONE);
        mBinding.recycler.setVisibility(View.GONE);
        mBinding.videoContainer.setVisibility(View.GONE);
        mBinding.title.setListener(this);
        setLogo();
        setSiteTitle();
        setButtons();
        setNotice();
        miniWeatherManager = new MiniWeatherManager(this, mBinding.getRoot());
        setFragment();
        mViewModel = new ViewModelProvider(this).get(SiteViewModel.class);
        mViewModel.homeResult.observe(this, result -> onResult(this, (Result) result));
        applyAdm(this, new AdmUtils(), 0);
        mHandler.post(mTicker);
    }

    @Override
    public void initEvent() {
        View[] views = {mBinding.search, mBinding.live, mBinding.history, mBinding.keep, mBinding.ranking,
                mBinding.user, mBinding.push, mBinding.service, mBinding.lineSwitch, mBinding.llInfo,
                mBinding.closeButton, mBinding.noReminderButton, mBinding.homeSiteLock};
        for (int i = 0; i < views.length; i++) views[i].setOnClickListener(new HomeActivityClickListener(this, i));
    }

    // ---------------------------------------------------------------- 首页内容

    private int getUiStyle() {
        try {
            return DaoBase.getUiStyle();
        } catch (Exception e) {
            Log.e(TAG, "读取首页样式失败: " + e.getMessage());
            return 3;
        }
    }

    private HomeFragment createFragment() {
        int style = getUiStyle();
        HomeFragment fragment = style == 4 ? new HomeFragment4() : style == 5 ? new HomeFragment5() : new HomeFragment3();
        fragment.mMiniWeatherManager = miniWeatherManager;
        return fragment;
    }

    private void setFragment() {
        boolean ui3 = getUiStyle() != 4 && getUiStyle() != 5;
        mBinding.ui3Background.setVisibility(ui3 ? View.VISIBLE : View.GONE);
        mBinding.ui3Gradient.setVisibility(ui3 ? View.VISIBLE : View.GONE);
        // 这是本类唯一的匿名类（编译为 HomeActivity$1）；HomeActivity$4 是单独的配置回调类，匿名类不要加到四个。
        mBinding.pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return createFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    /**
     * 当前显示的首页内容（由 pager 创建或在重建后由 FragmentManager 恢复）。
     */
    public HomeFragment getHomeFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                HomeFragment home = (HomeFragment) fragment;
                if (home.mMiniWeatherManager == null) home.mMiniWeatherManager = miniWeatherManager;
                return home;
            }
        }
        return null;
    }

    public HomeFragment3 getHomeFragment3() {
        HomeFragment fragment = getHomeFragment();
        return fragment instanceof HomeFragment3 ? (HomeFragment3) fragment : null;
    }

    /**
     * 请求当前站点的首页数据；结果经 homeResult 回到 onResult。
     */
    public void homeContent() {
        if (mViewModel == null) return;
        mViewModel.runTask(mViewModel.homeResult, new MultiTaskCallable(mViewModel, 2), SiteViewModel.getTimeoutMillis(), false);
    }

    /**
     * 重新请求首页数据。已显示过数据时换一个新的首页内容：首页内容的推荐行用它自己的 SiteViewModel，
     * 其中还留着上一次的结果，沿用旧的首页内容就只会再显示旧结果。
     */
    public void refreshRecommend() {
        if (mResult != null) setFragment();
        mResult = null;
        homeContent();
    }

    /**
     * 读取后台应用配置（站点配置、首页配置、公告、客服）存入 Hawk（HawkAdm 读取），自定义设置存入
     * custom_config（HawkCustom 读取），再按站点配置的 config_url 加载点播配置；type 是配置类型（点播 0）。
     * 后台请求失败时沿用上次存下的站点配置。
     */
    public static void applyAdm(HomeActivity activity, AdmUtils adm, int type) {
        adm.getConfig(new Callback() {
            @Override
            public void success(String result) {
                try {
                    Adm reply = Adm.objectFrom(result);
                    if (reply != null && reply.getCode() == 1 && reply.getData() != null) saveAdm(reply.getData());
                    else Log.e(TAG, "后台配置获取失败: " + (reply == null ? result : reply.getMsg()));
                } catch (Exception e) {
                    Log.e(TAG, "后台配置解析失败: " + e.getMessage());
                }
                if (!activity.isFinishing()) activity.setNotice();
                loadConfig(activity, type);
            }

            @Override
            public void error(String msg) {
                loadConfig(activity, type);
            }
        });
    }

    private static void saveAdm(Adm.DataBean data) {
        if (data.getSite_config() != null) Hawk.put(HawkAdm.SITE_CONFIG, data.getSite_config());
        if (data.getHome_config() != null) Hawk.put(HawkAdm.HOME_CONFIG, data.getHome_config());
        if (data.getNotice_list() != null) Hawk.put(HawkAdm.NOTICE_LIST, data.getNotice_list());
        if (data.getService() != null) Hawk.put(HawkAdm.SERVICE, data.getService());
        if (data.getCustom_config() != null) Hawk.put(HawkCustom.CUSTOM_CONFIG, data.getCustom_config().toString());
    }

    /**
     * 点播配置的地址取站点配置的 config_url，其配置记录（Config.find）成为当前配置后加载。
     */
    private static void loadConfig(HomeActivity activity, int type) {
        HomeActivity$4 callback = new HomeActivity$4(activity);
        Adm.DataBean.SiteConfigBean site = HawkAdm.getSiteConfig();
        String url = site == null ? "" : site.getConfig_url();
        if (!TextUtils.isEmpty(url)) {
            try {
                StateHolder.state.config = StateHolder.state.currentConfig = Config.find(url, type);
            } catch (Exception e) {
                Log.e(TAG, "配置记录读取失败: " + e.getMessage());
                callback.error("配置记录读取失败");
                return;
            }
        }
        StateHolder.state.fetch(callback);
    }

    /** Storage permission for a local config file (SwitchCallback kind 4): granted, that config becomes current and loads. */
    public static void onConfigPermissionResult(HomeActivity activity, Config config, String url, boolean allGranted, List granted, List denied) {
        if (!allGranted || config == null) return;
        StateHolder.state.config = StateHolder.state.currentConfig = config;
        StateHolder.state.fetch(new HomeActivity$4(activity));
    }

    /** Storage permission for the current local config: granted, it loads. */
    public static void onPermissionResult(HomeActivity activity, boolean allGranted, List granted, List denied) {
        if (allGranted) StateHolder.state.fetch(new HomeActivity$4(activity));
    }

    public static void onResult(HomeActivity activity, Result result) {
        activity.mResult = result;
        activity.hideSplash();
        activity.deliverResult(result, 10);
    }

    /**
     * 首页内容尚未初始化时稍后再交给它，最多重试 tries 次。
     */
    private void deliverResult(Result result, int tries) {
        if (isFinishing() || result != mResult) return;
        HomeFragment fragment = getHomeFragment();
        if (fragment != null && fragment.init) {
            fragment.addVideo(result);
        } else if (tries > 0) {
            mHandler.postDelayed(() -> deliverResult(result, tries - 1), 200);
        }
    }

    @Override
    public void setSite(Site item) {
        StateHolder.state.setHome(item);
        setSiteTitle();
        refreshRecommend();
    }

    void setSiteTitle() {
        try {
            Site site = StateHolder.state.getSite();
            mBinding.title.setText(site == null || TextUtils.isEmpty(site.getName()) ? "" : site.getName());
        } catch (Exception e) {
            Log.e(TAG, "读取当前站点失败: " + e.getMessage());
        }
    }

    /**
     * 首页按钮（Button，Prefers "home_buttons"）：没选的按钮在两种工具栏上都不显示，UI3、UI5 的直播按钮跟随 live；
     * 首页站点锁定（Prefers "home_site_lock"）时显示锁。
     */
    private void setButtons() {
        String[] keys = {"search", "history", "keep", "live", "push"};
        View[][] views = {{mBinding.search, mBinding.ui5TbSearch}, {mBinding.history, mBinding.ui5TbHistory}, {mBinding.keep, mBinding.ui5TbFav}, {mBinding.live}, {mBinding.push}};
        for (int i = 0; i < keys.length; i++) for (View view : views[i]) view.setVisibility(Button.isShown(keys[i]) ? View.VISIBLE : View.GONE);
        mBinding.homeSiteLock.setVisibility(isSiteLocked() ? View.VISIBLE : View.GONE);
    }

    private static boolean isSiteLocked() {
        return Prefers.getInt("home_site_lock", 0) == 1;
    }

    /** 站点选择；首页站点锁定时只提示。 */
    @Override
    public void showDialog() {
        if (isSiteLocked()) onThirteenthClick(this, mBinding.homeSiteLock);
        else SiteDialog.create(this).show();
    }

    @Override
    public void onRefresh() {
        refreshRecommend();
    }

    // ---------------------------------------------------------------- 开屏、工具栏、时钟

    private void showSplash() {
        mBinding.splash.setVisibility(View.VISIBLE);
        mBinding.splashVideo.setVisibility(View.GONE);
        mBinding.splashImage.setScaleType(ImageView.ScaleType.CENTER);
        mBinding.splashImage.setImageResource(com.valraria.android.tv.R.mipmap.ic_launcher);
        mHandler.postDelayed(mHideSplash, SPLASH_TIMEOUT);
    }

    private void hideSplash() {
        mHandler.removeCallbacks(mHideSplash);
        if (mBinding.splash.getVisibility() == View.GONE) return;
        mBinding.splash.setVisibility(View.GONE);
        // 公告显示时焦点在它的关闭按钮上。
        (mBinding.noticeContainer.getVisibility() == View.VISIBLE ? mBinding.closeButton : mBinding.pager).requestFocus();
    }

    private void setLogo() {
        String url = Hawk.get("picture_logo_img", "");
        boolean hasLogo = !TextUtils.isEmpty(url);
        mBinding.logo.setVisibility(hasLogo ? View.VISIBLE : View.GONE);
        mBinding.clientLogoContainer.setVisibility(hasLogo ? View.GONE : View.VISIBLE);
        if (hasLogo) Glide.with(this).load(url).into(mBinding.logo);
    }

    public void showToolBar() {
        if (mBinding.toolbar.getVisibility() == View.VISIBLE) return;
        mBinding.toolbar.setVisibility(View.VISIBLE);
    }

    public void hideToolBar() {
        if (mBinding.toolbar.getVisibility() == View.GONE) return;
        mBinding.toolbar.setVisibility(View.GONE);
    }

    /**
     * 每秒一次：刷新时间与网速。
     */
    private void tick() {
        mBinding.time.setText(mTimeFormat.format(new Date()));
        long rx = TrafficStats.getTotalRxBytes();
        if (rx == TrafficStats.UNSUPPORTED) {
            mBinding.speed.setVisibility(View.GONE);
        } else {
            if (mLastRxBytes >= 0) mBinding.speedText.setText(formatSpeed(rx - mLastRxBytes));
            mLastRxBytes = rx;
        }
        mHandler.postDelayed(mTicker, 1000);
    }

    private static String formatSpeed(long bytes) {
        if (bytes < 1024) return Math.max(bytes, 0) + " B/s";
        if (bytes < 1024 * 1024) return (bytes / 1024) + " KB/s";
        return String.format(Locale.getDefault(), "%.1f MB/s", bytes / 1024f / 1024f);
    }

    // ---------------------------------------------------------------- 公告

    private void setNotice() {
        List<String> titles = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        try {
            List<Adm.DataBean.NoticeListBean> notices = HawkAdm.getNoticeList();
            if (notices != null) {
                for (Adm.DataBean.NoticeListBean notice : notices) {
                    if (notice != null && !TextUtils.isEmpty(notice.getTitle())) titles.add(notice.getTitle());
                    if (notice != null && !TextUtils.isEmpty(notice.getContent())) contents.add(notice.getContent());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "读取公告失败: " + e.getMessage());
        }
        if (titles.isEmpty()) {
            mBinding.marquee.setVisibility(View.GONE);
            mBinding.llInfo.setVisibility(View.GONE);
            mBinding.noticeContainer.setVisibility(View.GONE);
            return;
        }
        mNoticeText = TextUtils.join("    ", titles);
        mBinding.marquee.setVisibility(View.VISIBLE);
        mBinding.marqueeText.setText(mNoticeText);
        mBinding.llInfo.setVisibility(View.VISIBLE);
        mBinding.info1.startWithList(titles);
        mBinding.contentText.setText(TextUtils.join("\n", contents));
        if (!mNoticeText.equals(Hawk.get(NOTICE_NO_REMIND, ""))) showNotice();
    }

    private void showNotice() {
        mBinding.noticeContainer.setVisibility(View.VISIBLE);
        mBinding.closeButton.requestFocus();
    }

    private void hideNotice() {
        mBinding.noticeContainer.setVisibility(View.GONE);
        mBinding.pager.requestFocus();
    }

    // ---------------------------------------------------------------- 天气

    /**
     * 迷你天气的城市选择：常用城市，或手动输入。
     */
    public void showCitySelectDialog() {
        String[] items = new String[CITIES.length + 1];
        System.arraycopy(CITIES, 0, items, 0, CITIES.length);
        items[CITIES.length] = "其他城市…";
        new AlertDialog.Builder(this)
                .setTitle("选择城市")
                .setItems(items, (dialog, which) -> {
                    if (which < CITIES.length) setWeatherCity(CITIES[which]);
                    else showCityInputDialog();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showCityInputDialog() {
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("输入城市名称");
        input.setText(Hawk.get("weather_city_name", ""));
        new AlertDialog.Builder(this)
                .setTitle("输入城市")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> setWeatherCity(input.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .show();
    }

    private void setWeatherCity(String city) {
        if (TextUtils.isEmpty(city) || miniWeatherManager == null) return;
        miniWeatherManager.updateWeatherForLocation(city);
        HomeFragment3 fragment = getHomeFragment3();
        if (fragment != null) fragment.refreshWeatherData();
    }

    // ---------------------------------------------------------------- 点击（HomeActivityClickListener 的 0-12）

    public static void onFirstClick(HomeActivity activity, View view) {
        SearchActivity.start(activity);
    }

    public static void onSecondClick(HomeActivity activity, View view) {
        LiveActivity.start(activity);
    }

    public static void onThirdClick(HomeActivity activity, View view) {
        HistoryActivity.start(activity);
    }

    public static void onFourthClick(HomeActivity activity, View view) {
        KeepActivity.start(activity);
    }

    public static void onFifthClick(HomeActivity activity, View view) {
        activity.startActivity(new Intent(activity, RankingActivity.class));
    }

    public static void onSixthClick(HomeActivity activity, View view) {
        UserActivity.start(activity);
    }

    public static void onSeventhClick(HomeActivity activity, View view) {
        PushActivity.start(activity);
    }

    public static void onEighthClick(HomeActivity activity, View view) {
        ServiceActivity.start(activity);
    }

    public static void onNinthClick(HomeActivity activity, View view) {
        activity.showDialog();
    }

    public static void onTenthClick(HomeActivity activity, View view) {
        activity.showNotice();
    }

    public static void onEleventhClick(HomeActivity activity, View view) {
        activity.hideNotice();
    }

    public static void onTwelfthClick(HomeActivity activity, View view) {
        Hawk.put(NOTICE_NO_REMIND, activity.mNoticeText);
        activity.hideNotice();
    }

    public static void onThirteenthClick(HomeActivity activity, View view) {
        Toast.makeText(activity, "首页站点已锁定，可在设置中解除", Toast.LENGTH_SHORT).show();
    }

    // ---------------------------------------------------------------- 其他投递

    public static void focusRecycler(RecyclerView recyclerView) {
        recyclerView.requestFocus();
    }

    public static void scrollRecyclerToStart(RecyclerView recyclerView) {
        recyclerView.scrollToPosition(0);
    }

    /**
     * 对话框显示后把焦点交给其中的列表。
     */
    public static void onDialogShow(RecyclerView recyclerView, DialogInterface dialog) {
        recyclerView.requestFocus();
    }

    /**
     * 背景视频预览：开始播放，画面出来后隐藏封面。
     */
    public static void updateVideoPreview(HomeActivity activity, VideoView videoView, ImageView cover) {
        activity.mBinding.videoContainer.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            cover.setVisibility(View.GONE);
        });
        videoView.start();
    }

    /**
     * 从后台线程投递到主线程的提示文字。
     */
    public static void showMessage(HomeActivity activity, String message) {
        if (!TextUtils.isEmpty(message)) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 给顶部横向列表设置适配器。
     */
    public static void setRecyclerAdapter(HomeActivity activity, ItemBridgeAdapter adapter) {
        activity.mBinding.recycler.setAdapter(adapter);
    }

    // ---------------------------------------------------------------- 生命周期

    @Override
    public void onBackPress() {
        if (mBinding.noticeContainer.getVisibility() == View.VISIBLE) {
            hideNotice();
        } else if (mBinding.toolbar.getVisibility() != View.VISIBLE) {
            showToolBar();
        } else if (System.currentTimeMillis() - mBackTime > EXIT_INTERVAL) {
            mBackTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (miniWeatherManager != null) miniWeatherManager.refreshVisibility();
        // 首页站点在设置页里换过：回到首页时按新站点刷新。
        if (mResult != null && !StateHolder.state.getHome().getName().equals(mBinding.title.getText().toString())) setSite(StateHolder.state.getHome());
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (miniWeatherManager != null) miniWeatherManager.onDestroy();
        super.onDestroy();
    }
}
