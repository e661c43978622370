/*
 * Builds a TV home screen and takes over the host HomeActivity's toolbar while its view exists. A
 * banner carousel cycles through home configs read from HawkAdm. A side list shows a ranking
 * fetched over HTTP with OkGo. A recommendation row shows up to 20 random videos from the first
 * category of the home site, which arrive through addVideo and a SiteViewModel, and the side and
 * category buttons open other activities. bannerConfigs and currentBannerIndex are shared by the
 * auto-advance runnable, the key handlers, the indicator dots and click dispatch, while two
 * loading flags drop duplicate ranking and recommendation requests. One main-thread Handler
 * carries the banner timer, the minute clock and every retry loop; onDestroyView clears it,
 * restores the default toolbar and removes the listeners placed on the Activity's views.
 */
package com.valraria.android.tv.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.Log;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valraria.android.tv.App;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Style;
import com.valraria.android.tv.bean.Vod;
import com.valraria.android.tv.databinding.ActivityHomeBinding;
import com.valraria.android.tv.databinding.FragmentHomeUi5Binding;
import com.valraria.android.tv.lvdou.HawkAdm;
import com.valraria.android.tv.lvdou.Utils;
import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.ui.activity.CollectActivity;
import com.valraria.android.tv.ui.activity.HistoryActivity;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.KeepActivity;
import com.valraria.android.tv.ui.activity.LiveActivity;
import com.valraria.android.tv.ui.activity.RankingActivity;
import com.valraria.android.tv.ui.activity.SearchActivity;
import com.valraria.android.tv.ui.activity.SettingActivity;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.valraria.android.tv.ui.activity.WebActivity;
import com.valraria.android.tv.ui.custom.MarqueeTextView;
import com.valraria.android.tv.ui.custom.ProgressLayout;
import com.valraria.android.tv.ui.dialog.DialogRestartLayout;
import com.valraria.android.tv.ui.presenter.VodPresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.github.catvod.utils.Prefers;
import com.orhanobut.hawk.Hawk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import unnamed.DisplayUtils;
import unnamed.SiteCenter;
import unnamed.SiteViewModel;
import unnamed.ViewClickListener;

/**
 * UI5 首页 Fragment
 * <p>
 * 功能模块：
 * 1. 轮播 Banner（从 HawkAdm 首页配置读取，5 秒自动切换 + 遥控器左右手动切换）
 * 2. 热播排行榜（从 api/ranking/getRankingList 加载）
 * 3. 推荐影视列表（从首个分类中随机展示）
 * 4. 分类导航（电影/电视剧/综艺/动漫/纪录片/少儿）
 * 5. 侧边栏快捷入口（我的/直播/排行/收藏/历史/主题/设置）
 * 6. UI5 Toolbar（时钟、Logo、跑马灯、迷你天气）
 */
public class HomeFragment5 extends HomeFragment {

    // ==================== 指示器颜色 ====================
    private static final int INDICATOR_COLOR_WHITE = 0xFFFFFFFF;
    /**
     * Colors are ARGB ints. WHITE and BLUE are opaque and paint the selected indicator bar, white
     * while the indicator strip has focus and blue otherwise. INACTIVE keeps the white channels
     * with an alpha of 0x4D, about 30 percent, for the unselected dots.
     */
    private static final int INDICATOR_COLOR_BLUE = 0xFF4488FF;
    private static final int INDICATOR_COLOR_INACTIVE = 0x4DFFFFFF;

    // ==================== Banner 自动滚动配置 ====================
    private static final long BANNER_AUTO_SCROLL_INTERVAL = 5000L;
    /**
     * Length in milliseconds of each slide and fade when the banner switches. The title fade-out
     * uses a shorter fixed 200 ms and the subtitle starts 133 ms late, so the pieces land at
     * different moments.
     */
    private static final long BANNER_ANIM_DURATION = 400L;

    // 时钟刷新间隔（每分钟）
    private static final long CLOCK_INTERVAL_MS = 60000L;

    // ==================== ViewBinding 引用 ====================
    public FragmentHomeUi5Binding mUi5Binding;
    /**
     * Self-rescheduling auto-advance step for the banner. Each run moves to the next config and
     * wraps at the end: with 3 configs, index 2 becomes (2 + 1) % 3 = 0. It then posts itself
     * again 5 s later, so a single post keeps it cycling until stopBannerAutoScroll or
     * onDestroyView removes it. It keeps reposting while the list is empty and stops only when the
     * host activity is gone or finishing. Manual key navigation, by contrast, stops at both ends
     * instead of wrapping.
     */
    private final Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null || getActivity().isFinishing()) return;
            if (!bannerConfigs.isEmpty()) {
                currentBannerIndex = (currentBannerIndex + 1) % bannerConfigs.size();
                updateBannerUI();
            }
            if (mHandler != null) {
                mHandler.postDelayed(this, BANNER_AUTO_SCROLL_INTERVAL);
            }
        }
    };
    // ==================== 成员变量 ====================
    private List<Adm.DataBean.HomeConfigBean> bannerConfigs = new ArrayList<>(); // 轮播配置

    /**
     * Index into bannerConfigs of the item on screen. The auto-advance runnable, the key handlers,
     * indicator clicks and onBannerClick all share it. It is reset to 0 whenever a new config list
     * is loaded, which keeps it in range for the new size.
     */
    private int currentBannerIndex = 0; // 当前 Banner 索引

    /**
     * Backs the recommendation row. Only processRecommendVideos fills it, clearing it first and
     * then adding the chosen videos, so it holds the latest selection alone.
     */
    private ArrayObjectAdapter mRecommendAdapter; // 推荐列表 Adapter

    /**
     * True from the moment a recommendation load starts until processRecommendVideos or an empty
     * or failed path clears it. addVideo and loadRecommendIfIdle check it to drop duplicate
     * requests.
     */
    private boolean mIsLoadingRecommend = false;

    // 时钟更新 Runnable（每分钟更新一次）
    private Runnable clockRunnable;
    /**
     * Main-thread handler for every delayed task of this fragment: banner auto-advance, the clock
     * tick, and the retry loops for banner config, hot ranking and toolbar switching.
     * onDestroyView clears all of its pending messages at once.
     */
    private Handler mHandler; // 主线程 Handler（延迟执行用）

    /**
     * Created in initHotRankList; loadHotRankData does nothing while it is still null.
     */
    HotRankAdapter hotRankAdapter;

    /**
     * Guards against overlapping ranking requests, since onResume and the 2 s retry loop can both
     * call loadHotRankData. It is set just before the request and cleared in the success path's
     * finally block or in onError.
     */
    boolean mIsLoadingHotRank = false;

    // 挂在 Activity 控件上的监听，视图销毁时移除
    private View mLiveButton;
    /**
     * Each pair here keeps a view owned by HomeActivity together with the listener added to it.
     * releaseActivityViewListeners can then remove exactly that listener when this fragment's view
     * is destroyed, because the Activity views outlive that view.
     */
    private View.OnAttachStateChangeListener mLiveAttachListener;
    private View mMarquee;
    private View.OnAttachStateChangeListener mMarqueeAttachListener;
    private View mMiniWeather;
    private View.OnAttachStateChangeListener mWeatherAttachListener;
    private TextView mWeatherTemp;
    private TextWatcher mWeatherTempWatcher;

    /**
     * 获取 HomeActivity 实例（非 HomeActivity 时返回 null）
     */
    final HomeActivity getHomeActivity() {
        // Returns null both when the fragment is detached and when the host is another activity
        // type. Callers treat null as no toolbar to drive and then return or retry.
        FragmentActivity activity = getActivity();
        if (activity instanceof HomeActivity) {
            return (HomeActivity) activity;
        }
        return null;
    }

    /**
     * 热播榜条目
     */
    public static class RankingVod extends Vod {
        // 播放次数
        private int playCount;
        // 排名
        private int rank;
        // 标签（如 "热"）
        private String tag;

        /**
         * Instances are built only by the ranking parser. It fills the inherited Vod fields from
         * the JSON item, sets rank from the array position and playCount from play_count, and sets
         * the tag to 热 for the first three positions only.
         */
        RankingVod() {
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    // ==================== Fragment 生命周期方法 ====================

    @Override
    public ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // The inflated binding is kept in mUi5Binding so every init and update method can reach
        // the UI5 views. The same object is returned to the superclass as the fragment's binding.
        mUi5Binding = FragmentHomeUi5Binding.inflate(inflater, container, false);
        return mUi5Binding;
    }

    /**
     * The handler is created before delegating to the superclass, so code that runs during the
     * superclass's view creation already finds a non-null mHandler for its delayed posts.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mHandler = new Handler(Looper.getMainLooper());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Order matters here. The banner info area gets its click, key and focus listeners before
     * initDefaultFocus moves focus onto it. The progress indicator is shown near the end, so the
     * recommendation row stays in its loading state until addVideo delivers data. The init flag is
     * set only after every section is wired.
     */
    @Override
    public void initView() {
        forceParentContainerTransparent();

        // UI5 Toolbar 模式切换
        switchToUi5ToolbarMode();

        initBannerArea();             // 1. 轮播 Banner 区域

        initSidebarNav();             // 2. 侧边栏导航

        initCategoryBar();            // 3. 分类导航栏

        initHotRankList();            // 4. 热播排行

        initRecommendList();          // 5. 推荐列表

        syncLiveButtonVisibility();   // 6. 同步「直播」按钮可见性

        // 7. 初始展示加载状态，推荐内容由 addVideo 回调填充
        if (mUi5Binding != null && mUi5Binding.ui5ProgressLayout != null) {
            mUi5Binding.ui5ProgressLayout.showProgress();
        }

        // 8. 设置默认焦点
        initDefaultFocus();

        init = true;
    }

    /**
     * 父容器透明化 —— 向上最多 5 层设置透明背景，遇到 linearLayout 停止
     */
    private void forceParentContainerTransparent() {
        // Walks at most five ancestors up from the fragment root and clears each background to
        // transparent, so what lies behind the fragment shows through. The ancestor with id
        // linearLayout is cleared first and then ends the walk. A missing root view ends the walk
        // before it starts.
        try {
            View fragmentContainer = getView();
            if (fragmentContainer == null) return;

            // 向上查找父容器，逐层设置透明背景
            View parent = fragmentContainer;
            for (int i = 0; i < 5 && parent != null; i++) {
                parent = (View) parent.getParent();
                if (parent == null) break;
                parent.setBackgroundColor(0x00000000);
                parent.setBackground(new ColorDrawable(Color.TRANSPARENT));
                if (parent.getId() == R.id.linearLayout) break;
            }
        } catch (Exception e) {
            // 父容器背景透明化失败，不影响功能
            android.util.Log.w("HomeFragment5", "父容器透明化处理异常（不影响功能）: " + e.getMessage());
        }
    }

    /**
     * 侧边栏导航：绑定点击与焦点高亮
     */
    private void initSidebarNav() {
        // Each item gets its click target plus a focus-driven color scheme. The resting colors
        // differ per item: the live item rests at opaque 0xFFFF4444, while favorites, history,
        // theme and settings rest at 0xB3FFFFFF, about 70 percent white.
        if (mUi5Binding == null) return;

        // 我的
        setupNavItem(mUi5Binding.ui5NavMine, mUi5Binding.navMineIcon,
                R.drawable.selector_keyboard_6, 0xE0FFFFFF, v -> UserActivity.start(getActivity()));

        // 直播
        setupNavItem(mUi5Binding.ui5NavLive, mUi5Binding.navLiveIcon,
                R.drawable.ic_live, 0xFFFF4444, v -> LiveActivity.start(getActivity()));

        // 排行
        setupNavItem(mUi5Binding.ui5NavVip, mUi5Binding.navVipIcon,
                R.drawable.selector_paihang, 0xE6FFFFFF, v -> startActivity(new Intent(getActivity(), RankingActivity.class)));

        // 收藏
        setupNavItem(mUi5Binding.ui5NavFav, mUi5Binding.navFavIcon,
                R.drawable.ic_collect, 0xB3FFFFFF, v -> KeepActivity.start(getActivity()));

        // 历史
        setupNavItem(mUi5Binding.ui5NavHistory, mUi5Binding.navHistoryIcon,
                R.drawable.ic_history, 0xB3FFFFFF, v -> HistoryActivity.start(getActivity()));

        // 主题
        setupNavItem(mUi5Binding.ui5NavTheme, mUi5Binding.navThemeIcon,
                R.drawable.selector_keyboard_9, 0xB3FFFFFF, v -> DialogRestartLayout.start(getActivity()));

        // 设置
        setupNavItem(mUi5Binding.ui5NavSetting, mUi5Binding.navSettingIcon,
                R.drawable.ic_setting, 0xB3FFFFFF, v -> SettingActivity.start(getActivity()));
    }

    /**
     * The label is the first TextView child of the container; items without one still get the
     * background and icon changes. Every focus change installs a fresh GradientDrawable instead of
     * mutating one. The icon color is set both as a color filter and as an image tint list, and
     * both are reset together on blur. The label grows to 105 percent on focus and returns to 100
     * percent on blur.
     */
    private void setupNavItem(RelativeLayout container, ImageView icon, int iconResId, int defaultColor,
                              View.OnClickListener clickListener) {
        if (container == null || icon == null) return;

        TextView textView = null;
        for (int i = 0, count = container.getChildCount(); i < count; i++) {
            View child = container.getChildAt(i);
            if (child instanceof TextView) {
                textView = (TextView) child;
                break;
            }
        }

        final TextView finalTextView = textView;
        container.setOnClickListener(clickListener);

        GradientDrawable bgDrawable = new GradientDrawable();
        container.setBackground(bgDrawable);

        final Context context = container.getContext();
        container.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // 焦点时：背景变白色 + 图标和文字变黑色，文字略微放大
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(INDICATOR_COLOR_WHITE);
                // The 8 dp corner radius goes through the local dpToPx, which truncates: at
                // density 1.5, 8 dp gives 12 px, and at density 2.625 it gives 21 px.
                bg.setCornerRadius(dpToPx(context, 8));
                container.setBackground(bg);

                int focusColor = 0xFF000000;
                icon.setColorFilter(focusColor);
                icon.setImageTintList(ColorStateList.valueOf(focusColor));

                if (finalTextView != null) {
                    finalTextView.setTextColor(focusColor);
                    finalTextView.setScaleX(1.05f);
                    finalTextView.setScaleY(1.05f);
                }
            } else {
                // 失焦时：背景透明 + 恢复原色
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(Color.TRANSPARENT);
                container.setBackground(bg);
                icon.setColorFilter(defaultColor);
                icon.setImageTintList(ColorStateList.valueOf(defaultColor));

                if (finalTextView != null) {
                    finalTextView.setTextColor(defaultColor);
                    finalTextView.setScaleX(1.0f);
                    finalTextView.setScaleY(1.0f);
                }
            }
        });
    }

    /**
     * Converts with the context's display density and truncates toward zero. For example, 5 dp at
     * density 1.5 is 7.5, which becomes 7 px.
     */
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * 分类导航栏：点击打开对应分类
     */
    private void initCategoryBar() {
        // Each button passes a fixed category label as the only argument to CollectActivity.start,
        // so the label text is what selects the category on the other screen.
        if (mUi5Binding == null) return;
        mUi5Binding.ui5CategoryMovie.setOnClickListener(v -> CollectActivity.start(getActivity(), "电影"));
        mUi5Binding.ui5CategoryTv.setOnClickListener(v -> CollectActivity.start(getActivity(), "电视剧"));
        mUi5Binding.ui5CategoryVariety.setOnClickListener(v -> CollectActivity.start(getActivity(), "综艺"));
        mUi5Binding.ui5CategoryAnime.setOnClickListener(v -> CollectActivity.start(getActivity(), "动漫"));
        mUi5Binding.ui5CategoryDocumentary.setOnClickListener(v -> CollectActivity.start(getActivity(), "纪录片"));
        mUi5Binding.ui5CategoryKids.setOnClickListener(v -> CollectActivity.start(getActivity(), "少儿"));
    }

    /**
     * 初始化轮播 Banner 区域
     * 1. 设置圆角裁剪
     * 2. 从 HawkAdm 加载首页配置
     * 3. 信息区点击 → onBannerClick()，按键 → 左右切换
     * 4. 焦点时显示边框
     * 5. 启动自动轮播
     */
    private void initBannerArea() {
        // The outline radius is recomputed from the view's current size in every getOutline call,
        // so the rounded corners follow resizing. setClipToOutline makes the image inside the
        // container respect them. The auto-advance timer starts here even before configs arrive,
        // because the runnable simply reposts itself while the list is empty.
        if (mUi5Binding == null) return;

        // 图片容器圆角
        mUi5Binding.ui5BannerContainer.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int radius = DisplayUtils.dpToPx(8);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        mUi5Binding.ui5BannerContainer.setClipToOutline(true);

        loadBannerFromHomeConfig();

        if (mUi5Binding.ui5BannerInfoArea != null) {
            mUi5Binding.ui5BannerInfoArea.setOnClickListener(v -> onBannerClick());
            mUi5Binding.ui5BannerInfoArea.setOnKeyListener(this::handleBannerKey);
        }

        // 信息区获得焦点时显示边框
        View bannerBorder = mUi5Binding.ui5BannerBorder;
        if (bannerBorder != null && mUi5Binding.ui5BannerInfoArea != null) {
            mUi5Binding.ui5BannerInfoArea.setOnFocusChangeListener((v, hasFocus) ->
                    bannerBorder.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        }
        startBannerAutoScroll();
    }

    /**
     * 延迟重试加载首页配置
     */
    private void reloadBannerConfig() {
        // Target of the 3 s retry in loadBannerFromConfig. It skips the retry once the activity is
        // gone or finishing, which also ends the retry chain.
        if (getActivity() == null || getActivity().isFinishing()) return;
        Log.d("HomeFragment5", "🔄 轮播配置延迟重试...");
        loadBannerFromHomeConfig();
    }

    /**
     * 从 HawkAdm 读取首页配置并刷新轮播；为空时隐藏信息区并在 3 秒后重试
     */
    private void loadBannerFromConfig() {
        // On a non-empty list, the old items are replaced, the index goes back to 0 and the
        // auto-advance timer is restarted, so the first banner stays up a full 5 s. The empty case
        // keeps retrying every 3 s, with no limit, until configs appear or onDestroyView clears
        // the handler.
        List<Adm.DataBean.HomeConfigBean> configs = HawkAdm.getHomeConfig();
        if (configs != null && !configs.isEmpty()) {
            bannerConfigs.clear();
            bannerConfigs.addAll(configs);
            currentBannerIndex = 0;
            updateBannerUI();
            if (mHandler != null) {
                stopBannerAutoScroll();
                startBannerAutoScroll();
            }
            Log.d("HomeFragment5", "轮播加载首页配置: " + bannerConfigs.size() + " 项");
        } else {
            Log.w("HomeFragment5", "⚠️ 首页配置为空！indicator/标题将隐藏，等待重试");
            hideBannerInfoArea();
            if (mHandler != null) {
                mHandler.postDelayed(this::reloadBannerConfig, 3000);
            }
        }
    }

    /**
     * 隐藏轮播信息区（指示器、标题、副标题）
     */
    private void hideBannerInfoArea() {
        // Title and subtitle become INVISIBLE and keep their layout space. The indicator becomes
        // GONE and loses its dots; updateBannerIndicator rebuilds them on the next switch.
        if (mUi5Binding == null) return;

        if (mUi5Binding.ui5BannerIndicator != null) {
            mUi5Binding.ui5BannerIndicator.setVisibility(View.GONE);
            // 清除所有指示器圆点
            mUi5Binding.ui5BannerIndicator.removeAllViews();
        }

        // 清空并隐藏标题
        if (mUi5Binding.ui5BannerTitle != null) {
            mUi5Binding.ui5BannerTitle.setText("");
            mUi5Binding.ui5BannerTitle.setVisibility(View.INVISIBLE);
        }

        // 清空并隐藏副标题
        if (mUi5Binding.ui5BannerSubtitle != null) {
            mUi5Binding.ui5BannerSubtitle.setText("");
            mUi5Binding.ui5BannerSubtitle.setVisibility(View.INVISIBLE);
        }

        Log.d("HomeFragment5", "🛡️ 轮播数据为空，已隐藏信息区");
    }

    /**
     * 显示轮播信息区（hideBannerInfoArea 的逆操作）
     */
    private void showBannerInfoArea() {
        // Only restores visibility. switchBannerContent and updateBannerIndicator fill the texts
        // and dots afterwards.
        if (mUi5Binding == null) return;

        if (mUi5Binding.ui5BannerIndicator != null) {
            mUi5Binding.ui5BannerIndicator.setVisibility(View.VISIBLE);
        }
        if (mUi5Binding.ui5BannerTitle != null) {
            mUi5Binding.ui5BannerTitle.setVisibility(View.VISIBLE);
        }
        if (mUi5Binding.ui5BannerSubtitle != null) {
            mUi5Binding.ui5BannerSubtitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化热播排行列表
     * 1. 垂直 LinearLayoutManager
     * 2. HotRankAdapter，点击打开视频详情
     * 3. 向右键 → 焦点转到轮播指示器
     * 4. loadHotRankData() 拉取排行数据
     */
    private void initHotRankList() {
        // The list starts with an empty backing list that the adapter owns; loadHotRankData later
        // swaps its content through setItems. FOCUS_AFTER_DESCENDANTS lets rows take focus first,
        // and the list itself only when no row can.
        if (mUi5Binding == null || mUi5Binding.ui5HotRankList == null) return;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mUi5Binding.ui5HotRankList.setLayoutManager(layoutManager);

        mUi5Binding.ui5HotRankList.setFocusable(true);
        mUi5Binding.ui5HotRankList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // 初始化 Adapter
        List<RankingVod> rankList = new ArrayList<>();
        hotRankAdapter = new HotRankAdapter(rankList, this::onHotRankItemClick);
        mUi5Binding.ui5HotRankList.setAdapter(hotRankAdapter);

        mUi5Binding.ui5HotRankList.setOnKeyListener(this::handleHotRankKey);
        loadHotRankData();
    }

    /**
     * Only RankingVod items open a detail page; anything else passed to the callback is ignored.
     */
    private void onHotRankItemClick(Object item) {
        if (item instanceof RankingVod) {
            Vod vod = (RankingVod) item;
            VideoActivity.start(getActivity(), vod.getSiteKey(), vod.getVodId(), vod.getVodName(), vod.getVodPic());
        }
    }

    /**
     * 热播榜按键：向右键把焦点交给轮播指示器
     */
    private boolean handleHotRankKey(View view, int keyCode, KeyEvent event) {
        // Consumes only the key-down of DPAD_RIGHT, and only when the indicator view exists. All
        // other keys, and the matching key-up, fall through to default focus handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (mUi5Binding.ui5BannerIndicator != null) {
                mUi5Binding.ui5BannerIndicator.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * 热播排行适配器，每行结构：[排名] [标签(可选)] [片名]
     */
    public static class HotRankAdapter extends RecyclerView.Adapter<HotRankAdapter.Holder> {

        /**
         * The adapter keeps and mutates the list it was given rather than a copy, so setItems also
         * changes the list the caller passed in.
         */
        private List<RankingVod> items;
        private OnItemClickListener listener;

        public interface OnItemClickListener {
            void onItemClick(Object item);
        }

        public HotRankAdapter(List<RankingVod> items, OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ui5_hot_rank, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Each bind sets the rank text color and size, and the tag's visibility, in every
            // branch. A recycled holder therefore does not keep those styles from the row it
            // showed before.
            final RankingVod vod = items.get(position);

            // 1. 排名数字，前三名突出显示
            holder.rankText.setText(String.valueOf(vod.getRank()));
            // Ranks 1 to 3 get 0xFFFF6B35 at 16 sp; every other rank gets 0xB3FFFFFF, about 70
            // percent white, at 14 sp. So rank 3 is highlighted and rank 4 is not.
            if (vod.getRank() <= 3) {
                holder.rankText.setTextColor(0xFFFF6B35);
                holder.rankText.setTextSize(16f);
            } else {
                holder.rankText.setTextColor(0xB3FFFFFF);
                holder.rankText.setTextSize(14f);
            }

            // 2. 片名
            holder.vodName.setText(vod.getVodName());
            // Selecting the name starts its marquee right away. The focus listener later sets
            // selection to match focus, so once the row has lost focus the name scrolls only while
            // the row is focused.
            holder.vodName.setSelected(true); // 启动跑马灯

            // 3. 标签
            if (vod.getTag() != null && !vod.getTag().isEmpty() && Prefers.getInt("home_tag", 1) == 1) {
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText(vod.getTag());
                if ("热".equals(vod.getTag())) {
                    holder.tagText.setBackgroundColor(0xFFFF4444);
                } else {
                    holder.tagText.setBackgroundColor(0xFF4488FF);
                }
            } else {
                holder.tagText.setVisibility(View.GONE);
            }

            // 4. 点击回调
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(vod);
                }
            });

            // 5. 焦点时文字变色，排名前三的颜色保持不变
            holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                // On focus the name turns 0xFF333333. Ranks above 3 also switch their number to
                // 0xFF666666, while the top three keep their highlight color in both states.
                holder.vodName.setSelected(hasFocus);
                if (hasFocus) {
                    holder.vodName.setTextColor(0xFF333333);
                    if (vod.getRank() > 3) {
                        holder.rankText.setTextColor(0xFF666666);
                    }
                } else {
                    holder.vodName.setTextColor(0xE0FFFFFF);
                    if (vod.getRank() > 3) {
                        holder.rankText.setTextColor(0xB3FFFFFF);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears and refills the owned list, then rebinds every row with notifyDataSetChanged. An
         * empty newItems leaves the list empty.
         */
        public void setItems(List<RankingVod> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        /**
         * Looks up the three row views once per holder, so binding does not search the view tree
         * again.
         */
        public class Holder extends RecyclerView.ViewHolder {
            TextView rankText;
            TextView vodName;
            TextView tagText;

            public Holder(View itemView) {
                super(itemView);
                rankText = itemView.findViewById(R.id.ui5_rank_num);
                vodName = itemView.findViewById(R.id.ui5_vod_name);
                tagText = itemView.findViewById(R.id.ui5_rank_tag);
            }
        }
    }

    /**
     * 加载热播榜数据：OkGo 请求 api/ranking/getRankingList（type=total, limit=10）。
     * 接口地址为空时 2 秒后重试。
     */
    private void loadHotRankData() {
        // Returns early when the adapter is not built yet or a request is in flight. An empty API
        // address does not set the loading flag and retries in 2 s, so it keeps polling until
        // Utils.getApi yields an address. The request asks for type=total and limit=10.
        if (hotRankAdapter == null || mIsLoadingHotRank) return;

        String rankUrl = Utils.getApi("api/ranking/getRankingList");
        if (rankUrl == null || rankUrl.isEmpty()) {
            // 接口地址为空时延迟重试
            if (mHandler != null) {
                mHandler.postDelayed(this::reloadHotRankData, 2000);
            }
            return;
        }

        mIsLoadingHotRank = true;
        Log.d("HomeFragment5", "开始加载热播榜数据");

        OkGo.<String>get(rankUrl)
                .params("type", "total")
                .params("limit", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // Every failure path schedules reloadHotRankData in 2 s: a code other than
                        // 200 (a missing code defaults to 0), an empty list, or a parse exception.
                        // The return statements still pass through finally, so the loading flag is
                        // already false when the retry runs.
                        try {
                            JSONObject json = new JSONObject(response.body());
                            int code = json.optInt("code", 0);
                            if (code != 200) {
                                android.util.Log.w("HomeFragment5", "热播榜加载失败: " + json.optString("msg"));
                                // 延迟重试
                                if (mHandler != null) {
                                    mHandler.postDelayed(HomeFragment5.this::reloadHotRankData, 2000);
                                }
                                return;
                            }

                            JSONArray list = json.optJSONArray("list");
                            if (list == null || list.length() == 0) {
                                android.util.Log.w("HomeFragment5", "热播榜数据为空");
                                if (mHandler != null) {
                                    mHandler.postDelayed(HomeFragment5.this::reloadHotRankData, 2000);
                                }
                                return;
                            }

                            // 逐条解析为 RankingVod 对象
                            List<RankingVod> rankList = new ArrayList<>();
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject item = list.getJSONObject(i);
                                RankingVod rankVod = new RankingVod();
                                rankVod.setVodId(item.optString("vod_id"));
                                rankVod.setVodName(item.optString("vod_name"));
                                rankVod.setVodPic(item.optString("vod_pic"));
                                rankVod.setVodRemarks(item.optString("vod_remarks"));
                                rankVod.setVodYear(item.optString("vod_year"));
                                rankVod.setVodArea(item.optString("vod_area"));
                                // Rank comes from the array position, not from the payload. With
                                // 10 items, positions 0 to 9 become ranks 1 to 10, and positions
                                // 0, 1 and 2 are tagged.
                                rankVod.setRank(i + 1);
                                rankVod.setPlayCount(item.optInt("play_count", 0));
                                // 前三名标记为 "热"
                                rankVod.setTag(i < 3 ? "热" : null);
                                rankList.add(rankVod);
                            }

                            // 更新 UI
                            if (hotRankAdapter != null) {
                                hotRankAdapter.setItems(rankList);
                                android.util.Log.d("HomeFragment5", "热播榜加载完成: " + rankList.size() + " 条");
                            }

                        } catch (Exception e) {
                            android.util.Log.e("HomeFragment5", "解析热播榜失败: " + e.getMessage(), e);
                            if (mHandler != null) {
                                mHandler.postDelayed(HomeFragment5.this::reloadHotRankData, 2000);
                            }
                        } finally {
                            mIsLoadingHotRank = false;
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // The flag is cleared before scheduling the retry; otherwise the retried
                        // call would see a request in flight and return at once.
                        mIsLoadingHotRank = false;
                        android.util.Log.e("HomeFragment5", "热播榜网络请求失败", new java.lang.Exception("热播榜加载失败"));
                        // 2 秒后重新加载
                        if (mHandler != null) {
                            mHandler.postDelayed(HomeFragment5.this::reloadHotRankData, 2000);
                        }
                    }
                });
    }

    /**
     * 延迟重新加载热播榜（页面已关闭时跳过）
     */
    private void reloadHotRankData() {
        // Ends the 2 s retry chain once the activity is gone or finishing. Otherwise
        // loadHotRankData applies its own guards again.
        if (getActivity() == null || getActivity().isFinishing()) return;
        loadHotRankData();
    }

    /**
     * 初始化推荐列表：4 列等宽横向卡片，按屏幕宽度计算尺寸
     */
    private void initRecommendList() {
        if (mUi5Binding == null) return;

        // Four cards share the screen width minus a 110 dp margin, and their height keeps a 1.67
        // aspect ratio. If dpToPx(110) returns 110 on a 1920 px screen, each card is (1920 - 110)
        // / 4 = 452 px wide and 452 / 1.67 ≈ 270.7, truncated to 270 px, tall. The forced size
        // reaches VodPresenter through the Style.
        int displayWidth = DisplayUtils.getDisplayMetrics().widthPixels;
        int cardWidth = (displayWidth - DisplayUtils.dpToPx(110)) / 4;
        int cardHeight = (int) ((float) cardWidth / 1.67f);

        Style style = new Style("rect_land", 1.67f);
        style.setForceSize(new int[]{cardWidth, cardHeight});

        mRecommendAdapter = new ArrayObjectAdapter(new VodPresenter(this, style));

        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter(mRecommendAdapter);
        mUi5Binding.ui5RecommendRecycler.setAdapter(bridgeAdapter);
        mUi5Binding.ui5RecommendRecycler.setItemSpacing(DisplayUtils.dpToPx(12));
        mUi5Binding.ui5RecommendRecycler.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // 左右方向键切换选中项
        mUi5Binding.ui5RecommendRecycler.setOnKeyListener(this::handleRecommendKey);

        mUi5Binding.ui5RecommendRecycler.addOnChildViewHolderSelectedListener(
                new OnChildViewHolderSelectedListener() {
                    @Override
                    public void onChildViewHolderSelected(
                            @NonNull RecyclerView parent,
                            @Nullable RecyclerView.ViewHolder child,
                            int position,
                            int subPosition) {
                        onRecommendSelected(child, position, subPosition);
                    }
                }
        );
    }

    /**
     * 推荐列表按键：左右键平滑切换到相邻项
     */
    private boolean handleRecommendKey(View view, int keyCode, KeyEvent event) {
        // Moves the selection one item per key-down with a smooth scroll. At the first or last
        // item, and for lists of 0 or 1 items, it returns false so default focus search can leave
        // the row.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (mRecommendAdapter == null || mRecommendAdapter.size() <= 1) return false;

        int currentIndex = mUi5Binding.ui5RecommendRecycler.getSelectedPosition();

        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (currentIndex < mRecommendAdapter.size() - 1) {
                mUi5Binding.ui5RecommendRecycler.setSelectedPositionSmooth(currentIndex + 1);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (currentIndex > 0) {
                mUi5Binding.ui5RecommendRecycler.setSelectedPositionSmooth(currentIndex - 1);
                return true;
            }
        }
        return false;
    }

    /**
     * 同步「直播」按钮可见性（跟随 HomeActivity 中的直播按钮）
     */
    private void syncLiveButtonVisibility() {
        // Mirrors HomeActivity's live button onto the sidebar live item now and each time that
        // button is attached to a window. Visibility changes made while it stays attached are not
        // picked up. The listener and view are kept in fields so releaseActivityViewListeners can
        // detach them.
        try {
            AppCompatActivity activity = (HomeActivity) getActivity();
            if (activity == null) return;

            View liveButton = activity.findViewById(R.id.live);
            if (liveButton == null) return;

            // 附加到窗口时重新同步可见性
            mLiveAttachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    updateLiveButtonVisibility(v.getVisibility());
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };
            mLiveButton = liveButton;
            liveButton.addOnAttachStateChangeListener(mLiveAttachListener);

            // 初始同步可见性
            updateLiveButtonVisibility(liveButton.getVisibility());
        } catch (Exception e) {
            Log.e("HomeFragment5", "同步直播按钮可见性失败: " + e.getMessage(), e);
        }
    }

    /**
     * 更新 UI5「直播」按钮可见性，仅在值变化时写入。
     *
     * @param visibility 目标可见性，取自 Activity 的直播按钮
     */
    private void updateLiveButtonVisibility(int visibility) {
        // Compares with the current value first, so repeated syncs neither write nor log when
        // nothing changed.
        try {
            if (mUi5Binding != null && mUi5Binding.ui5NavLive != null) {
                if (mUi5Binding.ui5NavLive.getVisibility() != visibility) {
                    mUi5Binding.ui5NavLive.setVisibility(visibility);
                    Log.d("HomeFragment5", "直播按钮可见性已更新: " + (visibility == View.VISIBLE ? "显示" : "隐藏"));
                }
            }
        } catch (Exception e) {
            Log.e("HomeFragment5", "更新直播按钮可见性失败: " + e.getMessage(), e);
        }
    }

    // ==================== Banner 数据加载 ====================

    public void setBannerData(List<Vod> items) {
    }

    /**
     * 在主线程从 HawkAdm 首页配置加载轮播数据
     */
    private void loadBannerFromHomeConfig() {
        // Used from initBannerArea and onResume. loadBannerFromConfig then either replaces the
        // list and restarts the timer, or starts the 3 s retry loop.
        App.post(this::loadBannerFromConfig);
    }

    // ==================== Banner 焦点与切换 ====================

    /**
     * 轮播信息区按键：左右切换（到两端时不消费事件），确认键打开当前项
     */
    private boolean handleBannerKey(View view, int keyCode, KeyEvent event) {
        // DPAD_RIGHT at the last item and DPAD_LEFT at the first return false, letting focus leave
        // the banner instead of wrapping: with 3 items at index 2, RIGHT is not consumed. Each
        // manual switch calls resetAutoScroll, so the next automatic advance comes a full 5 s
        // after the key press. Center and Enter open the current item, and all keys pass through
        // while there are no configs.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (bannerConfigs.isEmpty()) return false;

        int total = bannerConfigs.size();

        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // 已是最后一项时交给系统移动焦点
            if (currentBannerIndex >= total - 1) {
                return false;
            }
            currentBannerIndex = (currentBannerIndex + 1) % total;
            updateBannerUI();
            resetAutoScroll();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (currentBannerIndex <= 0) return false;
            currentBannerIndex = (currentBannerIndex - 1 + total) % total;
            updateBannerUI();
            resetAutoScroll();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            onBannerClick();
            return true;
        }
        return false;
    }

    /**
     * 轮播指示器按键：左右切换（到两端时不消费事件）
     */
    private boolean indicatorKey(View view, int keyCode, KeyEvent event) {
        // Same left and right rules as handleBannerKey, but without the confirm keys.
        // updateBannerIndicator attaches this listener again on every rebuild.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (bannerConfigs.isEmpty()) return false;

        int total = bannerConfigs.size();

        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // 已是最后一项时交给系统移动焦点
            if (currentBannerIndex >= total - 1) {
                return false;
            }
            currentBannerIndex = (currentBannerIndex + 1) % total;
            updateBannerUI();
            resetAutoScroll();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (currentBannerIndex <= 0) return false;
            currentBannerIndex = (currentBannerIndex - 1 + total) % total;
            updateBannerUI();
            resetAutoScroll();
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the dots so the selected bar switches between white when focused and blue when not.
     * The banner border, the same one the info area uses, shows only while the indicator holds
     * focus.
     */
    private void onIndicatorFocusChange(boolean hasFocus) {
        refreshIndicatorColors(hasFocus);
        if (mUi5Binding != null && mUi5Binding.ui5BannerBorder != null) {
            mUi5Binding.ui5BannerBorder.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Static entry that forwards a dot index to onIndicatorClick. Each dot is given a
     * ViewClickListener built with this fragment and its index.
     */
    public static void onItemClick(HomeFragment5 fragment, int index, View view) {
        fragment.onIndicatorClick(index);
    }

    /**
     * Clicking the dot that is already selected does nothing. Any other index switches the banner
     * and restarts the 5 s timer.
     */
    private void onIndicatorClick(int index) {
        if (index != currentBannerIndex) {
            currentBannerIndex = index;
            updateBannerUI();
            stopBannerAutoScroll();
            startBannerAutoScroll();
        }
    }

    /**
     * The rebuild reads focus from indicator.isFocused() itself, so the hasFocus argument does not
     * change its output.
     */
    private void refreshIndicatorColors(boolean hasFocus) {
        updateBannerIndicator();
    }

    /**
     * 重建轮播指示器：当前项为长条（指示器有焦点时白色，否则蓝色），其余为圆点
     */
    private void updateBannerIndicator() {
        // Rebuilds the whole strip on every call. The selected item is a 24 x 6 dp bar whose 3 dp
        // corners, half its height, give round ends; the others are 8 dp circles. Every item after
        // the first has a 6 dp left gap. With 4 configs at index 1 the strip reads dot, bar, dot,
        // dot, and an empty list adds no dots.
        if (mUi5Binding == null || mUi5Binding.ui5BannerIndicator == null) return;

        LinearLayout indicator = mUi5Binding.ui5BannerIndicator;
        indicator.removeAllViews();
        indicator.setFocusable(true);
        indicator.setOnFocusChangeListener((v, hasFocus) -> onIndicatorFocusChange(hasFocus));
        indicator.setOnKeyListener(this::indicatorKey);

        int total = bannerConfigs.size();
        boolean focused = indicator.isFocused();
        for (int i = 0; i < total; i++) {
            boolean selected = i == currentBannerIndex;
            View dot = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            ViewGroup.MarginLayoutParams params;
            if (selected) {
                int width = DisplayUtils.dpToPx(24);
                int height = DisplayUtils.dpToPx(6);
                params = new LinearLayout.LayoutParams(width, height);
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(DisplayUtils.dpToPx(3));
            } else {
                int size = DisplayUtils.dpToPx(8);
                params = new LinearLayout.LayoutParams(size, size);
                drawable.setShape(GradientDrawable.OVAL);
            }
            params.setMargins(i == 0 ? 0 : DisplayUtils.dpToPx(6), 0, 0, 0);
            dot.setLayoutParams(params);
            drawable.setColor(selected ? (focused ? INDICATOR_COLOR_WHITE : INDICATOR_COLOR_BLUE) : INDICATOR_COLOR_INACTIVE);
            dot.setBackground(drawable);
            final int index = i;
            dot.setOnClickListener(new ViewClickListener(this, index, 1));
            indicator.addView(dot);
        }
    }

    /**
     * 刷新轮播显示；无数据时隐藏信息区
     */
    private void updateBannerUI() {
        // Empty data hides the info area and stops here, so switchBannerContent is never posted
        // for an empty list. The switch itself goes through App.post.
        if (mUi5Binding == null) return;
        if (bannerConfigs.isEmpty()) {
            hideBannerInfoArea();
            return;
        }
        showBannerInfoArea();
        App.post(this::switchBannerContent);
    }

    /**
     * 切换动画：当前图片与标题淡出左移，结束后换入新内容；副标题延迟 133ms 更新
     */
    private void switchBannerContent() {
        // The bean is read once at the start, so the end actions show that item even if the index
        // moves during the 400 ms animation. The image slides 40 dp left while fading to 30
        // percent alpha, and the title leaves 20 dp left over 200 ms. Cancelling the title's
        // running animation, and treating an alpha of 0 as 1, makes the fade-out start from a
        // visible title even when an earlier fade-in was cut off at its start.
        if (mUi5Binding == null) return;
        Adm.DataBean.HomeConfigBean bean = bannerConfigs.get(currentBannerIndex);
        mUi5Binding.ui5BannerImage.animate().translationX(DisplayUtils.dpToPx(-40)).alpha(0.3f)
                .setDuration(BANNER_ANIM_DURATION)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(() -> showBannerImage(bean)).start();

        View titleView = mUi5Binding.ui5BannerTitle;
        if (titleView != null) {
            titleView.animate().cancel();
            titleView.setAlpha(titleView.getAlpha() > 0f ? titleView.getAlpha() : 1f);
            titleView.animate().alpha(0f).translationX(DisplayUtils.dpToPx(-20)).setDuration(200)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(() -> showBannerTitle(bean)).start();
        }

        View subtitleView = mUi5Binding.ui5BannerSubtitle;
        if (subtitleView != null) {
            String subtitle = bean.getSubtitle();
            if (subtitle == null || subtitle.isEmpty()) {
                subtitle = bean.getBlurbcontent();
            }
            // The subtitle falls back from the subtitle field to the blurb content, then to the
            // fixed text 热门推荐 when both are null or empty. It is posted 133 ms later on the
            // subtitle view, so it trails the title.
            String text = subtitle == null || subtitle.isEmpty() ? "热门推荐" : subtitle;
            subtitleView.postDelayed(() -> showBannerSubtitle(text), 133);
        }
        updateBannerIndicator();
    }

    /**
     * Static forwarder to the private showBannerSubtitle.
     */
    public static void showBannerSubtitle(HomeFragment5 fragment, String text) {
        fragment.showBannerSubtitle(text);
    }

    /**
     * The entry starts 40 dp to the right at 30 percent alpha and slides to rest over 400 ms. With
     * no cover image, the previous picture stays and only the motion runs. Otherwise Glide loads
     * the admin URL, center-cropped, with a placeholder shown during the load.
     */
    private void showBannerImage(Adm.DataBean.HomeConfigBean bean) {
        if (mUi5Binding == null) return;
        mUi5Binding.ui5BannerImage.setTranslationX(DisplayUtils.dpToPx(40));
        mUi5Binding.ui5BannerImage.setAlpha(0.3f);
        String coverimage = bean.getCoverimage();
        if (coverimage != null && !coverimage.isEmpty()) {
            Glide.with(this).load(Utils.getAdminUrl(coverimage))
                    .placeholder(R.drawable.home_demo_jscnx)
                    .centerCrop()
                    .into(mUi5Binding.ui5BannerImage);
        }
        mUi5Binding.ui5BannerImage.animate().translationX(0f).alpha(1f).setDuration(BANNER_ANIM_DURATION)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    /**
     * The text changes only after the fade-out, while the title is invisible. It then enters from
     * 20 dp to the right and fades in over 400 ms.
     */
    private void showBannerTitle(Adm.DataBean.HomeConfigBean bean) {
        if (mUi5Binding == null || mUi5Binding.ui5BannerTitle == null) return;
        mUi5Binding.ui5BannerTitle.setText(bean.getTitle());
        mUi5Binding.ui5BannerTitle.setTranslationX(DisplayUtils.dpToPx(20));
        mUi5Binding.ui5BannerTitle.setAlpha(0f);
        mUi5Binding.ui5BannerTitle.animate().translationX(0f).alpha(1f).setDuration(BANNER_ANIM_DURATION)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    /**
     * Enters from 15 dp to the right, a shorter travel than the title's 20 dp, and fades in over
     * the same 400 ms.
     */
    private void showBannerSubtitle(String text) {
        if (mUi5Binding == null || mUi5Binding.ui5BannerSubtitle == null) return;
        mUi5Binding.ui5BannerSubtitle.setText(text);
        mUi5Binding.ui5BannerSubtitle.setAlpha(0f);
        mUi5Binding.ui5BannerSubtitle.setTranslationX(DisplayUtils.dpToPx(15));
        mUi5Binding.ui5BannerSubtitle.animate().translationX(0f).alpha(1f).setDuration(BANNER_ANIM_DURATION)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    /**
     * Posts one delayed run without removing any pending one. resetAutoScroll pairs it with
     * stopBannerAutoScroll so that a single runnable stays queued.
     */
    private void startBannerAutoScroll() {
        if (mHandler == null) return;
        mHandler.postDelayed(bannerRunnable, BANNER_AUTO_SCROLL_INTERVAL);
    }

    /**
     * removeCallbacks with the same Runnable instance drops every pending post of it.
     */
    private void stopBannerAutoScroll() {
        if (mHandler != null) {
            mHandler.removeCallbacks(bannerRunnable);
        }
    }

    /**
     * Restarts the 5 s countdown from now; used after manual switches and indicator clicks.
     */
    private void resetAutoScroll() {
        stopBannerAutoScroll();
        startBannerAutoScroll();
    }

    /**
     * 轮播点击：parameter 形如 "站点===ID"（live 开头打开直播，web 开头打开网页），
     * 否则按标题打开分类
     */
    private void onBannerClick() {
        // The bounds check keeps get() in range. A parameter containing === is split on it. One
        // starting with live opens live TV, and one starting with web opens parts[1] in a
        // WebActivity. Any other, such as siteA===123, opens VideoActivity for site siteA and id
        // 123 with the banner title and cover. A parameter without ===, or an empty or null one,
        // opens CollectActivity with the title.
        if (!bannerConfigs.isEmpty() && currentBannerIndex < bannerConfigs.size()) {
            Adm.DataBean.HomeConfigBean targetConfig = bannerConfigs.get(currentBannerIndex);
            String parameter = targetConfig.getParameter();
            String title = targetConfig.getTitle();

            if (parameter != null && !parameter.isEmpty()) {
                if (parameter.contains("===")) {
                    String[] parts = parameter.split("===");
                    String coverimage = targetConfig.getCoverimage();
                    if (parameter.startsWith("live")) {
                        LiveActivity.start(getActivity());
                    } else if (parameter.startsWith("web")) {
                        WebActivity.start(getActivity(), parts[1]);
                    } else {
                        VideoActivity.start(getActivity(), parts[0], parts[1], title, Utils.getAdminUrl(coverimage));
                    }
                } else {
                    CollectActivity.start(getActivity(), title);
                }
                return;
            }

            CollectActivity.start(getActivity(), title);
        }
    }

    private void onRecommendSelected(
            @Nullable RecyclerView.ViewHolder child,
            int position,
            int subPosition) {
    }

    /**
     * Reloads both remote sections on every resume; loadHotRankData skips if a request is still
     * running. The banner timer and the clock are both stopped before being posted again, so each
     * keeps a single pending runnable.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 刷新热播榜
        loadHotRankData();
        // 重新加载首页配置
        loadBannerFromHomeConfig();
        // 如果已有配置数据，重置定时器
        if (!bannerConfigs.isEmpty()) {
            stopBannerAutoScroll();
            startBannerAutoScroll();
        }
        startClockTicker(getHomeActivity());
    }

    /**
     * 数据加载回调：取 result 的首个分类加载推荐；无分类时退回 result.getList()
     */
    @Override
    public void addVideo(Result result) {
        // Prefers the first category. Its typeId is loaded from the home site, posted on the
        // recommend row so it runs after the current pass, and rechecked by loadRecommendIfIdle.
        // Only when there is no usable category does it fall back to result.getList(), and with
        // nothing at all it shows the empty state. A call made while a load is running is dropped.
        if (mUi5Binding == null) return;

        Log.d("HomeFragment5", "addVideo 被调用, result=" + (result != null) + ", types=" + (result != null && result.getTypes() != null ? result.getTypes().size() : "null"));

        if (result != null && result.getTypes() != null && !result.getTypes().isEmpty()) {
            com.valraria.android.tv.bean.Class firstClass = result.getTypes().get(0);
            Log.d("HomeFragment5", "首个分类: " + (firstClass != null ? firstClass.getTypeName() : "null") + ", typeId=" + (firstClass != null ? firstClass.getTypeId() : "null"));
            if (firstClass != null && firstClass.getTypeId() != null) {
                if (mIsLoadingRecommend) {
                    Log.d("HomeFragment5", "正在加载中，跳过重复请求");
                    return;
                }
                // 等推荐列表布局完成后再加载
                String typeId = firstClass.getTypeId();
                if (mUi5Binding.ui5RecommendRecycler != null) {
                    // The flag is set inside loadRecommendIfIdle rather than here. Two calls made
                    // before the post runs therefore both queue, and the second is dropped when it
                    // runs.
                    mUi5Binding.ui5RecommendRecycler.post(() -> loadRecommendIfIdle(result, typeId));
                } else {
                    mIsLoadingRecommend = true;
                    loadRecommendFromCategory(result, typeId);
                }
                return;
            }
        }

        // 无分类时尝试直接使用 result.getList()
        Log.w("HomeFragment5", "result.getTypes() 为空或null，尝试使用兜底方案");
        if (result != null && result.getList() != null && !result.getList().isEmpty()) {
            Log.d("HomeFragment5", "兜底：使用 result.getList(), 数量=" + result.getList().size());
            if (!mIsLoadingRecommend) {
                mIsLoadingRecommend = true;
                processRecommendVideos(result.getList());
            }
        } else {
            Log.w("HomeFragment5", "所有数据源均为空，显示空状态");
            showEmptyIfNeeded();
            mIsLoadingRecommend = false;
        }
    }

    /**
     * Static forwarder for loadRecommendIfIdle.
     */
    public static void loadRecommendForResult(HomeFragment5 fragment, Result result, String typeId) {
        fragment.loadRecommendIfIdle(result, typeId);
    }

    /**
     * Rechecks the flag and binding at run time, because the call is posted and the view may be
     * gone, or another load may have started, in between.
     */
    private void loadRecommendIfIdle(Result result, String typeId) {
        if (!mIsLoadingRecommend && mUi5Binding != null) {
            mIsLoadingRecommend = true;
            loadRecommendFromCategory(result, typeId);
        }
    }

    /**
     * 随机选取最多 20 条视频填充推荐列表
     */
    private void processRecommendVideos(List<Vod> updatedVideos) {
        // Shows at most 20 items: 35 candidates are shuffled and cut to 20, while 12 are kept as
        // given. The adapter is cleared first so the row does not mix old and new picks, and
        // selection returns to the first card. The flag is cleared on every path, including the
        // early return and exceptions.
        if (updatedVideos == null || updatedVideos.isEmpty() || mUi5Binding == null || mRecommendAdapter == null) {
            showEmptyIfNeeded();
            mIsLoadingRecommend = false;
            return;
        }

        try {
            List<Vod> selectedVideos = selectRecommendItems(updatedVideos, Math.min(20, updatedVideos.size()));

            if (mRecommendAdapter.size() > 0) {
                mRecommendAdapter.removeItems(0, mRecommendAdapter.size());
            }
            for (Vod video : selectedVideos) {
                mRecommendAdapter.add(video);
            }
            Log.d("HomeFragment5", "推荐视频加载: " + selectedVideos.size() + " 个");
            mUi5Binding.ui5RecommendRecycler.setSelectedPosition(0);
            if (mUi5Binding.ui5ProgressLayout != null) {
                mUi5Binding.ui5ProgressLayout.showContent();
            }
        } catch (Exception e) {
            Log.e("HomeFragment5", "处理推荐视频失败: " + e.getMessage(), e);
            showEmptyIfNeeded();
        } finally {
            mIsLoadingRecommend = false;
        }
    }

    /**
     * 列表多于 count 条时洗牌后取前 count 条，否则原样返回
     */
    private List<Vod> selectRecommendItems(List<Vod> list, int count) {
        // Shuffles a copy with Fisher-Yates, swapping each position from the end with a random
        // position at or before it, then cuts the copy to count items; the caller's list is left
        // unchanged. When the list is not longer than count, the same list object is returned in
        // its original order. processRecommendVideos passes min(20, size), so count does not
        // exceed the size.
        if (list != null && !list.isEmpty() && list.size() > count) {
            List<Vod> shuffled = new ArrayList<>(list);
            Random random = new Random();
            for (int i = shuffled.size() - 1; i > 0; i--) {
                int j = random.nextInt(i + 1);
                Vod vod = shuffled.get(i);
                shuffled.set(i, shuffled.get(j));
                shuffled.set(j, vod);
            }
            list = new ArrayList<>(shuffled.subList(0, count));
        }
        return list;
    }

    /**
     * Only switches the progress layout to its empty state; callers reset mIsLoadingRecommend
     * themselves.
     */
    private void showEmptyIfNeeded() {
        if (mUi5Binding != null && mUi5Binding.ui5ProgressLayout != null) {
            mUi5Binding.ui5ProgressLayout.showEmpty();
        }
    }

    /**
     * removeCallbacksAndMessages(null) also ends the banner-config, ranking and toolbar retry
     * loops, which have no separate stop. The toolbar is restored after that. The listeners on
     * Activity views are removed last, because the Activity keeps living after this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopBannerAutoScroll();
        stopClockTicker();
        // 清理所有待执行的回调
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // 恢复默认 Toolbar 模式
        restoreDefaultToolbarMode();
        releaseActivityViewListeners();
    }

    /**
     * Removes each listener from the view it was added to, then drops the view references. A null
     * view means that sync never ran, so there is nothing to remove.
     */
    private void releaseActivityViewListeners() {
        if (mLiveButton != null) mLiveButton.removeOnAttachStateChangeListener(mLiveAttachListener);
        if (mMarquee != null) mMarquee.removeOnAttachStateChangeListener(mMarqueeAttachListener);
        if (mMiniWeather != null) mMiniWeather.removeOnAttachStateChangeListener(mWeatherAttachListener);
        if (mWeatherTemp != null) mWeatherTemp.removeTextChangedListener(mWeatherTempWatcher);
        mLiveButton = null;
        mMarquee = null;
        mMiniWeather = null;
        mWeatherTemp = null;
    }

    /**
     * 从首页站点的指定分类加载第 1 页作为推荐内容
     */
    private void loadRecommendFromCategory(Result result, String typeId) {
        // An invalid input or a missing home site shows the empty state and clears the flag, so a
        // later addVideo can try again. Otherwise it requests page 1 of the category with an empty
        // filter map and shows the progress view while the request runs.
        if (result == null || typeId == null || typeId.isEmpty() || mUi5Binding == null) {
            Log.w("HomeFragment5", "loadRecommendFromCategory 参数无效: result=" + (result != null) + ", typeId=" + (typeId != null ? typeId : "null")
                    + ", binding=" + (mUi5Binding != null));
            showEmptyIfNeeded();
            mIsLoadingRecommend = false;
            return;
        }

        // 获取首页站点
        Site homeSite = SiteCenter.state.getSite();
        if (homeSite == null || homeSite.getKey() == null || homeSite.getKey().isEmpty()) {
            Log.w("HomeFragment5", "首页站点为空: site=" + (homeSite != null) + ", key=" + (homeSite != null ? homeSite.getKey() : "null"));
            showEmptyIfNeeded();
            mIsLoadingRecommend = false;
            return;
        }

        String siteKey = homeSite.getKey();

        // 显示进度条
        if (mUi5Binding.ui5ProgressLayout != null) {
            mUi5Binding.ui5ProgressLayout.showProgress();
        }

        Log.d("HomeFragment5", "开始从分类加载推荐: siteKey=" + siteKey + ", typeId=" + typeId);

        // A ViewModelProvider scoped to this fragment returns the same SiteViewModel on each call,
        // so repeated loads share one instance and its loadingState. The observer is tied to the
        // fragment itself, not to its view lifecycle.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        SiteViewModel viewModel = viewModelProvider.get(SiteViewModel.class);

        viewModel.loadingState.observe(this, categoryResult -> onCategoryResult(viewModel, categoryResult));

        viewModel.requestAsync(siteKey, typeId, "1", new HashMap<>());
    }

    /**
     * Removes this fragment's observers on the first delivery, so each request is answered once
     * and later values of the shared loadingState do not refill the row. A non-empty list goes to
     * processRecommendVideos; anything else shows the empty state and clears the flag.
     */
    private void onCategoryResult(SiteViewModel viewModel, Result result) {
        viewModel.loadingState.removeObservers(this);
        Log.d("HomeFragment5", "分类内容回调触发: categoryResult=" + (result != null) + ", list="
                + (result != null && result.getList() != null ? result.getList().size() : "null"));
        if (result != null && result.getList() != null && !result.getList().isEmpty()) {
            processRecommendVideos(result.getList());
            return;
        }
        Log.w("HomeFragment5", "分类内容为空，显示空状态");
        showEmptyIfNeeded();
        mIsLoadingRecommend = false;
    }

    // ================================ UI5 Toolbar ================================

    /**
     * 切换到 UI5 Toolbar 模式；HomeActivity 或其 binding 未就绪时 200ms 后重试
     */
    private void switchToUi5ToolbarMode() {
        // HomeActivity or its binding may not be ready when this runs, so it retries every 200 ms
        // with no limit; the handler clear in onDestroyView ends the loop. Once both are ready,
        // the switch is posted to the Activity's root view and runs on a later main-thread pass.
        HomeActivity activity = getHomeActivity();
        if (activity == null) {
            Log.w("HomeFragment5", "⚠️ switchToUi5ToolbarMode: HomeActivity 尚未可用");
            // 延迟重试
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchToUi5ToolbarMode();
                    }
                }, 200);
            }
            return;
        }

        final ActivityHomeBinding hb = activity.mBinding;
        if (hb == null) {
            Log.w("HomeFragment5", "⚠️ switchToUi5ToolbarMode: mBinding 为空，延迟重试");
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchToUi5ToolbarMode();
                    }
                }, 200);
            }
            return;
        }

        // 等待下一帧后执行切换
        hb.getRoot().post(this::applyUi5Toolbar);
    }

    /**
     * 隐藏默认 toolbar、显示 UI5 toolbar，并绑定按钮、Logo、时钟、跑马灯与天气
     */
    private void applyUi5Toolbar() {
        // Re-reads the activity inside the posted callback, because it can be lost between the
        // post and the run. Each toolbar view is null-checked on its own, so a missing one is
        // logged and skipped while the rest still switch. The step ends by starting the clock and
        // mirroring the marquee and weather.
        try {
            HomeActivity activity = getHomeActivity();
            if (activity == null || activity.mBinding == null) {
                Log.e("HomeFragment5", "❌ post 回调中 HomeActivity 或 mBinding 丢失");
                return;
            }
            Log.d("HomeFragment5", "🔄 正在执行 Toolbar 切换...");
            Log.d("HomeFragment5", "   toolbarDefault=" + activity.mBinding.toolbarDefault + ", toolbarUi5=" + activity.mBinding.toolbarUi5);

            if (activity.mBinding.toolbarDefault != null) {
                activity.mBinding.toolbarDefault.setVisibility(View.GONE);
                Log.d("HomeFragment5", "   ✅ toolbarDefault → GONE");
            } else {
                Log.e("HomeFragment5", "   ❌ toolbarDefault 为 null！检查 ActivityHomeBinding 是否包含此字段");
            }
            if (activity.mBinding.toolbarUi5 != null) {
                activity.mBinding.toolbarUi5.setVisibility(View.VISIBLE);
                Log.d("HomeFragment5", "   ✅ toolbarUi5 → VISIBLE");
            } else {
                Log.e("HomeFragment5", "   ❌ toolbarUi5 为 null！检查 ActivityHomeBinding 是否包含此字段");
            }

            if (activity.mBinding.ui5TbSearch != null) {
                activity.mBinding.ui5TbSearch.setOnClickListener(v -> SearchActivity.start(getActivity()));
            }
            if (activity.mBinding.ui5TbHistory != null) {
                activity.mBinding.ui5TbHistory.setOnClickListener(v -> HistoryActivity.start(getActivity()));
            }
            if (activity.mBinding.ui5TbFav != null) {
                activity.mBinding.ui5TbFav.setOnClickListener(v -> KeepActivity.start(getActivity()));
            }

            loadUi5ToolbarLogo(activity);
            startClockTicker(activity);
            syncMarqueeAndWeatherVisibility(activity);
            Log.d("HomeFragment5", "🛡️ 已切换到 UI5 Toolbar 模式");
        } catch (Exception e) {
            Log.e("HomeFragment5", "❌ Toolbar 切换异常: " + e.getMessage(), e);
        }
    }

    /**
     * 恢复默认 Toolbar 模式（toolbarDefault 显示，toolbarUi5 隐藏）并停止时钟
     */
    private void restoreDefaultToolbarMode() {
        // Reverses the toolbar switch when the view is torn down. The catch covers an activity
        // that is already going away.
        try {
            HomeActivity activity = getHomeActivity();
            if (activity == null || activity.mBinding == null) return;

            if (activity.mBinding.toolbarDefault != null) {
                activity.mBinding.toolbarDefault.setVisibility(View.VISIBLE);
            }
            if (activity.mBinding.toolbarUi5 != null) {
                activity.mBinding.toolbarUi5.setVisibility(View.GONE);
            }
            stopClockTicker();
            Log.d("HomeFragment5", "✅ 已恢复默认 Toolbar 模式");
        } catch (Exception e) {
            Log.w("HomeFragment5", "恢复默认 Toolbar 异常（可能已销毁）: " + e.getMessage());
        }
    }

    /**
     * Toolbar Logo：先显示默认图标与应用名，有后端 Logo 地址时再加载原图
     */
    private void loadUi5ToolbarLogo(HomeActivity activity) {
        // Shows the launcher foreground icon and the app name first, so the toolbar has a logo
        // when no remote logo is stored. A non-empty picture_logo_img value then starts a Glide
        // load at original size into the same view. The listener only logs failures and returns
        // false, which leaves Glide's normal handling in place.
        if (activity == null) return;
        ActivityHomeBinding binding = activity.mBinding;
        if (binding == null || binding.ui5TbLogo == null || binding.ui5TbTitle == null) return;

        String appName = DisplayUtils.getString(R.string.app_name);
        activity.mBinding.ui5TbLogo.setVisibility(View.VISIBLE);
        activity.mBinding.ui5TbLogo.setImageResource(R.mipmap.ic_launcher_foreground);
        activity.mBinding.ui5TbTitle.setText(appName);
        activity.mBinding.ui5TbTitle.setVisibility(View.VISIBLE);

        String logoUrl = Hawk.get("picture_logo_img", "");
        if (logoUrl != null && !logoUrl.isEmpty()) {
            Log.d("HomeFragment5", "🎨 UI5 Toolbar: 开始加载后端Logo: ".concat(logoUrl));
            Glide.with(this).load(logoUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Log.w("HomeFragment5", "🎨 UI5 Toolbar: 后端Logo加载失败");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(activity.mBinding.ui5TbLogo);
            return;
        }
        Log.d("HomeFragment5", "🎨 UI5 Toolbar: 后端Logo URL为空，使用默认图标+客户端名: " + appName);
    }

    // ================================ UI5 时钟（每分钟刷新）================================

    private void startClockTicker(HomeActivity activity) {
        // Removes any pending tick before posting, so calls from both applyUi5Toolbar and onResume
        // leave one tick queued. The text updates at once, then every 60 s from this call rather
        // than on minute boundaries: started at 10:00:45, the next change is at 10:01:45.
        if (mHandler == null || activity == null) return;
        ActivityHomeBinding binding = activity.mBinding;
        if (binding == null || binding.ui5TbTime == null) return;

        if (clockRunnable != null) {
            mHandler.removeCallbacks(clockRunnable);
        }
        updateClockText(activity);
        clockRunnable = this::tickClock;
        mHandler.postDelayed(clockRunnable, CLOCK_INTERVAL_MS);
    }

    /**
     * Re-reads the activity on each tick and re-posts the current clockRunnable, which keeps the
     * loop going until stopClockTicker removes it.
     */
    private void tickClock() {
        updateClockText(getHomeActivity());
        if (mHandler != null) {
            mHandler.postDelayed(clockRunnable, CLOCK_INTERVAL_MS);
        }
    }

    /**
     * Nulls the runnable after removing it, which marks the ticker as stopped until the next
     * start.
     */
    private void stopClockTicker() {
        if (mHandler != null && clockRunnable != null) {
            mHandler.removeCallbacks(clockRunnable);
            clockRunnable = null;
        }
    }

    /**
     * HH:mm gives 24-hour time in the device locale, for example 21:05. A new formatter is built
     * on each update.
     */
    private void updateClockText(HomeActivity activity) {
        if (activity == null) return;
        try {
            ActivityHomeBinding binding = activity.mBinding;
            if (binding != null && binding.ui5TbTime != null) {
                DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                activity.mBinding.ui5TbTime.setText(format.format(new Date()));
            }
        } catch (Exception e) {
            Log.w("HomeFragment5", "时钟更新异常: " + e.getMessage());
        }
    }

    // ================================ 跑马灯 / 迷你天气 ================================

    /**
     * 让 UI5 toolbar 的跑马灯与迷你天气跟随 HomeActivity 中对应控件的可见性与内容
     */
    private void syncMarqueeAndWeatherVisibility(HomeActivity activity) {
        // Marquee: its visibility is copied now and on each attach, and its text is copied once,
        // only when non-empty. Mini weather: its visibility is copied now and on each attach, and
        // its data now; both are copied again whenever the temperature text changes. Every
        // listener and its view are stored so releaseActivityViewListeners can remove them.
        try {
            if (activity == null || activity.mBinding == null) return;

            View marquee = activity.findViewById(R.id.marquee);
            if (marquee != null && activity.mBinding.ui5TbMarqueeContainer != null) {
                mMarqueeAttachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        updateUi5MarqueeVisibility(v.getVisibility());
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                };
                mMarquee = marquee;
                marquee.addOnAttachStateChangeListener(mMarqueeAttachListener);
                int visibility = marquee.getVisibility();
                updateUi5MarqueeVisibility(visibility);
                MarqueeTextView marqueeText = activity.findViewById(R.id.marquee_text);
                if (marqueeText != null && activity.mBinding.ui5TbMarqueeText != null) {
                    CharSequence text = marqueeText.getText();
                    if (text != null && !text.toString().isEmpty()) {
                        activity.mBinding.ui5TbMarqueeText.setText(text);
                    }
                }
                Log.d("HomeFragment5", "✅ 跑马灯已同步: visibility=".concat(visibility == View.VISIBLE ? "VISIBLE" : "GONE"));
            }

            View miniWeather = activity.findViewById(R.id.mini_weather);
            if (miniWeather != null && activity.mBinding.ui5TbMiniWeather != null) {
                mWeatherAttachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        updateUi5WeatherVisibility(v.getVisibility());
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                };
                mMiniWeather = miniWeather;
                miniWeather.addOnAttachStateChangeListener(mWeatherAttachListener);
                // The widget shows and gets its weather after this first copy: each new weather
                // text copies its visibility and weather again.
                TextView weatherTemp = activity.findViewById(R.id.mini_weather_temp);
                // afterTextChanged runs on every change to the temperature text, including a
                // change to empty. Each time, it re-copies the visibility of the weather widget
                // and all of its weather data.
                mWeatherTempWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        updateUi5WeatherVisibility(miniWeather.getVisibility());
                        syncWeatherDataFromHomeActivity(activity);
                    }
                };
                mWeatherTemp = weatherTemp;
                if (weatherTemp != null) weatherTemp.addTextChangedListener(mWeatherTempWatcher);
                int visibility = miniWeather.getVisibility();
                updateUi5WeatherVisibility(visibility);
                syncWeatherDataFromHomeActivity(activity);
                Log.d("HomeFragment5", "✅ 迷你天气已同步: visibility=".concat(visibility == View.VISIBLE ? "VISIBLE" : "GONE"));
            }
        } catch (Exception e) {
            Log.e("HomeFragment5", "❌ 同步跑马灯/天气失败: " + e.getMessage(), e);
        }
    }

    /**
     * 同步温度（取第一个空格前的部分）、城市名与天气图标
     */
    private void syncWeatherDataFromHomeActivity(HomeActivity activity) {
        // Does nothing unless all four UI5 weather views exist. The temperature is trimmed and cut
        // at the first space, so "23°C Sunny" becomes "23°C"; text with no space is kept whole,
        // and an empty result leaves the old value. The city prefers the stored weather_city_name
        // and falls back to the location view's text. The icon is always set, from the stored
        // weather_icon_code.
        if (activity == null) return;
        try {
            ActivityHomeBinding binding = activity.mBinding;
            if (binding == null) return;
            if (binding.ui5TbMiniWeather == null || binding.ui5TbWeatherIcon == null
                    || binding.ui5TbWeatherTemp == null || binding.ui5TbWeatherLocation == null) {
                return;
            }

            TextView tempView = activity.findViewById(R.id.mini_weather_temp);
            if (tempView != null && tempView.getText() != null) {
                String temp = tempView.getText().toString().trim();
                int spaceIndex = temp.indexOf(' ');
                if (spaceIndex > 0) {
                    temp = temp.substring(0, spaceIndex).trim();
                }
                if (!temp.isEmpty()) {
                    activity.mBinding.ui5TbWeatherTemp.setText(temp);
                    Log.d("HomeFragment5", "🌤️ 天气温度已同步: ".concat(temp));
                }
            }

            String city = Hawk.get("weather_city_name", "");
            if (city.isEmpty()) {
                TextView locationView = activity.findViewById(R.id.mini_weather_location);
                if (locationView != null && locationView.getText() != null) {
                    city = locationView.getText().toString().trim();
                }
            }
            if (!city.isEmpty()) {
                activity.mBinding.ui5TbWeatherLocation.setText(city);
            }

            String iconCode = Hawk.get("weather_icon_code", "");
            int iconResId = getWeatherIconResId(iconCode);
            activity.mBinding.ui5TbWeatherIcon.setImageResource(iconResId);
            Log.d("HomeFragment5", "🌤️ 天气数据已同步: " + city + " | 图标码=" + iconCode);
        } catch (Exception e) {
            Log.e("HomeFragment5", "同步天气数据失败: " + e.getMessage(), e);
        }
    }

    /**
     * 天气图标码 → 图标资源；空值或无法解析时为晴天
     */
    private int getWeatherIconResId(String code) {
        // Checks run in order, so overlapping ranges resolve to the first match: 499 passes the
        // rainy test before the snow range 400 to 499 is reached, and 205 to 213 also count as
        // rainy. 500 to 515 map to the cloudy icon. Any other number, including negatives, and any
        // non-numeric text such as "abc" fall back to the sunny icon.
        if (code == null || code.isEmpty()) {
            return R.drawable.icon_sunny;
        }
        try {
            int value = Integer.parseInt(code);
            if (value == 100 || value == 0) {
                return R.drawable.icon_sunny;
            }
            if (value >= 101 && value <= 104 || value == 154) {
                return R.drawable.icon_cloudy;
            }
            if (value >= 300 && value <= 399 || value >= 205 && value <= 213 || value == 499) {
                return R.drawable.icon_rainy;
            }
            if (value >= 400 && value <= 499) {
                return R.drawable.icon_snow;
            }
            if (value >= 500 && value <= 515) {
                return R.drawable.icon_cloudy;
            }
            return R.drawable.icon_sunny;
        } catch (NumberFormatException e) {
            Log.w("HomeFragment5", "无法解析天气图标代码: " + code + ", 使用默认晴天");
            return R.drawable.icon_sunny;
        }
    }

    /**
     * Writes and logs only when the container's visibility differs. The activity is read again
     * here because the attach listener calls this long after setup.
     */
    private void updateUi5MarqueeVisibility(int visibility) {
        try {
            HomeActivity activity = getHomeActivity();
            if (activity == null || activity.mBinding == null) return;
            View container = activity.mBinding.ui5TbMarqueeContainer;
            if (container != null && container.getVisibility() != visibility) {
                activity.mBinding.ui5TbMarqueeContainer.setVisibility(visibility);
                Log.d("HomeFragment5", "📢 UI5跑马灯可见性: ".concat(visibility == View.VISIBLE ? "显示" : "隐藏"));
            }
        } catch (Exception e) {
            Log.e("HomeFragment5", "更新UI5跑马灯失败: " + e.getMessage(), e);
        }
    }

    /**
     * Same change-only write as the marquee, applied to the UI5 mini weather view. It is reached
     * from the attach listener and the text watcher, as well as from setup.
     */
    private void updateUi5WeatherVisibility(int visibility) {
        try {
            HomeActivity activity = getHomeActivity();
            if (activity == null || activity.mBinding == null) return;
            View miniWeather = activity.mBinding.ui5TbMiniWeather;
            if (miniWeather != null && miniWeather.getVisibility() != visibility) {
                activity.mBinding.ui5TbMiniWeather.setVisibility(visibility);
                Log.d("HomeFragment5", "🌤️ UI5迷你天气可见性: ".concat(visibility == View.VISIBLE ? "显示" : "隐藏"));
            }
        } catch (Exception e) {
            Log.e("HomeFragment5", "更新UI5迷你天气失败: " + e.getMessage(), e);
        }
    }

    /**
     * 默认焦点：视图初始化后让轮播信息区获得焦点
     */
    private void initDefaultFocus() {
        // Posts the request to the info area's queue, so it runs after initView has finished
        // wiring every section.
        if (mUi5Binding == null || mUi5Binding.ui5BannerInfoArea == null) return;
        mUi5Binding.ui5BannerInfoArea.post(this::focusBannerInfoArea);
    }

    /**
     * Rechecks the binding, because the view may be destroyed before the posted call runs.
     */
    private void focusBannerInfoArea() {
        if (mUi5Binding == null || mUi5Binding.ui5BannerInfoArea == null) return;
        mUi5Binding.ui5BannerInfoArea.requestFocus();
        Log.d("HomeFragment5", "✅ 默认焦点已设置到轮播信息区域");
    }
}
