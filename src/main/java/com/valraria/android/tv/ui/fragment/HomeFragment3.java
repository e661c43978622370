/*
 * Runs the third home-screen layout of a TV app: a Leanback list with a header and a
 * recommendation row, plus a minute clock, a weather panel, shortcut buttons and a three-level
 * province, city and county picker. Weather moves from fetchWeatherData through an API-key check
 * into continueWeatherFetch. That method sends two independent OkHttp requests, caches the raw
 * JSON bodies in Hawk and draws them on the UI thread, and any failure falls back to
 * loadWeatherCache. Recommendations move from addVideo through loadRecommendFromCategory and a
 * SiteViewModel request into processRecommendVideos, with mIsLoadingRecommend blocking duplicate
 * loads. One Handler drives the clock, the delayed background checks and the dialog focus retries.
 * setRecyclerView must run before setAdapter, because it creates the mAdapter that setAdapter and
 * processRecommendVideos fill.
 */
package com.valraria.android.tv.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.Log;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Vod;
import com.valraria.android.tv.databinding.FragmentHomeUi3Binding;
import com.valraria.android.tv.lvdou.HawkConfig;
import com.valraria.android.tv.ui.activity.HistoryActivity;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.KeepActivity;
import com.valraria.android.tv.ui.activity.LiveActivity;
import com.valraria.android.tv.ui.activity.SearchActivity;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.custom.CustomRowPresenter;
import com.valraria.android.tv.ui.custom.CustomSelector;
import com.valraria.android.tv.ui.custom.ProgressLayout;
import com.valraria.android.tv.ui.presenter.FuncPresenter;
import com.valraria.android.tv.ui.presenter.HeaderPresenter;
import com.valraria.android.tv.ui.presenter.HistoryPresenter;
import com.valraria.android.tv.ui.presenter.ProgressPresenter;
import com.valraria.android.tv.ui.presenter.VodPresenter;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ApiKeyCallback;
import unnamed.DisplayUtils;
import unnamed.ClickDispatcher;
import unnamed.DialogShowListener;
import unnamed.ErrorLogUtils;
import unnamed.SiteViewModel;
import unnamed.StateHolder;
import unnamed.ToastUtil;
import unnamed.WeatherApiManager;

/**
 * Uses inherited state from HomeFragment: mAdapter, mPresenter, mMiniWeatherManager, init,
 * getRecommendIndex and setHistoryDelete. It overrides the binding, setup and addVideo steps.
 * RegionAdapter and RegionInfo are non-static inner classes, so each instance holds a reference to
 * this fragment, and RegionAdapter reads its colours through that reference.
 */
public class HomeFragment3 extends HomeFragment {
    
    static {
        // Runs once when the class is initialized, before any instance exists. If the library
        // cannot be loaded, class initialization fails with an UnsatisfiedLinkError, so the
        // failure shows up here rather than at the later native call.
        System.loadLibrary("app_core");
    }

    /**
     * Implemented in the native library loaded above. selectMixedRecommendations accepts the
     * returned array only when it has exactly count entries that survive a range check against the
     * list.
     */
    private native int[] nativeSelectRecommendIndices(int total, int count);

    private static final String TAG = "HomeFragment3";
    /**
     * Public and set by getBinding. It stays null when inflating the UI3 layout fails, which is
     * why nearly every method checks it before touching a view.
     */
    public FragmentHomeUi3Binding mUi3Binding;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment. The clock runnable, the delayed weather-background checks and the
     * dialog focus retries all share it. The only removeCallbacks calls here cancel the clock.
     */
    private Handler mHandler = new Handler();
    /**
     * All three formats stay null until initView creates them. Calling updateClock or
     * updateForecastDayUI earlier would throw, and their catch blocks only log the error.
     */
    private SimpleDateFormat mTimeFormat;
    private SimpleDateFormat mDateFormat;
    private SimpleDateFormat mForecastDateFormat;
    /**
     * Once started, it reposts itself every CLOCK_UPDATE_INTERVAL. It is kept in a field so
     * removeCallbacks can find the exact pending instance, and onDestroy sets it to null so
     * startClockUpdate builds a fresh one.
     */
    private Runnable mTimeRunnable;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    private String[] mWeekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final long CLOCK_UPDATE_INTERVAL = 60 * 1000; // 1分钟更新一次时间
    /**
     * 30 × 60 × 1000 = 1,800,000 ms. shouldUpdateWeather compares the time elapsed since
     * mLastWeatherUpdateTime against this value.
     */
    private static final long WEATHER_UPDATE_INTERVAL = 30 * 60 * 1000; // 30分钟更新一次天气
    /**
     * Zero is the never-fetched or forced state; refreshWeatherData and a successful city lookup
     * set it back to zero. continueWeatherFetch stamps it when the requests start, so even a
     * failed fetch holds off the next network attempt for the full interval.
     */
    long mLastWeatherUpdateTime = 0L;
    
    // 天气图标映射 - 映射和风天气API的图标代码
    private Map<String, Integer> weatherIconMap = new HashMap<>();
    
    /**
     * Set just before loadRecommendFromCategory runs. It is cleared on each outcome that the
     * observer or processRecommendVideos reaches. onResume also clears it unconditionally, so a
     * load that never reported back cannot block the next one.
     */
    private boolean mIsLoadingRecommend = false;
    
    // 调试开关 - 设为false可关闭详细日志
    private static final boolean LOG_VERBOSE = false;

    /**
     * If inflating the UI3 layout throws, the error is logged and the parent's binding is returned
     * instead. mUi3Binding then stays null, and initView takes its recovery branch.
     */
    @Override
    public ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        try {
            mUi3Binding = FragmentHomeUi3Binding.inflate(inflater, container, false);
            return mUi3Binding;
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("Error inflating UI3 layout: "), TAG, e);
            return super.getBinding(inflater, container);
        }
    }

    /**
     * The formats must be created before startClockUpdate, because its first updateClock call runs
     * at once. With no binding, initView tries to bind to the view that already exists. If that
     * fails it hands over to the parent's initView, and with no view at all it returns with
     * nothing initialized.
     */
    @Override
    public void initView() {
        // 确保mUi3Binding不为空，增强安全性
        if (mUi3Binding == null) {
            Log.e(TAG, "UI3 binding is null in initView, attempting to recover");
            
            // 尝试恢复binding
            if (getView() != null) {
                // FragmentHomeUi3Binding.bind throws when the view tree lacks the views this
                // binding requires. That happens, for example, when getBinding fell back to the
                // parent's layout.
                try {
                    // 尝试从现有视图重新获取binding
                    mUi3Binding = FragmentHomeUi3Binding.bind(getView());
                } catch (Exception e) {
                    ErrorLogUtils.logError(e, new StringBuilder("Failed to recover UI3 binding in initView: "), TAG, e);
                    // 如果恢复失败，调用父类的initView作为备选方案
                    super.initView();
                    // After a failed recovery none of the UI3 setup below runs: no clock, weather,
                    // buttons or recycler.
                    return;
                }
            } else {
                Log.e(TAG, "getView() returned null in initView");
                return;
            }
        }
        
        // 时间使用24小时制
        mTimeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // MM and dd pad the month and day to two digits. mForecastDateFormat uses M and d, which
        // do not pad.
        mDateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        mForecastDateFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
        
        // 初始化天气图标映射
        initWeatherIconMap();
        
        // 启动时钟更新
        startClockUpdate();
        
        // 设置按钮点击事件
        initButtonListeners();
        
        // 加载保存的城市
        showSavedCity();
        
        // 获取天气数据
        fetchWeatherData();
        
        // 显示加载进度
        ProgressLayout progressLayout = mUi3Binding.progressLayout;
        // The recycler setup sits inside this check, so a missing progressLayout also leaves the
        // recycler without an adapter and init false.
        if (progressLayout != null) {
            progressLayout.showProgress();
            
            // 先设置recycler view，然后设置adapter，最后初始化事件
            if (mUi3Binding.recycler != null) {
                // setRecyclerView assigns a new mAdapter and attaches it to the recycler, and
                // setAdapter then adds the header to that adapter. Swapping the first two calls
                // would put the header into whatever adapter existed before.
                setRecyclerView();
                setAdapter();
                initEvent();
                // The inherited flag is set only when the full recycler setup ran.
                init = true;
            } else {
                Log.e(TAG, "recycler view is null, cannot complete initialization");
            }
        } else {
            Log.e(TAG, "progressLayout is null, cannot show progress");
        }
    }
    
    /**
     * 初始化天气图标映射 - 映射和风天气API的图标代码
     */
    private void initWeatherIconMap() {
        // 晴天
        weatherIconMap.put("100", R.drawable.icon_sunny);
        // Lookups are exact string matches. "100" and "0" both give the sunny icon, while "100n"
        // or "150" miss the map. A miss shows the cloudy icon for the current weather and leaves
        // the previous image on a forecast day.
        weatherIconMap.put("0", R.drawable.icon_sunny);
        
        // 多云
        weatherIconMap.put("101", R.drawable.icon_cloudy);
        weatherIconMap.put("102", R.drawable.icon_cloudy);
        weatherIconMap.put("103", R.drawable.icon_cloudy);
        weatherIconMap.put("104", R.drawable.icon_cloudy);
        
        // 雨
        weatherIconMap.put("300", R.drawable.icon_rainy);
        weatherIconMap.put("301", R.drawable.icon_rainy);
        weatherIconMap.put("302", R.drawable.icon_rainy);
        weatherIconMap.put("303", R.drawable.icon_rainy);
        weatherIconMap.put("304", R.drawable.icon_rainy);
        weatherIconMap.put("305", R.drawable.icon_rainy);
        weatherIconMap.put("306", R.drawable.icon_rainy);
        weatherIconMap.put("307", R.drawable.icon_rainy);
        weatherIconMap.put("308", R.drawable.icon_rainy);
        weatherIconMap.put("309", R.drawable.icon_rainy);
        weatherIconMap.put("310", R.drawable.icon_rainy);
        weatherIconMap.put("311", R.drawable.icon_rainy);
        weatherIconMap.put("312", R.drawable.icon_rainy);
        weatherIconMap.put("313", R.drawable.icon_rainy);
        
        // 雪
        weatherIconMap.put("400", R.drawable.icon_snow);
        weatherIconMap.put("401", R.drawable.icon_snow);
        weatherIconMap.put("402", R.drawable.icon_snow);
        weatherIconMap.put("403", R.drawable.icon_snow);
        weatherIconMap.put("404", R.drawable.icon_snow);
        weatherIconMap.put("405", R.drawable.icon_snow);
        weatherIconMap.put("406", R.drawable.icon_snow);
        // Snow is mapped only for codes 400 to 407. A code such as "408" takes the same fallback
        // as any other unmapped code.
        weatherIconMap.put("407", R.drawable.icon_snow);
    }
    
    /**
     * 启动时钟更新
     */
    private void startClockUpdate() {
        // The runnable is created once and reused, so later calls pass removeCallbacks the same
        // object that is already pending in the queue.
        if (mTimeRunnable == null) {
            mTimeRunnable = new Runnable() {
                @Override
                public void run() {
                    updateClock();
                    // Scheduling the next run from inside the current one keeps the chain going
                    // until onPause or onDestroy removes it.
                    mHandler.postDelayed(this, CLOCK_UPDATE_INTERVAL); // 1分钟更新一次
                }
            };
        }
        
        // 立即更新一次
        updateClock();
        
        // 注册定时更新
        mHandler.removeCallbacks(mTimeRunnable); // 先移除可能存在的回调
        // Clearing first means repeated calls, such as initView followed by onResume, leave
        // exactly one pending run. Without it, each call would start another chain and the clock
        // would redraw several times per minute.
        mHandler.postDelayed(mTimeRunnable, CLOCK_UPDATE_INTERVAL);
    }
    
    // 挂在 Activity 直播按钮上的监听，视图销毁时移除
    private View mLiveBtn;
    /**
     * Kept together with mLiveBtn so onDestroyView can remove this exact listener from the
     * activity's button.
     */
    private View.OnAttachStateChangeListener mLiveAttachListener;

    /**
     * 同步直播按钮可见性
     * 与HomeActivity中的直播按钮保持一致
     */
    private void syncLiveButtonVisibility() {
        // The cast, the lookup and the listener registration all share one try block. A host that
        // is not a HomeActivity therefore only produces a log entry.
        try {
            HomeActivity activity = (HomeActivity) getActivity();
            if (activity == null) return;
            
            // btn_live mirrors the activity's live button only now and whenever that button
            // attaches to a window. Later visibility changes on an already attached button are not
            // picked up. The attach listener is removed again when this view is destroyed.
            View liveBtn = activity.findViewById(R.id.live);
            // If the activity's layout has no R.id.live view, btn_live keeps whatever visibility
            // its own layout gives it.
            if (liveBtn == null) return;
            
            // 添加OnAttachStateChangeListener来检测视图可见性变化
            mLiveAttachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // 当视图被附加到窗口时，更新我们的可见性
                    updateLiveButtonVisibility(v.getVisibility());
                }
                
                @Override
                public void onViewDetachedFromWindow(View v) {
                    // 不需要处理
                }
            };
            // Stored before registration so onDestroyView can find the button again and detach the
            // listener.
            mLiveBtn = liveBtn;
            liveBtn.addOnAttachStateChangeListener(mLiveAttachListener);
            
            // 立即同步当前状态
            updateLiveButtonVisibility(liveBtn.getVisibility());
            
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("同步直播按钮可见性失败: "), TAG, e);
        }
    }
    
    /**
     * 更新直播按钮可见性
     */
    private void updateLiveButtonVisibility(int visibility) {
        // Copies a VISIBLE, INVISIBLE or GONE value onto btn_live and writes only when the two
        // values differ. A missing binding or button leaves nothing to do.
        try {
            if (mUi3Binding != null) {
                View liveBtn = mUi3Binding.getRoot().findViewById(R.id.btn_live);
                if (liveBtn != null && liveBtn.getVisibility() != visibility) {
                    liveBtn.setVisibility(visibility);
                }
            }
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("更新直播按钮可见性失败: "), TAG, e);
        }
    }
    
    /**
     * 更新时钟显示
     */
    private void updateClock() {
        try {
            // The tick is skipped when the binding or host is missing. The runnable still reposts
            // itself, so drawing resumes once both are present again.
            if (mUi3Binding == null || getActivity() == null) return;
            
            Calendar calendar = Calendar.getInstance();
            Date now = calendar.getTime();
            
            // 设置时间 - 24小时制
            String timeText = mTimeFormat.format(now);
            TextView timeView = mUi3Binding.getRoot().findViewById(R.id.big_clock);
            if (timeView != null) {
                timeView.setText(timeText);
            }
            
            // 设置日期
            String dateText = mDateFormat.format(now);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting one gives an index
            // from 0 to 6, so Wednesday (4) becomes index 3 and "周三".
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1; // 0 = 周日
            String weekDay = mWeekDays[dayOfWeek];
            TextView dateView = mUi3Binding.getRoot().findViewById(R.id.date_text);
            if (dateView != null) {
                // The date and weekday share one view, joined by a single space, e.g. the
                // formatted date followed by " 周三".
                dateView.setText(dateText + " " + weekDay);
            }
            
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("Error updating clock: "), TAG, e);
        }
    }
    
    /**
     * 初始化按钮监听器
     */
    private void initButtonListeners() {
        // Called from both initView and onViewCreated. Each setter replaces the previous listener,
        // so running this twice still leaves one listener per view. Views missing from the layout
        // are skipped one by one.
        try {
            // 历史按钮
            View historyBtn = mUi3Binding.getRoot().findViewById(R.id.btn_history);
            if (historyBtn != null) {
                historyBtn.setOnClickListener(v -> openHistory());
            }
            
            // 收藏按钮
            View collectBtn = mUi3Binding.getRoot().findViewById(R.id.btn_collect);
            if (collectBtn != null) {
                collectBtn.setOnClickListener(v -> openCollect());
            }
            
            // TV界面的搜索按钮
            View headerSearchBtn = mUi3Binding.getRoot().findViewById(R.id.btn_search);
            if (headerSearchBtn != null) {
                headerSearchBtn.setOnClickListener(v -> openSearch());
            }
            
            // TV界面的直播按钮
            View headerLiveBtn = mUi3Binding.getRoot().findViewById(R.id.btn_live);
            if (headerLiveBtn != null) {
                headerLiveBtn.setOnClickListener(v -> openLive());
            }
            
            // TV界面的个人中心按钮
            View headerMineBtn = mUi3Binding.getRoot().findViewById(R.id.btn_mine);
            if (headerMineBtn != null) {
                headerMineBtn.setOnClickListener(v -> openMine());
            }
            
            // 天气容器 - 点击事件
            View weatherContainer = mUi3Binding.getRoot().findViewById(R.id.weather_container);
            if (weatherContainer != null) {
                // 确保天气容器可获取焦点
                weatherContainer.setFocusable(true);
                // Focusable and clickable so a D-pad user can move onto the weather panel and
                // press it to open the city picker.
                weatherContainer.setClickable(true);
                
                // 设置焦点效果
                weatherContainer.setOnFocusChangeListener((v, hasFocus) -> {
                    try {
                        // On focus, the current background (or the gradient one if none is set) is
                        // layered under the selector drawable. On blur, the background becomes the
                        // one for code "100" with time ignored, which is the sunny background. The
                        // first call to updateWeatherBackground replaces this listener with one
                        // that restores the current weather's background.
                        if (hasFocus) {
                            // 保持原有背景，添加选择器效果
                            Drawable bg = weatherContainer.getBackground();
                            Drawable[] layers = new Drawable[2];
                            
                            // 如果当前没有背景，使用默认背景
                            layers[0] = (bg != null) ? bg : 
                                getResources().getDrawable(R.drawable.weather_gradient_background);
                            
                            // 添加焦点效果层
                            layers[1] = getResources().getDrawable(R.drawable.weather_selector);
                            
                            // LayerDrawable paints layers in array order, so the selector at index
                            // 1 is drawn over the weather background.
                            LayerDrawable layerDrawable = new LayerDrawable(layers);
                            weatherContainer.setBackground(layerDrawable);
                        } else {
                            // 失去焦点时使用晴天背景
                            weatherContainer.setBackgroundResource(
                                getWeatherBackgroundByIcon("100", true));
                        }
                    } catch (Exception e) {
                        ErrorLogUtils.logError(e, new StringBuilder("设置天气容器焦点效果失败: "), TAG, e);
                    }
                });
                
                // 设置点击事件
                weatherContainer.setOnClickListener(v -> showCitySelectDialog());
            }
            
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("Error setting up button listeners: "), TAG, e);
        }
    }
    
    /**
     * 打开历史记录
     */
    private void openHistory() {
        // getActivity() returns null once the fragment is detached. The resulting
        // NullPointerException is caught and turned into a toast, and the other open methods below
        // follow the same pattern.
        try {
            Intent intent = new Intent(getActivity(), HistoryActivity.class);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "Error opening history: " + e.getMessage(), e);
            ToastUtil.showToast("打开历史记录失败");
        }
    }
    
    /**
     * 打开收藏
     */
    private void openCollect() {
        try {
            KeepActivity.start(getActivity());
        } catch (Exception e) {
            Log.e(TAG, "Error opening collect: " + e.getMessage(), e);
            ToastUtil.showToast("打开收藏失败");
        }
    }
    
    /**
     * 打开搜索
     */
    private void openSearch() {
        try {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "Error opening search: " + e.getMessage(), e);
            ToastUtil.showToast("打开搜索失败");
        }
    }
    
    /**
     * 打开直播
     */
    private void openLive() {
        try {
            LiveActivity.start(getActivity());
        } catch (Exception e) {
            Log.e(TAG, "Error opening live: " + e.getMessage(), e);
            ToastUtil.showToast("打开直播失败");
        }
    }
    
    /**
     * 打开个人中心
     */
    private void openMine() {
        try {
            Intent intent = new Intent(getActivity(), UserActivity.class);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "Error opening mine: " + e.getMessage(), e);
            ToastUtil.showToast("打开个人中心失败");
        }
    }
    
    /**
     * 获取天气API Key
     */
    private String getWeatherApiKey() {
        // Null or empty means no key is cached yet. fetchWeatherData, refreshWeatherUI and
        // lookupCityByName then ask WeatherApiManager for one.
        return com.valraria.android.tv.lvdou.HawkConfig.getWeatherApiKey();
    }
    
    /**
     * 安全获取HomeActivity引用
     */
    private HomeActivity getHomeActivity() {
        // Returns null while the fragment is detached, and throws ClassCastException if the host
        // is some other Activity type.
        return (HomeActivity) getActivity();
    }
    
    /**
     * 加载天气
     */
    final void fetchWeatherData() {
        // Checks run in this order: the weather switch, then the 30-minute window, then the key.
        // Only when all three pass does continueWeatherFetch start the network requests; otherwise
        // cached or default weather is shown.
        try {
            // With weather switched off, the four weather areas are hidden and neither a request
            // nor a cache read happens.
            if (!HawkConfig.isShowWeather()) {
                hideWeatherUI();
                return;
            }
            
            // 检查是否需要更新天气
            if (!shouldUpdateWeather()) {
                // Inside the update window the cache is shown instead of requesting again.
                loadWeatherCache();
                return;
            }
            
            String apiKey = getWeatherApiKey();
            
            // The key is fetched remotely and stored through HawkConfig before the requests start,
            // so later calls take the direct branch. A non-String payload or an error falls back
            // to the cache.
            if (apiKey == null || apiKey.isEmpty()) {
                // 没有缓存的key，从远程获取
                WeatherApiManager.getInstance().fetchApiKey(new ApiKeyCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data instanceof String) {
                            String newApiKey = (String) data;
                            // 缓存新的key
                            HawkConfig.setWeatherApiKey(newApiKey);
                            // 继续获取天气数据
                            continueWeatherFetch(newApiKey);
                        } else {
                            Log.e(TAG, "API密钥类型错误: " + (data != null ? data.getClass().getName() : "null"));
                            // API key获取失败，尝试显示已有缓存
                            loadWeatherCache();
                        }
                    }
                    
                    @Override
                    public void onError(String message) {
                        Log.e(TAG, "获取API密钥失败: " + message);
                        // API key获取失败，尝试显示已有缓存
                        loadWeatherCache();
                    }
                }, 0);
            } else {
                // 直接使用缓存的key继续获取天气
                continueWeatherFetch(apiKey);
            }
        } catch (Exception e) {
            // Any exception here hides the whole weather area.
            ErrorLogUtils.logError(e, new StringBuilder("获取天气数据时出错: "), TAG, e);
            hideWeatherUI();
        }
    }
    
    /**
     * 继续获取天气数据
     * @param key API密钥（未使用）
     */
    private void continueWeatherFetch(String key) {
        // The timestamp is set before sending, so the 30-minute window counts from the attempt
        // rather than from a success. The city id read from Hawk is the one saveCurrentCity writes
        // under weather_city_id, and it defaults until a city is saved.
        try {
            // 更新最后更新时间
            mLastWeatherUpdateTime = System.currentTimeMillis();
            
            // 获取当前城市ID和名称 - 使用统一的键名
            String cityId = Hawk.get("weather_city_id", "101010100"); // 默认北京
            String cityName = Hawk.get("weather_city_name", "北京");
            
            // 使用配置中的baseUrl构建API URL，不包含key参数
            String baseUrl = com.valraria.android.tv.lvdou.HawkConfig.getBaseUrl();
            String apiUrlNow = baseUrl + "/api/weather/getNow?location=" + cityId;
            // Each URL is baseUrl plus a fixed path, with the city id as the location parameter.
            // The two calls are enqueued independently, so the current and forecast responses can
            // arrive in either order, and one can fail while the other succeeds.
            String apiUrlForecast = baseUrl + "/api/weather/get3d?location=" + cityId;
            
            // 获取实时天气 - 使用OkHttp
            fetchWeatherNow(apiUrlNow);
            
            // 获取天气预报 - 使用OkHttp
            fetchWeatherForecast(apiUrlForecast);
            
        } catch (Exception e) {
            Log.e(TAG, "获取天气数据过程出错: " + e.getMessage(), e);
            // Reached only when building the URLs or requests throws. The toast and the gradient
            // fallback are posted to the UI thread because callers include API-key callbacks, and
            // this code does not fix which thread those run on.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    ToastUtil.showToast("初装应用，天气功能需要重启应用才能正常工作！");
                    if (mUi3Binding != null) {
                        View weatherContainer = mUi3Binding.getRoot().findViewById(R.id.weather_container);
                        if (weatherContainer != null && weatherContainer.getBackground() == null) {
                            weatherContainer.setBackgroundResource(R.drawable.weather_gradient_background);
                        }
                    }
                });
            }
        }
    }
    
    /**
     * 格式化温度范围，确保负数显示正确
     * @param minTemp 最低温度
     * @param maxTemp 最高温度
     * @return 格式化后的温度范围字符串
     */
    private String formatTemperatureRange(String minTemp, String maxTemp) {
        try {
            // 去除温度中的°符号，以便正确处理
            String cleanMinTemp = minTemp.replace("°", "").trim();
            String cleanMaxTemp = maxTemp.replace("°", "").trim();
            
            // 判断负数情况
            boolean minIsNegative = cleanMinTemp.startsWith("-");
            boolean maxIsNegative = cleanMaxTemp.startsWith("-");
            
            // 如果最低最高温都是负数，直接显示如 "-5 至 -1°"
            if (minIsNegative && maxIsNegative) {
                // Whenever the minimum is negative, " 至 " separates the values so the minus sign
                // is not read as the range dash. For example, "-5" and "-1" give "-5 至 -1°", and
                // "-5" and "10" give "-5 至 10°".
                return cleanMinTemp + " 至 " + cleanMaxTemp + "°";
            } 
            // 如果最低温为负数，显示如 "-5 至 10°"
            else if (minIsNegative && !maxIsNegative) {
                return cleanMinTemp + " 至 " + cleanMaxTemp + "°";
            } 
            // 处理正常温度范围
            else {
                // Otherwise a plain hyphen joins the two values; "3°" and "12" become "3-12°" once
                // the degree signs are stripped.
                return cleanMinTemp + "-" + cleanMaxTemp + "°";
            }
        } catch (Exception e) {
            // A null argument makes replace throw and lands here, where the raw inputs are
            // concatenated unchanged.
            Log.e(TAG, "格式化温度范围失败: " + e.getMessage());
            // 发生错误时，返回简单格式
            return minTemp + "-" + maxTemp + "°";
        }
    }
    
    /**
     * 加载天气缓存
     */
    final void loadWeatherCache() {
        // Tries three sources and stops at the first that parses: the current-weather cache, then
        // today's entry in the forecast cache, then fixed defaults. It runs on OkHttp callback
        // threads as well as the UI thread, so every view update is posted through runOnUiThread.
        try {
            // 首先尝试加载当前天气缓存
            String weatherNowJson = Hawk.get("weather_now_cache", "");
            if (!TextUtils.isEmpty(weatherNowJson)) {
                try {
                    JsonObject weatherData = new Gson().fromJson(weatherNowJson, JsonObject.class);
                    // Only a body whose code field is the string "200" counts. A missing now
                    // object or field throws, and the code then falls through to the forecast
                    // cache.
                    if (weatherData.has("code") && "200".equals(weatherData.get("code").getAsString())) {
                        JsonObject now = weatherData.getAsJsonObject("now");
                        String temp = now.get("temp").getAsString();
                        String weather = now.get("text").getAsString();
                        String iconCode = now.get("icon").getAsString();
                        
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> 
                                updateWeatherFromCacheFirst(weather, temp, iconCode)
                            );
                        }
                        // Returning here skips the forecast cache, even though the UI update has
                        // only been posted and has not run yet.
                        return;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "解析实时天气缓存失败: " + e.getMessage(), e);
                }
            }
            
            // 如果没有当前天气缓存，尝试加载未来天气缓存中的今日天气
            String weatherForecastJson = Hawk.get(com.valraria.android.tv.lvdou.HawkConfig.WEATHER_CACHE, "");
            if (!TextUtils.isEmpty(weatherForecastJson)) {
                try {
                    JsonObject weatherData = new Gson().fromJson(weatherForecastJson, JsonObject.class);
                    // saveWeatherCache stores forecast bodies without inspecting them. This code
                    // check and the non-empty daily array are what keep an error body from being
                    // displayed.
                    if (weatherData.has("code") && "200".equals(weatherData.get("code").getAsString()) &&
                        weatherData.has("daily") && weatherData.getAsJsonArray("daily").size() > 0) {
                        
                        JsonObject today = weatherData.getAsJsonArray("daily").get(0).getAsJsonObject();
                        String tempMin = today.get("tempMin").getAsString();
                        // Today's temperature is the integer mean of the minimum and maximum, and
                        // Java division truncates toward zero. So "-3" and "8" give 5/2 = 2, and
                        // "-7" and "2" give -5/2 = -2. A non-integer value makes parseInt throw
                        // and falls through to the defaults.
                        String tempMax = today.get("tempMax").getAsString();
                        String weather = today.get("textDay").getAsString();
                        String iconCode = today.get("iconDay").getAsString();
                        
                        // 计算平均温度
                        String tempToUse = String.valueOf((Integer.parseInt(tempMin) + Integer.parseInt(tempMax)) / 2);
                        
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> 
                                updateWeatherFromCacheSecond(weather, tempToUse, iconCode)
                            );
                        }
                        return;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "解析天气预报缓存失败: " + e.getMessage(), e);
                }
            }
            
            // 如果都没有有效缓存，使用默认数据
            if (getActivity() != null) {
                // With no usable cache, a fixed default is shown: text "晴", temperature "25" and
                // icon code "100".
                getActivity().runOnUiThread(() -> showDefaultWeather());
            }
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("加载天气缓存失败: "), TAG, e);
        }
    }
    
    /**
     * 从实时天气缓存更新天气UI
     */
    private void updateWeatherFromCacheFirst(String weather, String temp, String iconCode) {
        // Both cache paths end in the same UI call; the forecast path passes the averaged
        // temperature in place of a current reading.
        updateCurrentWeatherUI(weather, temp, iconCode, false);
    }
    
    /**
     * 从天气预报缓存更新天气UI
     */
    private void updateWeatherFromCacheSecond(String weather, String temp, String iconCode) {
        updateCurrentWeatherUI(weather, temp, iconCode, false);
    }
    
    /**
     * 显示默认天气（没有缓存也没有网络）
     */
    private void showDefaultWeather() {
        // 显示默认的晴天天气
        updateCurrentWeatherUI("晴", "25", "100", false);
    }
    
    /**
     * 隐藏天气UI
     */
    private void hideWeatherUI() {
        // Both checks run on the calling thread before posting. The posted block reads mUi3Binding
        // again when it actually executes.
        if (mUi3Binding == null) return;
        
        Activity activity = getActivity();
        if (activity == null) return;
        
        activity.runOnUiThread(() -> {
            try {
                // 隐藏当前天气、预报、提示和城市选择区域
                if (mUi3Binding.weatherContainer != null) {
                    mUi3Binding.weatherContainer.setVisibility(View.GONE);
                }
                if (mUi3Binding.forecastContainer != null) {
                    mUi3Binding.forecastContainer.setVisibility(View.GONE);
                }
                if (mUi3Binding.noticeText != null) {
                    mUi3Binding.noticeText.setVisibility(View.GONE);
                }
                if (mUi3Binding.citySelect != null) {
                    mUi3Binding.citySelect.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ErrorLogUtils.logError(e, new StringBuilder("隐藏天气UI时出错: "), TAG, e);
            }
        });
    }
    
    /**
     * 获取适当的天气背景 - 根据图标，同时考虑时间
     */
    private int getWeatherBackgroundByIcon(String iconCode) {
        // This overload takes the hour of day into account. updateCurrentWeatherUI and the blur
        // handler in initButtonListeners use the two-argument form with time ignored.
        return getWeatherBackgroundByIcon(iconCode, false); // 默认考虑夜间
    }
    
    /**
     * 获取适当的天气背景 - 可选是否忽略时间
     * @param iconCode 天气图标代码
     * @param ignoreTime 是否忽略时间（true表示严格按照图标确定背景，不考虑是否为夜间）
     */
    private int getWeatherBackgroundByIcon(String iconCode, boolean ignoreTime) {
        // 判断是否是夜晚（6:00前或18:00后）
        boolean isNight = false;
        
        // With time considered, hours 0–5 and 18–23 count as night: 05:59 (hour 5) and 18:00 (hour
        // 18) are night, and 17:59 is day. An icon code ending in "n" or containing "night" forces
        // night at any hour.
        if (!ignoreTime) { // 仅当不忽略时间时，才考虑时间因素
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            isNight = hour < 6 || hour >= 18;
            
            // 确保根据图标的"n"标记正确处理夜晚天气
            if (iconCode != null && iconCode.length() > 0) {
                // 图标代码以"n"结尾表示这是夜晚图标
                if (iconCode.endsWith("n")) {
                    isNight = true;
                }
                
                // 图标名包含"night"表示这是夜晚图标
                if (iconCode.contains("night")) {
                    isNight = true;
                }
            }
        }
        
        // Night overrides the weather type, so a rainy evening still gets the night background.
        if (isNight) {
            return R.drawable.weather_night_background; // 夜晚背景
        }
        
        // 基于图标代码选择背景
        if (iconCode == null || iconCode.isEmpty()) {
            // This check runs only after the night test, so a null or empty code at night still
            // gets the night background.
            return R.drawable.weather_gradient_background; // 默认渐变背景
        }
        
        // 移除可能的n或d后缀
        if (iconCode.endsWith("n") || iconCode.endsWith("d")) {
            // One trailing day/night letter is stripped, so "101d" becomes "101". With time
            // ignored, "300n" becomes "300" and yields the rainy background.
            iconCode = iconCode.substring(0, iconCode.length() - 1);
        }
        
        // 根据主要天气类型选择背景
        if (iconCode.equals("100") || iconCode.equals("0")) {
            // "100" and "0" are the sunny codes, the same two the icon map treats as sunny.
            return R.drawable.weather_sunny_background; // 晴天背景
        } else if (iconCode.equals("101") || iconCode.equals("102") || 
                   iconCode.equals("103") || iconCode.equals("104")) {
            return R.drawable.weather_cloudy_background; // 多云背景
        } else if (iconCode.startsWith("3")) {
            // This is a prefix test, so every code starting with "3", including codes absent from
            // the icon map such as "399", gets the rain background. Codes that pass all these
            // tests unmatched, such as "150" or "500", get the gradient background.
            return R.drawable.weather_rainy_background; // 雨天背景
        } else if (iconCode.startsWith("4")) {
            return R.drawable.weather_rainy_background; // 雪天使用雨天背景
        }
        
        // 默认背景
        return R.drawable.weather_gradient_background;
    }
    
    /**
     * 确保天气容器有背景，未设置时使用默认背景
     */
    final void ensureWeatherBackground() {
        // Unlike updateWeatherBackground, this never replaces an existing background; it only
        // fills in the gradient when none is set.
        try {
            if (mUi3Binding == null) return;
            
            View rootView = mUi3Binding.getRoot();
            if (rootView != null) {
                View weatherContainer = rootView.findViewById(R.id.weather_container);
                if (weatherContainer != null) {
                    // 如果背景还未设置，设置默认背景
                    if (weatherContainer.getBackground() == null) {
                        weatherContainer.setBackgroundResource(R.drawable.weather_gradient_background);
                        weatherContainer.invalidate();
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("设置默认背景失败: "), TAG, e);
        }
    }
    
    /**
     * 判断视图当前背景是否与指定资源相同
     */
    private boolean isBackgroundResourceEqual(View view, int resId) {
        // Compares ConstantState objects, which drawables created from the same resource share. A
        // LayerDrawable built for focus, or a different resource, compares unequal. A missing
        // state or any exception yields false.
        try {
            if (view.getBackground() != null && view.getBackground().getConstantState() != null
                    && getResources().getDrawable(resId).getConstantState() != null) {
                return view.getBackground().getConstantState()
                        .equals(getResources().getDrawable(resId).getConstantState());
            }
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("比较背景资源失败: "), TAG, e);
        }
        return false;
    }
    
    /**
     * 更新天气容器背景，并在延迟后再次确认背景已应用
     */
    private void updateWeatherBackground(View view, int backgroundRes) {
        // Applies the weather background and installs a focus listener tied to it. It then checks
        // twice, after 100 ms and after 500 ms, that the container still shows that background.
        // The delayed checks look up weather_container again instead of reusing the view argument.
        if (view == null) {
            return;
        }
        try {
            // getResourceEntryName throws Resources.NotFoundException for an id that does not
            // exist. An unknown id therefore reaches the catch block below, which applies the
            // gradient background.
            if (getResources().getResourceEntryName(backgroundRes) == null) {
                Log.e(TAG, "背景资源无效: " + backgroundRes);
                view.setBackgroundResource(R.drawable.weather_gradient_background);
                return;
            }
            view.setBackground(null);
            view.setBackgroundResource(backgroundRes);
            
            // 获得焦点时叠加选择器效果
            view.setOnFocusChangeListener((v, hasFocus) -> {
                // Replaces any earlier focus listener on the container, including the one from
                // initButtonListeners. Because it captures backgroundRes, losing focus restores
                // this weather's background rather than the sunny one.
                if (hasFocus) {
                    Drawable[] layers = {getResources().getDrawable(backgroundRes),
                            getResources().getDrawable(R.drawable.weather_selector)};
                    v.setBackground(new LayerDrawable(layers));
                } else {
                    v.setBackgroundResource(backgroundRes);
                }
                v.invalidate();
            });
            view.invalidate();
            view.requestLayout();
            
            // 延迟确认背景
            mHandler.postDelayed(() -> {
                // Runs 100 ms later, by which time the view may be gone or the activity finishing,
                // hence the re-checks. It re-applies the background when none is set, or when a
                // different one is set and the container is not focused, so a focus overlay is
                // never wiped out.
                if (mUi3Binding != null && getActivity() != null && !getActivity().isFinishing()) {
                    try {
                        View weatherContainer = mUi3Binding.getRoot().findViewById(R.id.weather_container);
                        if (weatherContainer != null) {
                            if (weatherContainer.getBackground() == null) {
                                weatherContainer.setBackgroundResource(backgroundRes);
                                weatherContainer.invalidate();
                            } else if (!isBackgroundResourceEqual(weatherContainer, backgroundRes)
                                    && !weatherContainer.isFocused()) {
                                weatherContainer.setBackgroundResource(backgroundRes);
                                weatherContainer.invalidate();
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "延迟背景设置出错: " + e.getMessage());
                    }
                }
            }, 100);
            
            // 二次延迟确认背景
            mHandler.postDelayed(() -> {
                // The 500 ms pass only fills a missing background on an unfocused container; it
                // never replaces an existing one.
                if (mUi3Binding != null && getActivity() != null && !getActivity().isFinishing()) {
                    try {
                        View weatherContainer = mUi3Binding.getRoot().findViewById(R.id.weather_container);
                        if (weatherContainer != null && weatherContainer.getBackground() == null
                                && !weatherContainer.isFocused()) {
                            weatherContainer.setBackgroundResource(backgroundRes);
                            weatherContainer.invalidate();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "二次延迟背景设置出错: " + e.getMessage());
                    }
                }
            }, 500);
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("更新天气背景失败: "), TAG, e);
            try {
                // Last resort when anything above throws; a failure here is ignored.
                view.setBackgroundResource(R.drawable.weather_gradient_background);
            } catch (Exception ignored) {
                // 忽略回退背景设置失败
            }
        }
    }
    
    /**
     * 刷新天气UI（由外部调用，确保天气显示）
     */
    public void refreshWeatherUI() {
        // 重新检查设置中是否启用了天气功能
        boolean showWeather = Hawk.get("show_weather", Boolean.FALSE);
        
        // Reads the raw Hawk key "show_weather" with false as the default, so a value that was
        // never set hides the container. onResume calls this method, so every return to the
        // fragment re-evaluates visibility and freshness.
        if (mUi3Binding != null) {
            // 设置天气容器的可见性
            if (mUi3Binding.weatherContainer != null) {
                mUi3Binding.weatherContainer.setVisibility(showWeather ? View.VISIBLE : View.GONE);
                
                if (showWeather) {
                    // With a cached key, the same freshness rule applies as in fetchWeatherData.
                    // Without one, this path fetches a key itself and goes straight to
                    // continueWeatherFetch on success.
                    String apiKey = getWeatherApiKey();
                    if (apiKey != null && !apiKey.isEmpty()) {
                        // 有API密钥，需要时更新天气
                        if (shouldUpdateWeather()) {
                            fetchWeatherData();
                        } else {
                            // 加载缓存
                            loadWeatherCache();
                        }
                    } else {
                        // 无API密钥，尝试获取
                        WeatherApiManager.getInstance().fetchApiKey(new ApiKeyCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                if (data instanceof String) {
                                    String newApiKey = (String) data;
                                    // 更新API密钥
                                    HawkConfig.setWeatherApiKey(newApiKey);
                                    // 继续获取天气数据
                                    continueWeatherFetch(newApiKey);
                                } else {
                                    Log.e(TAG, "API密钥类型错误: " + (data != null ? data.getClass().getName() : "null"));
                                    // 尝试加载缓存数据
                                    loadWeatherCache();
                                }
                            }
                            
                            @Override
                            public void onError(String message) {
                                Log.e(TAG, "Error getting API key in refreshWeatherUI: " + message);
                                // 尝试加载缓存数据
                                loadWeatherCache();
                            }
                        }, 0);
                    }
                }
            }
        }
        
        // 更新迷你天气UI
        if (mMiniWeatherManager != null) {
            // The inherited mini-weather view is refreshed whether or not the full binding exists.
            mMiniWeatherManager.refreshVisibility();
        }
    }
    
    /**
     * 强制刷新天气数据
     */
    public void refreshWeatherData() {
        try {
            // Zeroing the timestamp makes shouldUpdateWeather return true, so the next fetch goes
            // to the network regardless of the 30-minute window.
            mLastWeatherUpdateTime = 0L;
            fetchWeatherData();
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("刷新天气数据失败: "), TAG, e);
        }
    }
    
    /**
     * 检查是否需要刷新时钟、天气和推荐内容
     */
    public void checkNeedsRefresh() {
        try {
            // Redraws the clock at once, fetches weather only when it is stale, and then makes
            // sure recommendations are present.
            updateClock();
            if (shouldUpdateWeather()) {
                fetchWeatherData();
            }
            // More than one item means something beyond the header added by setAdapter exists, so
            // only the progress view needs switching to content.
            if (mAdapter != null && mAdapter.size() > 1) {
                if (mUi3Binding != null && mUi3Binding.progressLayout != null) {
                    mUi3Binding.progressLayout.showContent();
                }
            } else if (getActivity() instanceof HomeActivity) {
                HomeActivity activity = (HomeActivity) getActivity();
                Result result = activity.mResult;
                // With no row yet, the activity's last non-empty result is passed to addVideo;
                // otherwise homeContent is called on the activity.
                if (result != null && result.getList() != null && !activity.mResult.getList().isEmpty()) {
                    addVideo(activity.mResult);
                } else {
                    activity.homeContent();
                }
            }
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("checkNeedsRefresh 异常: "), TAG, e);
        }
    }
    
    /**
     * 检查是否需要更新天气
     */
    private boolean shouldUpdateWeather() {
        // Zero also covers a refresh forced by refreshWeatherData or by a successful city lookup.
        if (mLastWeatherUpdateTime == 0) {
            return true; // 从未更新过
        }
        
        // 判断是否超过更新时间，默认每30分钟更新一次
        long now = System.currentTimeMillis();
        // With the last update at 1,000,000 ms, a check at 2,700,000 gives 1,700,000 < 1,800,000
        // and returns false, while a check at 2,800,000 returns true.
        return (now - mLastWeatherUpdateTime) >= WEATHER_UPDATE_INTERVAL;
    }
    
    /**
     * 显示当前保存的城市名称
     */
    private void showSavedCity() {
        // 统一使用weather_city_name保存城市信息
        String cityName = Hawk.get("weather_city_name", "北京");
        
        // Shows only the saved name; the default "北京" applies until saveCurrentCity stores a city.
        if (mUi3Binding != null) {
            TextView weatherLocationView = mUi3Binding.getRoot().findViewById(R.id.weather_location);
            if (weatherLocationView != null) {
                weatherLocationView.setText(cityName);
            }
        }
    }
    
    /**
     * 获取实时天气数据
     */
    private void fetchWeatherNow(String apiUrl) {
        if (apiUrl.contains("key=")) {
            // 截取结果未被使用
            apiUrl.substring(0, apiUrl.indexOf("key=") + 4);
        }
        
        // A new client with 10-second connect, read and write timeouts is built for every call, so
        // it shares no connection pool with the forecast or city requests.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        Request request = new Request.Builder()
                .url(apiUrl)
                .build();

        // enqueue runs the callbacks on an OkHttp worker thread, not the UI thread. That is why
        // cache writes happen directly here while view updates are posted.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "获取实时天气失败: " + e.getMessage());
                // A network failure shows the cache instead, and mLastWeatherUpdateTime keeps the
                // value stamped in continueWeatherFetch.
                loadWeatherCache();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The response is closed on this path. On the success path, body().string() reads
                // the whole body and closes it.
                if (!response.isSuccessful()) {
                    Log.e(TAG, "无法获取实时天气数据: " + response.code());
                    response.close();
                    loadWeatherCache();
                    return;
                }

                String responseBody = response.body().string();
                
                try {
                    // 先解析JSON数据
                    JsonObject weatherData = new Gson().fromJson(responseBody, JsonObject.class);
                    // A body without a code field throws here, and the catch below then shows the
                    // cache.
                    if (weatherData.get("code").getAsString().equals("200")) {
                        JsonObject now = weatherData.getAsJsonObject("now");
                        String temp = now.get("temp").getAsString();
                        String weather = now.get("text").getAsString();
                        // On success, the timestamp is refreshed, the raw body is cached for
                        // loadWeatherCache, and the activity's mini-weather view is told to
                        // update. The panel itself is updated last, on the UI thread.
                        String iconCode = now.get("icon").getAsString();
                        
                        // 更新天气状态
                        mLastWeatherUpdateTime = System.currentTimeMillis();
                        
                        // 保存到缓存
                        saveWeatherNowCache(responseBody);
                        
                        // 通知迷你天气UI更新
                        notifyMiniWeatherUpdate();
                        
                        // 在UI线程中更新界面
                        if (getActivity() != null) {
                            // Posting both here and inside updateCurrentWeatherUI costs nothing
                            // extra, because runOnUiThread runs the action immediately when it is
                            // already on the UI thread.
                            getActivity().runOnUiThread(() -> 
                                updateCurrentWeatherUI(weather, temp, iconCode)
                            );
                        }
                    } else {
                        loadWeatherCache();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "解析天气数据失败: " + e.getMessage(), e);
                    loadWeatherCache();
                }
            }
        });
    }
    
    /**
     * 获取天气预报数据
     */
    private void fetchWeatherForecast(String apiUrl) {
        if (apiUrl.contains("key=")) {
            // 截取结果未被使用
            apiUrl.substring(0, apiUrl.indexOf("key=") + 4);
        }
        
        // Only connect and read timeouts are set here; the write timeout and retry behaviour keep
        // OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(apiUrl)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A failure only logs. The forecast rows keep what they last showed, and the cache
                // is not consulted.
                Log.e(TAG, "获取天气预报失败: " + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A non-success status is logged and the response closed; nothing is cached.
                if (!response.isSuccessful()) {
                    Log.e(TAG, "无法获取天气预报数据: " + response.code());
                    response.close();
                    return;
                }

                // 保存原始响应数据到缓存，使用统一的key
                String responseBody = response.body().string();
                // The body is cached before it is parsed, so an error body sent with a successful
                // HTTP status is stored too. loadWeatherCache checks the code field before using
                // it.
                saveWeatherCache(responseBody);

                try {
                    JsonObject weatherData = new Gson().fromJson(responseBody, JsonObject.class);
                    // A missing code field throws into the catch below, and any value other than
                    // "200" leaves the forecast untouched.
                    if (weatherData.get("code").getAsString().equals("200")) {
                        // 从daily数组中获取几天的预报
                        JsonArray daily = weatherData.getAsJsonArray("daily");
                        
                        // 确保至少有3天的数据
                        if (daily.size() >= 3) {
                            // With fewer than three daily entries the forecast UI is left
                            // unchanged, and entries beyond index 2 are ignored.
                            JsonObject tomorrow = daily.get(1).getAsJsonObject();  // 明天
                            JsonObject dayAfter = daily.get(2).getAsJsonObject();  // 后天
                            
                            // 在UI线程中更新界面，包括今天的天气
                            if (getActivity() != null) {
                                // Index 0 is today, 1 is tomorrow and 2 is the day after, matching
                                // slots 1, 2 and 3 in updateForecastUI.
                                JsonObject today = daily.get(0).getAsJsonObject();  // 今天
                                
                                getActivity().runOnUiThread(() -> {
                                    // 更新所有天气信息（包括今天）
                                    updateForecastUI(today, tomorrow, dayAfter);
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "解析天气创建数据失败: " + e.getMessage(), e);
                }
            }
        });
    }
    
    /**
     * 更新当前天气UI
     */
    private void updateCurrentWeatherUI(String weather, String temp, String iconCode) {
        // Used by the network path; the cache paths call the four-argument form directly.
        updateCurrentWeatherUI(weather, temp, iconCode, false);
    }
    
    /**
     * 更新当前天气UI - 带控制参数
     */
    final void updateCurrentWeatherUI(String weather, String temp, String iconCode, boolean checkFocus) {
        // Both guards run on the caller's thread, and the posted block reads mUi3Binding again
        // when it executes.
        if (mUi3Binding == null) return;
        
        Activity activity = getActivity();
        if (activity == null) return;
            
        // Each field is set only if the binding has that view. The background is chosen from the
        // icon alone, with time ignored, and applied through updateWeatherBackground, which also
        // re-installs the container's focus listener.
        activity.runOnUiThread(() -> {
            try {
                // 设置当前天气状况
                if (mUi3Binding.weatherToday != null) {
                    mUi3Binding.weatherToday.setText(weather);
                }
                
                // 设置当前温度
                if (mUi3Binding.weatherTemp != null) {
                    mUi3Binding.weatherTemp.setText(temp);
                }
                
                // 设置当前天气图标
                if (mUi3Binding.weatherIcon != null) {
                    // 使用图标映射，根据和风天气API的图标代码设置图标
                    Integer iconResource = weatherIconMap.get(iconCode);
                    // An unmapped code shows the cloudy icon rather than leaving the old image in
                    // place.
                    if (iconResource != null) {
                        mUi3Binding.weatherIcon.setImageResource(iconResource);
                    } else {
                        // 如果没有匹配的图标，使用默认云图标
                        mUi3Binding.weatherIcon.setImageResource(R.drawable.icon_cloudy);
                    }
                }
                
                // 设置温馨提示
                if (mUi3Binding.noticeText != null) {
                    // The tip is derived from the same weather text and temperature that were just
                    // displayed.
                    String tips = getWeatherTravelTips(weather, temp, iconCode);
                    mUi3Binding.noticeText.setText(tips);
                }
                
                View weatherContainer = getView().findViewById(R.id.weather_container);
                // The container is looked up through getView(). If the view is gone, the call
                // throws and the catch below logs it.
                if (weatherContainer != null) {
                    // 直接应用严格按图标确定的背景，忽略时间因素
                    int backgroundRes = getWeatherBackgroundByIcon(iconCode, true);
                    updateWeatherBackground(weatherContainer, backgroundRes);
                }
                
                // 通知MiniWeatherManager更新
                if (mMiniWeatherManager != null) {
                    // Updates the inherited manager; notifyMiniWeatherUpdate separately updates
                    // the activity's own miniWeatherManager field.
                    mMiniWeatherManager.updateWeatherData();
                }
                
            } catch (Exception e) {
                ErrorLogUtils.logError(e, new StringBuilder("Error updating weather UI: "), TAG, e);
            }
        });
    }
    
    /**
     * 更新天气预报UI
     */
    final void updateForecastUI(JsonObject today, JsonObject tomorrow, JsonObject dayAfter) {
        try {
            // Slot 1 is today, 2 is tomorrow and 3 is the day after. updateForecastDayUI catches
            // its own exceptions, so one bad entry does not stop the other days.
            if (mUi3Binding == null) return;
            
            // 更新今天、明天和后天的天气
            updateForecastDayUI(1, today);
            updateForecastDayUI(2, tomorrow);
            updateForecastDayUI(3, dayAfter);
            
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("Error updating forecast UI: "), TAG, e);
        }
    }
    
    /**
     * 更新单日天气预报UI
     * @param dayIndex 日期索引 (1=今天, 2=明天, 3=后天)
     * @param data 天气数据
     */
    private void updateForecastDayUI(int dayIndex, JsonObject data) {
        // Expects fxDate in yyyy-MM-dd form plus iconDay, tempMin and tempMax. A missing field or
        // an unparsable date throws and leaves this day's views as they were.
        try {
            // 直接使用英文字段名
            String date = data.get("fxDate").getAsString();
            String iconCode = data.get("iconDay").getAsString();
            String tempMin = data.get("tempMin").getAsString();
            String tempMax = data.get("tempMax").getAsString();
            
            // 格式化日期 - 不含星期几
            Date formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            // Reformats the date with mForecastDateFormat, which drops the year and the zero
            // padding of month and day.
            String formattedDateStr = mForecastDateFormat.format(formattedDate);
            
            // 设置日期 (不含星期)
            TextView dateView = mUi3Binding.getRoot().findViewById(getResourceId("forecast_day" + dayIndex + "_date", "id"));
            if (dateView != null) {
                dateView.setText(formattedDateStr);
            }
            
            // 设置天气图标 - 使用和风天气API的图标代码
            ImageView iconView = mUi3Binding.getRoot().findViewById(getResourceId("forecast_day" + dayIndex + "_icon", "id"));
            if (iconView != null) {
                // An unmapped icon code leaves the previous image in place.
                Integer iconResource = weatherIconMap.get(iconCode);
                if (iconResource != null) {
                    iconView.setImageResource(iconResource);
                }
            }
            
            // 设置温度范围
            TextView tempView = mUi3Binding.getRoot().findViewById(getResourceId("forecast_day" + dayIndex + "_temp", "id"));
            if (tempView != null) {
                // The range text comes from formatTemperatureRange, so a negative minimum uses the
                // " 至 " separator.
                tempView.setText(formatTemperatureRange(tempMin, tempMax));
            }
            
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("Error updating forecast day UI: "), TAG, e);
        }
    }
    
    /**
     * 获取资源ID
     */
    private int getResourceId(String name, String type) {
        // Resolves the name within the activity's package, returns 0 when the name is unknown, and
        // throws when the fragment has no activity.
        return getResources().getIdentifier(name, type, getActivity().getPackageName());
    }
    
    /**
     * 刷新推荐项
     */
    private void refreshRecommendData() {
        // 显示加载中
        if (mUi3Binding != null && mUi3Binding.progressLayout != null) {
            // Shows the spinner first. Nothing in this method switches it back, so it stays until
            // a later call such as processRecommendVideos or checkNeedsRefresh changes it.
            mUi3Binding.progressLayout.showProgress();
        }
        
        // 调用HomeActivity的刷新方法
        if (getHomeActivity() != null) {
            getHomeActivity().refreshRecommend();
        }
    }
    
    /**
     * Adds the header as an Integer string-resource id, which the selector built in
     * setRecyclerView routes to HeaderPresenter. It relies on setRecyclerView having created
     * mAdapter first.
     */
    @Override
    public void setAdapter() {
        // 添加推荐标题
        mAdapter.add(R.string.home_recommend);
    }
    
    @Override
    public void initEvent() {
        // Two independent parts: the selection listener needs the recycler, while the refresh
        // button needs only the fragment view.
        if (mUi3Binding != null && mUi3Binding.recycler != null) {
            try {
                // 选中项变化监听
                mUi3Binding.recycler.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                    // Selecting any of positions 0–3 shows the activity toolbar, and position 4 or
                    // later hides it. Any selection change also ends history delete mode.
                    @Override
                    public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
                        // 检查是否需要显示或隐藏工具栏
                        if (position < 4) {
                            getHomeActivity().showToolBar();
                        } else {
                            getHomeActivity().hideToolBar();
                        }
                        
                        // 取消历史删除状态
                        if (mPresenter != null && mPresenter.isDelete()) {
                            setHistoryDelete(false);
                        }
                    }
                });
            } catch (Exception e) {
                ErrorLogUtils.logError(e, new StringBuilder("Error setting up UI3 events: "), TAG, e);
            }
        } else {
            Log.e(TAG, "Cannot initialize events - recycler view is null");
        }
        
        if (mUi3Binding != null) {
            // 刷新按钮点击事件
            View refreshButton = null;
            if (getView() != null) {
                // The refresh button is found through getView() rather than the binding; a null
                // view leaves it without listeners.
                refreshButton = getView().findViewById(R.id.refresh_btn);
            }
            if (refreshButton != null) {
                refreshButton.setOnClickListener(v -> refreshRecommendData());
                // 获得焦点时放大
                refreshButton.setOnFocusChangeListener((v, hasFocus) -> {
                    // Scales the button to 110% on focus and back to 100% on blur. Scaling does
                    // not change layout, so neighbouring views do not move.
                    if (hasFocus) {
                        v.setScaleX(1.1f);
                        v.setScaleY(1.1f);
                    } else {
                        v.setScaleX(1.0f);
                        v.setScaleY(1.0f);
                    }
                });
            }
        }
    }
    
    /**
     * 实现基类的addVideo方法，加载推荐内容
     */
    @Override
    public void addVideo(Result firm) {
        // 增加空指针检查
        if (mUi3Binding == null) {
            return;
        }
        
        // Without mAdapter there is nowhere to place the row. Neither this early return nor the
        // one above touches mIsLoadingRecommend.
        if (mAdapter == null) {
            return;
        }
        
        // A missing or empty category list shows the empty state and clears the loading flag.
        if (firm == null || firm.getTypes() == null || firm.getTypes().isEmpty()) {
            if (mUi3Binding.progressLayout != null) {
                mUi3Binding.progressLayout.showEmpty();
            }
            mIsLoadingRecommend = false;
            return;
        }
        
        // 获取第一个分类作为推荐来源
        com.valraria.android.tv.bean.Class recommendCategory =
                firm.getTypes().get(0);
        // Only the first category of the result is used as the recommendation source, and its type
        // id becomes the tid of the request.
        if (recommendCategory == null || recommendCategory.getTypeId() == null) {
            if (mUi3Binding.progressLayout != null) {
                mUi3Binding.progressLayout.showEmpty();
            }
            mIsLoadingRecommend = false;
            return;
        }
        
        // 如果已经在加载中，防止重复请求
        if (mIsLoadingRecommend) {
            // While a load is in flight, this call does nothing and the firm passed to it is
            // dropped.
            return;
        }
        
        View recycler = mUi3Binding.recycler;
        if (recycler != null) {
            // The load starts on the recycler's message queue, after any pending layout. The flag
            // is checked again inside because two addVideo calls can both pass the outer check
            // before either post runs; the first post sets the flag and the second then does
            // nothing.
            recycler.post(() -> {
                if (!mIsLoadingRecommend && mUi3Binding != null && mUi3Binding.recycler != null) {
                    mIsLoadingRecommend = true;
                    loadRecommendFromCategory(firm, recommendCategory.getTypeId());
                }
            });
        } else if (!mIsLoadingRecommend) {
            // 如果UI还不可用但没有加载中，继续加载
            mIsLoadingRecommend = true;
            // Without a recycler view, the load starts at once on the calling thread.
            loadRecommendFromCategory(firm, recommendCategory.getTypeId());
        }
    }
    
    /**
     * 从当前分类加载推荐
     */
    private void loadRecommendFromCategory(Result firm, String tid) {
        // 参数无效时显示空视图
        if (firm == null || tid == null || tid.isEmpty() || mUi3Binding == null) {
            // Each invalid-argument or missing-site exit shows the empty state and clears the
            // flag, so a later addVideo can try again.
            if (mUi3Binding != null && mUi3Binding.progressLayout != null) {
                mUi3Binding.progressLayout.showEmpty();
            }
            mIsLoadingRecommend = false;
            return;
        }
        
        // 获取当前站点
        Site site = StateHolder.state.getSite();
        // The site comes from StateHolder's shared state, and its key is what requestAsync
        // receives below.
        if (site == null || site.getKey() == null || site.getKey().isEmpty()) {
            if (mUi3Binding.progressLayout != null) {
                mUi3Binding.progressLayout.showEmpty();
            }
            mIsLoadingRecommend = false;
            return;
        }
        
        String key = site.getKey();
        
        // 使用ViewModel发起请求
        SiteViewModel viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SiteViewModel.class);
        // ViewModelProvider scoped to this fragment returns the same SiteViewModel on every call,
        // so observers would pile up across loads. The first emitted Result removes them.
        viewModel.loadingState.observe(this, (Result result) -> {
            // removeObservers(this) detaches every observer this fragment registered on
            // loadingState, not only this lambda, so each registration reacts at most once.
            viewModel.loadingState.removeObservers(this);
            if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                if (mUi3Binding != null && mUi3Binding.recycler != null) {
                    // A non-empty list goes to processRecommendVideos, which clears the loading
                    // flag on every exit. A null or empty result shows the empty state here.
                    processRecommendVideos(result.getList());
                } else {
                    mIsLoadingRecommend = false;
                }
                return;
            }
            if (mUi3Binding != null && mUi3Binding.progressLayout != null) {
                mUi3Binding.progressLayout.showEmpty();
            }
            mIsLoadingRecommend = false;
        });
        // Requests page "1" of category tid with an empty extra-parameter map; the result arrives
        // asynchronously through loadingState.
        viewModel.requestAsync(key, tid, "1", new HashMap<>());
    }

    /**
     * Returns the input list object itself whenever there is nothing to choose from or the native
     * selection is rejected.
     */
    private List<Vod> selectMixedRecommendations(List<Vod> videos, int count) {
        if (videos == null || videos.isEmpty() || videos.size() <= count) {
            return videos;
        }
        
        int totalSize = videos.size();
        
        // The native routine decides which positions to show out of totalSize; with 25 videos and
        // count 10, it must return ten indices.
        int[] selectedIndices = nativeSelectRecommendIndices(totalSize, count);
        // The array is used only when it has exactly count entries. Indices outside 0..size-1 are
        // dropped, and if that leaves fewer than count videos, the whole list is returned instead.
        if (selectedIndices != null && selectedIndices.length == count) {
            ArrayList<Vod> selected = new ArrayList<>();
            for (int idx : selectedIndices) {
                if (idx >= 0 && idx < videos.size()) {
                    selected.add(videos.get(idx));
                }
            }
            
            if (selected.size() == count) {
                return selected;
            }
        }
        
        return videos;
    }
    
    /**
     * 设置水平的推荐视频列表
     */
    private void processRecommendVideos(List<Vod> videos) {
        // 检查输入和状态
        if (videos == null || videos.isEmpty() || mUi3Binding == null || mAdapter == null) {
            // Any missing input or state shows the empty view and clears the flag.
            if (mUi3Binding != null && mUi3Binding.progressLayout != null) {
                mUi3Binding.progressLayout.showEmpty();
            }
            mIsLoadingRecommend = false;
            return;
        }
        
        // 找到推荐标题的位置
        int recommendIndex = getRecommendIndex();
        
        // 如果没有找到推荐标题，尝试添加一个
        if (recommendIndex == -1) {
            // 尝试添加推荐标题到适配器
            mAdapter.add(R.string.home_recommend);
            // If no header is found, one is appended and the search is repeated; a second miss
            // ends the load with the empty state.
            recommendIndex = getRecommendIndex();
            
            // 如果仍然无法添加推荐，则退出
            if (recommendIndex == -1) {
                // 更新可见性
                if (mUi3Binding.progressLayout != null) {
                    mUi3Binding.progressLayout.showEmpty();
                }
                mIsLoadingRecommend = false;
                return;
            }
        }
        
        // A Hawk value stored as a string, defaulting to "false". While it reads "false", the
        // method returns after clearing the loading flag, without removing, adding or showing any
        // row and without changing the progress layout.
        String app_e = Hawk.get("app_e","false");
        
        if (app_e.equals("false")){
            mIsLoadingRecommend = false;
            return;
        }
        
        // 清除已有的推荐视频
        int currentSize = mAdapter.size();
        // Everything from recommendIndex to the end is removed before the new row is added; with
        // size 5 and index 2, three items at positions 2–4 go. Repeated loads therefore replace
        // the earlier row instead of stacking rows.
        if (currentSize > recommendIndex) {
            int itemsToRemove = currentSize - recommendIndex;
            mAdapter.removeItems(recommendIndex, itemsToRemove);
        }
        
        // 限制推荐视频数量为最多10个
        final int MAX_RECOMMEND_COUNT = 10;
        List<Vod> limitedVideos;
        
        // 如果视频总数超过最大限制，则使用混合选择算法
        if (videos.size() > MAX_RECOMMEND_COUNT) {
            // More than ten videos go through selectMixedRecommendations. Because that returns the
            // full list when the native pick is rejected, the row can still hold more than ten.
            limitedVideos = selectMixedRecommendations(videos, MAX_RECOMMEND_COUNT);
        } else {
            // 如果视频数量小于最大限制，则使用原列表
            limitedVideos = videos;
        }
        
        // 使用水平适配器显示推荐视频
        ArrayObjectAdapter horizontalAdapter = new ArrayObjectAdapter(new VodPresenter(this));
        // setItems with a null DiffCallback replaces the contents outright.
        horizontalAdapter.setItems(limitedVideos, null);
        
        // The row's items use VodPresenter, the inner-presenter class registered with
        // CustomRowPresenter(16) in setRecyclerView.
        mAdapter.add(new ListRow(horizontalAdapter));
        
        // 更新可见性
        if (mUi3Binding.progressLayout != null) {
            // Content is shown and the flag cleared before the deferred refresh below runs.
            mUi3Binding.progressLayout.showContent();
        }
        
        // 标记加载完成
        mIsLoadingRecommend = false;
        
        // 在RecyclerView布局完成后刷新列表
        View recycler = mUi3Binding.recycler;
        if (recycler != null) {
            // notifyDataSetChanged is posted so it runs after the current layout pass. The cast
            // relies on setRecyclerView having installed an ItemBridgeAdapter, and any failure is
            // ignored.
            recycler.post(() -> {
                try {
                    if (mUi3Binding != null && mUi3Binding.recycler != null) {
                        ItemBridgeAdapter bridgeAdapter = (ItemBridgeAdapter) mUi3Binding.recycler.getAdapter();
                        if (bridgeAdapter != null) {
                            bridgeAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception ignored) {
                    // 忽略刷新失败
                }
            });
        }
    }
    
    public void switchLayout(boolean isTvMode) {
        // UI3不需要切换布局
    }

    /**
     * Creates a new mAdapter on every call, discarding any previous rows, and bridges it to the
     * recycler through ItemBridgeAdapter. processRecommendVideos later casts the recycler's
     * adapter back to that type.
     */
    @Override
    public void setRecyclerView() {
        // 确保binding不为空，recycler view也不为空
        if (mUi3Binding != null && mUi3Binding.recycler != null) {
            // 使用与HomeFragment相同的适配器
            CustomSelector selector = new CustomSelector();
            // Integer items are the header string ids from setAdapter, and String items are
            // progress entries. ListRow items get a CustomRowPresenter chosen by the class passed
            // as the third argument, built with 16 or 22.
            selector.addPresenter(Integer.class, new HeaderPresenter());
            selector.addPresenter(String.class, new ProgressPresenter());
            selector.addPresenter(ListRow.class, new CustomRowPresenter(16), VodPresenter.class);
            selector.addPresenter(ListRow.class, new CustomRowPresenter(22), FuncPresenter.class);
            selector.addPresenter(ListRow.class, new CustomRowPresenter(16), HistoryPresenter.class);
            mAdapter = new ArrayObjectAdapter(selector);
            
            // 设置项目间距
            mUi3Binding.recycler.setItemSpacing(DisplayUtils.dpToPx(16));
            
            // 设置适配器
            mUi3Binding.recycler.setAdapter(new ItemBridgeAdapter(mAdapter));
        } else {
            Log.e(TAG, "setRecyclerView called, but UI3 binding or recycler is null");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The parent's onViewCreated runs first. initView also calls initButtonListeners, and
        // whichever runs later replaces the listeners set by the other.
        super.onViewCreated(view, savedInstanceState);
        // 初始化按钮监听器
        try {
            initButtonListeners();
            // 同步直播按钮可见性
            syncLiveButtonVisibility();
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("onViewCreated 初始化错误: "), TAG, e);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Clears a flag that a paused or lost load may have left set, so the next addVideo can
        // start a request.
        mIsLoadingRecommend = false;
        // Restarts the clock that onPause stopped. startClockUpdate removes any pending run first,
        // so resuming never doubles it.
        startClockUpdate();
        // Re-applies the weather switch and fetches new data once the 30-minute window has passed.
        refreshWeatherUI();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // 暂停时钟更新
        if (mHandler != null && mTimeRunnable != null) {
            // Only the clock is cancelled here. The delayed background checks and dialog focus
            // posts still run, each checking for itself that the view is still there.
            mHandler.removeCallbacks(mTimeRunnable);
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener sits on the activity's button, which outlives this view; removing it stops
        // callbacks from reaching a destroyed binding.
        if (mLiveBtn != null) mLiveBtn.removeOnAttachStateChangeListener(mLiveAttachListener);
        mLiveBtn = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止时钟更新并释放回调
        if (mHandler != null && mTimeRunnable != null) {
            // Setting the runnable to null after removal makes any later startClockUpdate build a
            // new one.
            mHandler.removeCallbacks(mTimeRunnable);
            mTimeRunnable = null;
        }
    }
    
    /**
     * 获取当前天气API URL
     */
    private String getWeatherApiUrlNow() {
        return HawkConfig.getWeatherApiNow();
    }
    
    /**
     * 获取天气预报API URL
     */
    private String getWeatherApiUrl3d() {
        return HawkConfig.getWeatherApi3d();
    }
    
    /**
     * 获取城市查询API URL
     */
    private String getCityLookupApi() {
        return HawkConfig.getWeatherApiLookup();
    }
    
    /**
     * 保存当前城市信息
     * @param code 城市ID
     * @param name 城市名称
     */
    final void saveCurrentCity(String code, String name) {
        // Empty code or name is rejected before anything is written. Otherwise the id and name are
        // written under the weather_city_* keys, which continueWeatherFetch and showSavedCity
        // read, and under the county_* keys. All four are read back and written once more if any
        // differ.
        try {
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
                Log.e(TAG, "城市ID或名称为空，无法保存");
                return;
            }
            
            // 保存城市ID和名称
            try {
                Hawk.put("weather_city_id", code);
                Hawk.put("weather_city_name", name);
                Hawk.put("county_code", code); // 同时保存到county字段
                Hawk.put("county_name", name);
                // Also stamps weather_last_update with the current time, the same key
                // saveWeatherCache stamps.
                Hawk.put("weather_last_update", System.currentTimeMillis());
                
            } catch (Exception e) {
                Log.e(TAG, "保存城市信息时出现异常: " + e.getMessage(), e);
            }
            
            // 验证保存结果，确保数据一致性
            boolean idMatch = Hawk.contains("weather_city_id") && code.equals(Hawk.get("weather_city_id", ""));
            boolean nameMatch = Hawk.contains("weather_city_name") && name.equals(Hawk.get("weather_city_name", ""));
            boolean countyMatch = Hawk.contains("county_code") && code.equals(Hawk.get("county_code", ""));
            boolean countyNameMatch = Hawk.contains("county_name") && name.equals(Hawk.get("county_name", ""));
            
            if (!idMatch || !nameMatch || !countyMatch || !countyNameMatch) {
                Log.e(TAG, "城市信息部分保存失败，进行重试。状态: ID=" + idMatch + ", 名称=" + nameMatch + 
                      ", 区县代码=" + countyMatch + ", 区县名称=" + countyNameMatch);
                
                // 尝试再次保存，确保所有字段都已更新
                try {
                    Hawk.put("weather_city_id", code);
                    Hawk.put("weather_city_name", name);
                    Hawk.put("county_code", code);
                    Hawk.put("county_name", name);
                    // The retry stamps weather_save_timestamp rather than weather_last_update.
                    Hawk.put("weather_save_timestamp", System.currentTimeMillis());
                } catch (Exception e) {
                    Log.e(TAG, "重试保存城市信息失败: " + e.getMessage(), e);
                }
            }
            
            // 通知迷你天气UI更新
            notifyMiniWeatherUpdate();
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("保存城市设置过程中发生异常: "), TAG, e);
        }
    }
    
    /**
     * 通知迷你天气UI更新
     */
    private void notifyMiniWeatherUpdate() {
        try {
            // Targets the activity's miniWeatherManager field, which is separate from the
            // inherited mMiniWeatherManager. The update is posted because this method runs on
            // OkHttp worker threads.
            HomeActivity activity = getHomeActivity();
            if (activity != null && activity.miniWeatherManager != null) {
                activity.runOnUiThread(() -> activity.miniWeatherManager.updateWeatherData());
            }
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("通知迷你天气更新失败: "), TAG, e);
        }
    }
    
    /**
     * 保存天气预报数据到缓存
     * @param data 天气数据JSON字符串
     */
    final void saveWeatherCache(String data) {
        try {
            // Empty data is ignored, so an empty body never overwrites an existing cache entry.
            if (!TextUtils.isEmpty(data)) {
                Hawk.put(HawkConfig.WEATHER_CACHE, data);
                Hawk.put("weather_last_update", System.currentTimeMillis());
            }
        } catch (Exception e) {
            Log.e(TAG, "Error saving weather cache: " + e.getMessage());
        }
    }
    
    /**
     * 保存实时天气数据到缓存
     * @param data 天气数据JSON字符串
     */
    final void saveWeatherNowCache(String data) {
        try {
            // Only called after fetchWeatherNow has checked for code "200", unlike the forecast
            // cache.
            if (!TextUtils.isEmpty(data)) {
                Hawk.put("weather_now_cache", data);
                Hawk.put("weather_now_last_update", System.currentTimeMillis());
            }
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("保存实时天气缓存失败: "), TAG, e);
        }
    }
    
    /**
     * 设置城市
     * @param cityName 城市名称
     */
    public void setCity(String cityName) {
        // Empty names do nothing. Otherwise the label and the neutral gradient background are set
        // before the lookup starts, and the weather background is applied later when data arrives.
        if (!TextUtils.isEmpty(cityName)) {
            // 更新UI
            if (mUi3Binding != null) {
                TextView weatherLocationView = mUi3Binding.getRoot().findViewById(R.id.weather_location);
                if (weatherLocationView != null) {
                    weatherLocationView.setText(cityName);
                }
                
                View weatherContainer = mUi3Binding.getRoot().findViewById(R.id.weather_container);
                if (weatherContainer != null) {
                    // 应用默认背景，等待天气数据后再更新为具体背景
                    weatherContainer.setBackgroundResource(R.drawable.weather_gradient_background);
                }
            }
            
            // 通过lookupCityByName方法获取城市ID并查询天气
            lookupCityByName(cityName);
            
            // 更新MiniWeatherManager显示
            if (mMiniWeatherManager != null) {
                mMiniWeatherManager.updateWeatherData();
            }
        }
    }
    
    /**
     * 通过城市名称查询天气
     * @param cityName 城市名称
     */
    private void lookupCityByName(String cityName) {
        // Resolves a typed or chosen name to a city id through the lookup endpoint under baseUrl.
        // It saves the result with saveCurrentCity and refetches weather with the timestamp
        // zeroed.
        try {
            if (TextUtils.isEmpty(cityName)) {
                Log.w(TAG, "城市名称为空，无法进行查询");
                return;
            }
            
            // 获取API key
            if (getWeatherApiKey() == null || getWeatherApiKey().isEmpty()) {
                // Without a key, the lookup is abandoned after the toast. If the key fetch then
                // succeeds, weather is fetched for the city id already saved, not for cityName.
                Log.e(TAG, "和风天气API密钥未设置，无法查询城市");
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> ToastUtil.showToast("未配置和风天气API密钥，无法查询城市"));
                }
                
                // 尝试再次获取API密钥
                WeatherApiManager.fetchApiKey(new ApiKeyCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data instanceof String) {
                            String newApiKey = (String) data;
                            HawkConfig.setWeatherApiKey(newApiKey);
                            continueWeatherFetch(newApiKey);
                        } else {
                            Log.e(TAG, "API密钥类型错误: " + (data != null ? data.getClass().getName() : "null"));
                            loadWeatherCache();
                        }
                    }
                    
                    @Override
                    public void onError(String message) {
                        Log.e(TAG, "重新获取API密钥失败: " + message);
                    }
                }, 0);
                
                return;
            }
            
            // 使用配置中的baseUrl构建API URL
            String baseUrl = com.valraria.android.tv.lvdou.HawkConfig.getBaseUrl();
            // URLEncoder with UTF-8 encodes the name for the query, so a space becomes "+" and
            // each common Chinese character becomes three percent-encoded bytes.
            String apiUrl = baseUrl + "/api/weather/lookupCity?location=" + URLEncoder.encode(cityName, "UTF-8");
            
            // 使用OkHttp发送请求
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            
            Request request = new Request.Builder()
                    .url(apiUrl)
                    .build();
            
            // Callbacks arrive on an OkHttp worker thread, so every toast and the refetch are
            // posted to the UI thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.e(TAG, "查询城市请求失败: " + e.getMessage());
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> ToastUtil.showToast("查询城市时出现异常"));
                    }
                }
                
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // An HTTP error status only logs; the user sees no toast on this path.
                    if (!response.isSuccessful()) {
                        Log.e(TAG, "查询城市失败: " + response.code());
                        response.close();
                        return;
                    }
                    
                    String responseBody = response.body().string();
                    try {
                        // 解析API返回的JSON
                        JsonObject jsonObject = new Gson().fromJson(responseBody, JsonObject.class);
                        // Only the first entry of location is used. Its id and name replace the
                        // saved city, so the stored name is the API's, which may differ from what
                        // was typed.
                        if (jsonObject.get("code").getAsString().equals("200")) {
                            JsonArray locationArray = jsonObject.getAsJsonArray("location");
                            if (locationArray.size() > 0) {
                                JsonObject location = locationArray.get(0).getAsJsonObject();
                                String id = location.get("id").getAsString();
                                String name = location.get("name").getAsString();
                                
                                Log.d(TAG, "找到城市: " + name + ", ID: " + id);
                                
                                // 保存城市信息
                                saveCurrentCity(id, name);
                                
                                // 使用新的城市ID立即刷新天气数据
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        String displayText = "已设置城市: " + name;
                                        
                                        ToastUtil.showToast(displayText);
                                        
                                        // 立即获取天气数据: a new city is fetched now, not held back by
                                        // the 30-minute interval of the previous city's fetch.
                                        mLastWeatherUpdateTime = 0;
                                        fetchWeatherData();
                                    });
                                }
                            } else {
                                // No matches only produce a toast; the saved city stays unchanged.
                                Log.w(TAG, "未找到匹配的城市: " + cityName);
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> 
                                        ToastUtil.showToast("未找到城市: " + cityName)
                                    );
                                }
                            }
                        } else {
                            Log.e(TAG, "查询城市失败: " + jsonObject.get("code").getAsString());
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> 
                                    ToastUtil.showToast("查询城市失败")
                                );
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "解析城市查询结果失败: " + e.getMessage(), e);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> 
                                ToastUtil.showToast("处理查询结果时出错")
                            );
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "城市查询过程出错: " + e.getMessage(), e);
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> 
                    ToastUtil.showToast("查询城市时出现异常")
                );
            }
        }
    }
    
    /**
     * 显示城市选择对话框
     */
    public void showCitySelectDialog() {
        // 确保Activity是活跃的
        if (getActivity() == null) return;
        
        // Builds a three-column picker from initRegionData. It pre-selects the province, city and
        // county names last saved under the Hawk keys province, city and county, and wires the
        // hot-city and search buttons. Each path that settles on a place calls selectCity and
        // dismisses the dialog.
        try {
            // 创建自定义Dialog
            Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogStyle);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            
            // 加载自定义布局
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_city_list, null);
            dialog.setContentView(view);
            
            // 设置窗口大小和位置
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // The width is 85% of the screen width, truncated to int, e.g. 1920 px × 0.85 =
                // 1632 px; the height wraps its content.
                params.width = (int)(getResources().getDisplayMetrics().widthPixels * 0.85);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            
            // 初始化RecyclerView
            RecyclerView rvProvince = view.findViewById(R.id.rv_province);
            RecyclerView rvCity = view.findViewById(R.id.rv_city);
            RecyclerView rvCounty = view.findViewById(R.id.rv_county);
            
            // All three lists must exist; otherwise the dialog is dismissed before it is ever
            // shown.
            if (rvProvince == null || rvCity == null || rvCounty == null) {
                Log.e(TAG, "城市选择对话框RecyclerView初始化失败");
                ToastUtil.showToast("初始化城市选择失败");
                dialog.dismiss();
                return;
            }
            
            // 设置LayoutManager
            rvProvince.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvCity.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvCounty.setLayoutManager(new LinearLayoutManager(getActivity()));
            
            // 初始化地区数据
            List<RegionInfo> provinceList = initRegionData();
            if (provinceList.isEmpty()) {
                Log.e(TAG, "无法加载地区数据");
                ToastUtil.showToast("无法加载地区数据");
                dialog.dismiss();
                return;
            }
            
            // 初始化适配器
            final RegionAdapter provinceAdapter = new RegionAdapter(provinceList);
            
            // The city and county columns start empty and are filled when a province is clicked,
            // or from the saved province below.
            final RegionAdapter cityAdapter = new RegionAdapter(new ArrayList<>());
            
            final RegionAdapter countyAdapter = new RegionAdapter(new ArrayList<>());
            
            // 获取上次选择的城市信息
            String savedProvince = Hawk.get("province", "");
            // Saved values are names, not codes, and all matching below is by exact name.
            String savedCity = Hawk.get("city", "");
            String savedCounty = Hawk.get("county", "");
            
            // 查找上次保存的省份
            RegionInfo savedProvinceInfo = null;
            if (!TextUtils.isEmpty(savedProvince)) {
                for (RegionInfo province : provinceList) {
                    if (province.name.equals(savedProvince)) {
                        savedProvinceInfo = province;
                        break;
                    }
                }
            }
            
            // 设置适配器
            rvProvince.setAdapter(provinceAdapter);
            rvCity.setAdapter(cityAdapter);
            rvCounty.setAdapter(countyAdapter);
            
            // 当前选中的省份对象
            final RegionInfo[] selectedProvince = {savedProvinceInfo};
            // 设置省份点击事件
            provinceAdapter.setOnItemClickListener((position, province) -> {
                // 记录选中的省份
                selectedProvince[0] = province;
                
                // 更新城市列表
                if (province.children != null && !province.children.isEmpty()) {
                    // The clicked province is held in selectedProvince, a one-element array,
                    // because lambdas can only capture effectively final locals while the array
                    // slot stays writable. A province with children fills the city column and then
                    // the county column of one of its cities.
                    List<RegionInfo> cities = province.children;
                    cityAdapter.updateData(cities);
                    cityAdapter.notifyDataSetChanged();
                    
                    // 查找上次保存的城市
                    boolean selectedSavedCity = false;
                    // The saved city is pre-selected only when the clicked province is the saved
                    // one; any other province starts at its first city.
                    if (!TextUtils.isEmpty(savedCity) && province.name.equals(savedProvince)) {
                        for (int i = 0; i < cities.size(); i++) {
                            if (cities.get(i).name.equals(savedCity)) {
                                // 自动选择上次保存的城市
                                cityAdapter.setSelection(i, savedCity);
                                rvCity.scrollToPosition(i);
                                selectedSavedCity = true;
                                break;
                            }
                        }
                    }
                    
                    // 如果没有自动选择保存的城市，则默认选择第一个城市
                    if (!selectedSavedCity && cities.size() > 0) {
                        cityAdapter.setSelection(0, cities.get(0).name);
                        rvCity.scrollToPosition(0);
                    }
                    
                    // 确定要显示的县列表
                    List<RegionInfo> counties = new ArrayList<>();
                    // Counties come from the saved city when it was matched, and otherwise from
                    // the first city. A city without children leaves the county column empty.
                    if (selectedSavedCity) {
                        for (RegionInfo cityInfo : cities) {
                            if (cityInfo.name.equals(savedCity) && province.name.equals(savedProvince)
                                    && cityInfo.children != null && !cityInfo.children.isEmpty()) {
                                counties = cityInfo.children;
                                break;
                            }
                        }
                    } else if (cities.size() > 0) {
                        RegionInfo firstCity = cities.get(0);
                        if (firstCity.children != null && !firstCity.children.isEmpty()) {
                            counties = firstCity.children;
                        }
                    }
                    countyAdapter.updateData(counties);
                    countyAdapter.notifyDataSetChanged();
                    
                    // 查找上次保存的县
                    boolean selectedSavedCounty = false;
                    // The saved county is pre-selected only when the saved province and city both
                    // matched; otherwise the first county is highlighted.
                    if (!TextUtils.isEmpty(savedCounty) && counties.size() > 0 && selectedSavedCity
                            && province.name.equals(savedProvince)) {
                        for (int j = 0; j < counties.size(); j++) {
                            if (counties.get(j).name.equals(savedCounty)) {
                                // 自动选择上次保存的县
                                countyAdapter.setSelection(j, savedCounty);
                                rvCounty.scrollToPosition(j);
                                selectedSavedCounty = true;
                                break;
                            }
                        }
                    }
                    
                    // 如果没有自动选择保存的县，则选择第一个县
                    if (!selectedSavedCounty && counties.size() > 0) {
                        countyAdapter.setSelection(0, counties.get(0).name);
                        rvCounty.scrollToPosition(0);
                    }
                    
                    // 延迟设置焦点到城市列表
                    mHandler.postDelayed(() -> {
                        // After 100 ms, focus moves to the first laid-out row of the city list.
                        // After scrollToPosition, that is the first visible row, not necessarily
                        // position 0. If no row is laid out yet, the list itself takes focus and
                        // the row is tried again 150 ms later.
                        if (rvCity.getAdapter() != null && rvCity.getAdapter().getItemCount() > 0) {
                            View firstChild = rvCity.getChildAt(0);
                            if (firstChild != null) {
                                firstChild.requestFocus();
                            } else {
                                rvCity.requestFocus();
                                mHandler.postDelayed(() -> {
                                    View child = rvCity.getChildAt(0);
                                    if (child != null) {
                                        child.requestFocus();
                                    } else {
                                        rvCity.requestFocus();
                                    }
                                }, 150);
                            }
                        }
                    }, 100);
                } else {
                    // 如果没有下级，直接选择该城市
                    selectCity(province.name, province.code);
                    // A province without children, such as the built-in fallback entry 上海, is
                    // chosen directly. This path does not update the saved province, city or
                    // county names.
                    dialog.dismiss();
                }
            });
            
            // 设置城市点击事件
            cityAdapter.setOnItemClickListener((position, city) -> {
                // 更新县列表
                if (city.children != null && !city.children.isEmpty()) {
                    // The same pattern applies one level down: a city with children fills the
                    // county column and moves focus there, and a leaf city is chosen at once.
                    List<RegionInfo> counties = city.children;
                    countyAdapter.updateData(counties);
                    countyAdapter.notifyDataSetChanged();
                    
                    // 查找上次保存的县
                    boolean selectedSavedCounty = false;
                    // The saved county is restored only when the current province and this city
                    // both match the saved names.
                    if (!TextUtils.isEmpty(savedCounty) && selectedProvince[0] != null 
                            && selectedProvince[0].name.equals(savedProvince) 
                            && city.name.equals(savedCity)) {
                        for (int j = 0; j < counties.size(); j++) {
                            if (counties.get(j).name.equals(savedCounty)) {
                                // 自动选择上次保存的县
                                countyAdapter.setSelection(j, savedCounty);
                                rvCounty.scrollToPosition(j);
                                selectedSavedCounty = true;
                                break;
                            }
                        }
                    }
                    
                    // 如果没有自动选择保存的县，则选择第一个县
                    if (!selectedSavedCounty && counties.size() > 0) {
                        countyAdapter.setSelection(0, counties.get(0).name);
                        rvCounty.scrollToPosition(0);
                    }
                    
                    // 延迟设置焦点到县列表
                    mHandler.postDelayed(() -> {
                        // Uses the same two-step focus as the city list, 100 ms and then 150 ms
                        // more.
                        if (rvCounty.getAdapter() != null && rvCounty.getAdapter().getItemCount() > 0) {
                            View firstChild = rvCounty.getChildAt(0);
                            if (firstChild != null) {
                                firstChild.requestFocus();
                            } else {
                                rvCounty.requestFocus();
                                mHandler.postDelayed(() -> {
                                    View child = rvCounty.getChildAt(0);
                                    if (child != null) {
                                        child.requestFocus();
                                    } else {
                                        rvCounty.requestFocus();
                                    }
                                }, 150);
                            }
                        }
                    }, 100);
                } else {
                    // 如果没有下级，直接选择该城市
                    selectCity(city.name, city.code);
                    // 保存选择
                    if (selectedProvince[0] != null) {
                        // A leaf city records the province name (if one was clicked), the city
                        // name and an empty county, so reopening the dialog restores two levels.
                        Hawk.put("province", selectedProvince[0].name);
                    }
                    Hawk.put("city", city.name);
                    Hawk.put("county", "");
                    dialog.dismiss();
                }
            });
            
            // 设置县点击事件
            countyAdapter.setOnItemClickListener((position, county) -> {
                // 直接选择县级城市
                selectCity(county.name, county.code);
                // 保存选择
                if (selectedProvince[0] != null) {
                    // Saves all three names; the city name comes from the city adapter's selection
                    // and is skipped when empty.
                    Hawk.put("province", selectedProvince[0].name);
                }
                // getSelectedName returns the last name passed to setSelection, which updateData
                // does not clear.
                String currentCity = cityAdapter.getSelectedName();
                if (!TextUtils.isEmpty(currentCity)) {
                    Hawk.put("city", currentCity);
                }
                Hawk.put("county", county.name);
                dialog.dismiss();
            });
            
            // 恢复上次选择的省份
            if (savedProvinceInfo != null) {
                // 选择上次保存的省份
                for (int i = 0; i < provinceList.size(); i++) {
                    // Restores the saved path when the dialog opens: the province row, then its
                    // city list and saved city, then that city's counties and saved county. Each
                    // step runs only if the previous name matched.
                    if (provinceList.get(i).name.equals(savedProvince)) {
                        provinceAdapter.setSelection(i, savedProvince);
                        rvProvince.scrollToPosition(i);
                        
                        // 如果有城市数据，加载对应的城市
                        if (savedProvinceInfo.children != null && !savedProvinceInfo.children.isEmpty()) {
                            cityAdapter.updateData(savedProvinceInfo.children);
                            cityAdapter.notifyDataSetChanged();
                            
                            // 查找上次保存的城市
                            RegionInfo savedCityInfo = null;
                            for (int j = 0; j < savedProvinceInfo.children.size(); j++) {
                                RegionInfo city = savedProvinceInfo.children.get(j);
                                if (city.name.equals(savedCity)) {
                                    savedCityInfo = city;
                                    cityAdapter.setSelection(j, savedCity);
                                    rvCity.scrollToPosition(j);
                                    break;
                                }
                            }
                            
                            // 如果有县级数据，加载对应的县
                            if (savedCityInfo != null && savedCityInfo.children != null && !savedCityInfo.children.isEmpty()) {
                                countyAdapter.updateData(savedCityInfo.children);
                                countyAdapter.notifyDataSetChanged();
                                
                                // 查找上次保存的县
                                for (int k = 0; k < savedCityInfo.children.size(); k++) {
                                    if (savedCityInfo.children.get(k).name.equals(savedCounty)) {
                                        countyAdapter.setSelection(k, savedCounty);
                                        rvCounty.scrollToPosition(k);
                                        break;
                                    }
                                }
                            }
                        }
                        // Stops after the first province with the saved name.
                        break;
                    }
                }
            }
            
            // 设置热门城市点击监听
            setupHotCityClickListener(view, R.id.hot_city_beijing, "北京", "101010100", dialog);
            // Hot cities bypass the lists; each passes a fixed name and id to selectCity, which
            // resolves the city by name.
            setupHotCityClickListener(view, R.id.hot_city_shanghai, "上海", "101020100", dialog);
            setupHotCityClickListener(view, R.id.hot_city_guangzhou, "广州", "101280101", dialog);
            setupHotCityClickListener(view, R.id.hot_city_shenzhen, "深圳", "101280601", dialog);
            setupHotCityClickListener(view, R.id.hot_city_chengdu, "成都", "101270101", dialog);
            setupHotCityClickListener(view, R.id.hot_city_hangzhou, "杭州", "101210101", dialog);
            setupHotCityClickListener(view, R.id.hot_city_hongkong, "香港", "101320101", dialog);
            setupHotCityClickListener(view, R.id.hot_city_taipei, "台北", "101340101", dialog);
            
            // 设置搜索和关闭按钮
            View btnSearch = view.findViewById(R.id.btn_search_city);
            if (btnSearch != null) {
                // The picker closes before the search dialog opens, so only one of the two dialogs
                // is on screen.
                btnSearch.setOnClickListener(v -> {
                    dialog.dismiss();
                    showSearchCityDialog();
                });
                btnSearch.setOnFocusChangeListener((v, hasFocus) -> {
                    // Focus swaps between two background drawables, the same rule used for the
                    // close button and the hot cities.
                    v.setBackgroundResource(hasFocus ? R.drawable.selector_btn_bg : R.drawable.selector_btn_normal);
                });
            }
            
            View btnClose = view.findViewById(R.id.btn_close);
            if (btnClose != null) {
                btnClose.setOnClickListener(new ClickDispatcher(dialog, 5));
                btnClose.setOnFocusChangeListener((v, hasFocus) -> {
                    v.setBackgroundResource(hasFocus ? R.drawable.selector_btn_bg : R.drawable.selector_btn_normal);
                });
            }
            
            // 显示当前城市在标题
            String currentCity = Hawk.get("weather_city_name", "北京");
            TextView dialogTitle = view.findViewById(R.id.dialog_title);
            if (dialogTitle != null && !TextUtils.isEmpty(currentCity)) {
                // The title shows the saved weather city name, which can differ from the province,
                // city and county names restored above.
                dialogTitle.setText("选择城市 (当前: " + currentCity + ")");
            }
            
            // 设置对话框显示监听，确保在显示后设置焦点
            dialog.setOnShowListener(new DialogShowListener(rvProvince, view, 1));
            
            // 显示对话框
            dialog.show();
            
        } catch (Exception e) {
            Log.e(TAG, "Error showing city dialog: " + e.getMessage(), e);
            ToastUtil.showToast("无法打开城市选择");
        }
    }
    
    // 城市对话框显示后设置焦点
    public static void onDialogShown(RecyclerView rvProvince, View view, DialogInterface dialogInterface) {
        // Posting defers focusing until the province list has had a chance to lay out.
        try {
            rvProvince.post(() -> focusCityDialog(rvProvince, view));
        } catch (Exception ex) {
            Log.e(TAG, "设置对话框焦点失败: " + ex.getMessage());
        }
    }

    // 城市对话框的关闭、取消按钮
    public static void handleDialogClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    // 城市查询：未配置天气 API 密钥时的提示
    public static void toastNoWeatherKey() {
        ToastUtil.showToast("未配置和风天气API密钥，无法查询城市");
    }

    // 城市查询：查询过程出错时的提示
    public static void toastCityLookupError() {
        ToastUtil.showToast("查询城市时出现异常");
    }

    /**
     * 城市对话框显示后的首次聚焦：有省份时聚焦省份列表，否则聚焦热门城市“北京”。
     */
    public static void focusCityDialog(RecyclerView rvProvince, View view) {
        try {
            // With provinces available, the list requests focus. If it still lacks focus 100 ms
            // later, its first laid-out child is focused directly. An empty list sends focus to
            // the hot_city_beijing button instead.
            if (rvProvince.getAdapter() != null && rvProvince.getAdapter().getItemCount() > 0) {
                rvProvince.requestFocus();
                rvProvince.postDelayed(() -> {
                    if (!rvProvince.hasFocus()) {
                        View firstChild = rvProvince.getChildAt(0);
                        if (firstChild != null) {
                            firstChild.requestFocus();
                        }
                    }
                }, 100);
            } else {
                // 没有省份数据时聚焦到热门城市
                View hotCity = view.findViewById(R.id.hot_city_beijing);
                if (hotCity != null) {
                    hotCity.requestFocus();
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "延迟设置焦点失败: " + ex.getMessage());
        }
    }

    /**
     * 设置热门城市点击监听
     */
    private void setupHotCityClickListener(View parentView, int viewId, String cityName, String cityCode, Dialog dialog) {
        // A missing id leaves that hot city without click or focus handlers.
        View cityView = parentView.findViewById(viewId);
        if (cityView != null) {
            // A click selects the city and closes the dialog; focus changes only swap the
            // background.
            cityView.setOnClickListener(v -> {
                selectCity(cityName, cityCode);
                dialog.dismiss();
            });
            
            cityView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.selector_btn_bg);
                } else {
                    v.setBackgroundResource(R.drawable.selector_btn_normal);
                }
            });
        }
    }
    
    /**
     * 显示城市搜索对话框
     */
    private void showSearchCityDialog() {
        // Builds a small form in code: a title, an input prefilled with the saved city, a hint and
        // two buttons. Confirm, or Enter with non-empty text, runs lookupCityByName and closes the
        // dialog.
        if (getActivity() == null) return;
        
        try {
            // 创建简单的输入对话框
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            // These padding values are raw pixels, not dp, so their visual size depends on screen
            // density.
            layout.setPadding(50, 30, 50, 30);
            
            // 添加标题
            TextView titleText = new TextView(getActivity());
            titleText.setText("搜索城市");
            titleText.setTextSize(18);
            titleText.setTextColor(getResources().getColor(R.color.white));
            titleText.setGravity(Gravity.CENTER);
            titleText.setPadding(0, 0, 0, 20);
            layout.addView(titleText);
            
            // 添加输入框
            final EditText editText = new EditText(getActivity());
            editText.setTextColor(getResources().getColor(R.color.white));
            editText.setHintTextColor(getResources().getColor(R.color.white_70));
            editText.setHint("请输入城市名称");
            
            // 如果有选中的城市，自动填入
            String currentCity = Hawk.get("weather_city_name", "");
            if (!TextUtils.isEmpty(currentCity)) {
                editText.setText(currentCity);
                // The cursor goes after the prefilled name, so typing appends to it.
                editText.setSelection(currentCity.length());
            }
            
            editText.setBackgroundResource(R.drawable.selector_btn_normal);
            editText.setPadding(20, 15, 20, 15);
            layout.addView(editText);
            
            // 添加提示信息
            TextView hintText = new TextView(getActivity());
            hintText.setText("提示: 输入城市名称（如北京，上海，香港，台北）\n系统会自动查询对应的天气城市ID");
            hintText.setTextSize(12);
            hintText.setTextColor(getResources().getColor(R.color.white_70));
            hintText.setPadding(0, 20, 0, 20);
            layout.addView(hintText);
            
            // 添加按钮
            LinearLayout buttonLayout = new LinearLayout(getActivity());
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
            buttonLayout.setGravity(Gravity.CENTER);
            
            Button btnConfirm = new Button(getActivity());
            btnConfirm.setText("确定");
            btnConfirm.setTextColor(getResources().getColor(R.color.white));
            btnConfirm.setBackgroundResource(R.drawable.selector_btn_normal);
            btnConfirm.setFocusable(true);
            
            Button btnCancel = new Button(getActivity());
            btnCancel.setText("取消");
            btnCancel.setTextColor(getResources().getColor(R.color.white));
            btnCancel.setBackgroundResource(R.drawable.selector_btn_normal);
            btnCancel.setFocusable(true);
            
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            // Both buttons get width 0 and weight 1, so they split the row equally, each with
            // 10-pixel side margins.
            buttonParams.setMargins(10, 0, 10, 0);
            
            buttonLayout.addView(btnConfirm, buttonParams);
            buttonLayout.addView(btnCancel, buttonParams);
            
            layout.addView(buttonLayout);
            
            // 创建对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(layout);
            
            AlertDialog dialog = builder.create();
            // Back and taps outside dismiss the dialog; the cancel button uses ClickDispatcher
            // with the same dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            
            // 设置按钮点击事件
            btnConfirm.setOnClickListener(v -> {
                // The text is trimmed, so input of only spaces counts as empty and keeps the
                // dialog open with a toast.
                String cityName = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(cityName)) {
                    lookupCityByName(cityName);
                    dialog.dismiss();
                } else {
                    ToastUtil.showToast("请输入城市名称");
                }
            });
            
            btnCancel.setOnClickListener(new ClickDispatcher(dialog, 5));
            
            // 设置焦点效果
            View.OnFocusChangeListener focusListener = (v, hasFocus) ->
                    v.setBackgroundResource(hasFocus ? R.drawable.selector_btn_bg : R.drawable.selector_btn_normal);
            btnConfirm.setOnFocusChangeListener(focusListener);
            btnCancel.setOnFocusChangeListener(focusListener);
            // Only an Enter key-down with text is consumed. Other keys, and Enter on empty text,
            // return false so the EditText handles them normally.
            editText.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String cityName = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(cityName)) {
                        lookupCityByName(cityName);
                        dialog.dismiss();
                        return true;
                    }
                }
                return false;
            });
            
            // 显示对话框
            dialog.show();
            
            // 自动聚焦到输入框
            editText.requestFocus();
            
        } catch (Exception e) {
            Log.e(TAG, "显示城市搜索对话框失败: " + e.getMessage(), e);
            ToastUtil.showToast("无法打开城市搜索");
        }
    }

    /**
     * 获取温馨提示 - 根据天气状况提供旅游出行建议
     */
    private String getWeatherTravelTips(String weather, String temp, String iconCode) {
        // 解析温度为整数
        int tempValue = 0;
        // Any parsing failure leaves tempValue at 0, which later selects the cool or cold
        // messages.
        try {
            // 去除摄氏度符号并解析
            String cleanTemp = temp.replace("°", "").trim();
            
            // "-5" parses to -5. Text like "5-10", with the dash after the first character, is
            // averaged to (5 + 10) / 2 = 7 by integer division. "-5-2" starts with "-", so
            // parseInt throws and the value stays 0.
            if (cleanTemp.startsWith("-")) {
                // 负数温度
                tempValue = Integer.parseInt(cleanTemp);
            } else if (cleanTemp.contains("-") && cleanTemp.indexOf("-") > 0) {
                // 温度范围如"5-10"，取平均值
                String[] range = cleanTemp.split("-");
                if (range.length == 2 && !range[0].isEmpty() && !range[1].isEmpty()) {
                    int minTemp = Integer.parseInt(range[0]);
                    int maxTemp = Integer.parseInt(range[1]);
                    tempValue = (minTemp + maxTemp) / 2;
                } else {
                    tempValue = Integer.parseInt(cleanTemp);
                }
            } else {
                tempValue = Integer.parseInt(cleanTemp);
            }
        } catch (Exception e) {
            Log.e(TAG, "解析温度失败: " + temp, e);
        }
        
        // 晴天
        if (weather.contains("晴")) {
            // Checks run in this order and the first match wins, so text containing 晴 anywhere,
            // such as 晴转多云, gets a sunny message. For sunny text, 28 gives the second message
            // (>25), and exactly 25 falls to the third (>15).
            if (tempValue > 30) {
                return "天气炎热，请做好防晒措施，建议减少户外活动时间，多补充水分";
            } else if (tempValue > 25) {
                return "天气晴朗，温度适宜，是户外活动的好时机，紫外线较强，请注意防晒";
            } else if (tempValue > 15) {
                return "天气晴朗，阳光明媚，适合户外活动，紫外线较强，请做好防晒";
            } else if (tempValue > 5) {
                return "天气晴朗但温度较低，适合户外活动，注意添加衣物保暖";
            } else {
                return "天气晴朗但温度较低，外出请注意保暖，戴好帽子和手套";
            }
        }
        
        // 雨天
        if (weather.contains("雨")) {
            // 大雨 and 暴雨 are checked before 中雨, so text such as 中到大雨 counts as severe.
            if (weather.contains("大雨") || weather.contains("暴雨")) {
                return "天气状况恶劣，有大雨/暴雨，建议减少外出，注意交通安全";
            } else if (weather.contains("中雨")) {
                return "有中雨，出行请带好雨具，路面湿滑，注意交通安全";
            } else {
                return "有小雨，出行请带好雨具，注意保持鞋袜干燥，谨防感冒";
            }
        }
        
        // 雪天
        if (weather.contains("雪")) {
            // Snow follows the same rule: 大雪 or 暴雪 anywhere in the text selects the severe
            // message.
            if (weather.contains("大雪") || weather.contains("暴雪")) {
                return "有大雪/暴雪，不建议外出，道路结冰，注意交通和人身安全";
            } else {
                return "有雪，出行注意保暖，道路可能湿滑，注意安全";
            }
        }
        
        // 阴天
        if (weather.contains("阴")) {
            // Overcast is checked before cloudy, with temperature bands of >25, >15 and everything
            // else.
            if (tempValue > 25) {
                return "天气闷热，外出请适量饮水，做好防晒准备";
            } else if (tempValue > 15) {
                return "天气阴沉，温度适宜，适合外出活动，建议携带外套";
            } else {
                return "天气阴沉，温度较低，外出请多添加衣物保暖";
            }
        }
        
        // 多云
        if (weather.contains("多云")) {
            // Cloudy text uses its own bands: >30, >20, >10 and everything else.
            if (tempValue > 30) {
                return "天气较热，多云，外出请注意防晒，做好防暑准备";
            } else if (tempValue > 20) {
                return "天气多云，温度适宜，是出行的好时机";
            } else if (tempValue > 10) {
                return "天气多云，温度舒适，适合户外活动，建议携带薄外套";
            } else {
                return "天气多云，温度较低，出行请注意保暖";
            }
        }
        
        // 雾霾
        if (weather.contains("雾") || weather.contains("霾")) {
            // Fog and haze share one message regardless of temperature.
            return "能见度较低，出行注意安全，建议佩戴口罩，减少户外活动时间";
        }
        
        // 沙尘
        if (weather.contains("沙尘")) {
            return "有沙尘天气，外出请佩戴口罩和护目镜，减少户外活动";
        }
        
        // 风
        if (weather.contains("风")) {
            // Any text containing 风 that no earlier rule matched lands here, and 大风 selects the
            // stronger warning.
            if (weather.contains("大风")) {
                return "有大风，外出注意安全，留意高空坠物";
            } else {
                return "有风，温度体感较低，外出建议多穿一件外套";
            }
        }
        
        // 剩余天气状况根据温度提供额外建议
        if (tempValue > 30) {
            // Text matching no keyword, including an empty string, gets a purely temperature-based
            // message; with tempValue 0 that is the coldest one.
            return "天气较热，外出请做好防晒，注意补充水分";
        } else if (tempValue > 25) {
            return "天气温暖，适合户外活动，注意防晒";
        } else if (tempValue > 15) {
            return "天气舒适，适合外出游玩，建议携带薄外套";
        } else if (tempValue > 5) {
            return "天气较凉，外出请适当添加衣物";
        } else {
            return "天气寒冷，外出请做好保暖措施";
        }
    }
    
    /**
     * 初始化省市区数据 - 优先从assets加载，失败时使用内置的基本数据
     */
    private List<RegionInfo> initRegionData() {
        // 尝试从assets加载
        List<RegionInfo> result = loadRegionDataFromAssets();
        
        // 如果加载结果为空，则使用内置的基本数据
        if (result.isEmpty()) {
            // 手动创建基本的省份数据，避免完全空白
            List<RegionInfo> fallbackData = new ArrayList<>();
            
            // 创建12个省级结构
            RegionInfo beijing = new RegionInfo("101010100", "北京");
            // loadRegionDataFromAssets clears its result on any error while reading the three main
            // files, so an empty list here means those assets could not be read or parsed. The
            // fallback has twelve top-level entries, and only two of them have children.
            RegionInfo shanghai = new RegionInfo("101020100", "上海");
            RegionInfo tianjin = new RegionInfo("101030100", "天津");
            RegionInfo chongqing = new RegionInfo("101040100", "重庆");
            RegionInfo hebei = new RegionInfo("101090101", "河北");
            RegionInfo shandong = new RegionInfo("101120101", "山东");
            RegionInfo jiangsu = new RegionInfo("101190101", "江苏");
            RegionInfo zhejiang = new RegionInfo("101210101", "浙江");
            RegionInfo anhui = new RegionInfo("101220101", "安徽");
            RegionInfo fujian = new RegionInfo("101230101", "福建");
            RegionInfo jiangxi = new RegionInfo("101240101", "江西");
            RegionInfo guangdong = new RegionInfo("101280101", "广东");
            
            // 给北京添加区县
            RegionInfo dongcheng = new RegionInfo("101010500", "东城");
            RegionInfo haidian = new RegionInfo("101010200", "海淀");
            RegionInfo chaoyang = new RegionInfo("101010300", "朝阳");
            RegionInfo shunyi = new RegionInfo("101010400", "顺义");
            
            // Beijing's districts hang directly under it, so the dialog shows them in the city
            // column, and each one, having no children, is chosen with a single click.
            beijing.addChild(dongcheng);
            beijing.addChild(haidian);
            beijing.addChild(chaoyang);
            beijing.addChild(shunyi);
            
            // 给河北添加城市和区县
            RegionInfo shijiazhuang = new RegionInfo("101090101", "石家庄");
            RegionInfo tangshan = new RegionInfo("101090201", "唐山");
            RegionInfo qinhuangdao = new RegionInfo("101091101", "秦皇岛");
            
            // Hebei is the only three-level branch: province, then cities, then two counties under
            // 石家庄.
            hebei.addChild(shijiazhuang);
            hebei.addChild(tangshan);
            hebei.addChild(qinhuangdao);
            
            // 石家庄区县
            RegionInfo zhengding = new RegionInfo("101090102", "正定");
            RegionInfo cangcheng = new RegionInfo("101090103", "藁城");
            
            shijiazhuang.addChild(zhengding);
            shijiazhuang.addChild(cangcheng);
            
            // 组装数据
            fallbackData.add(beijing);
            fallbackData.add(shanghai);
            fallbackData.add(tianjin);
            fallbackData.add(chongqing);
            fallbackData.add(hebei);
            fallbackData.add(shandong);
            fallbackData.add(jiangsu);
            fallbackData.add(zhejiang);
            fallbackData.add(anhui);
            fallbackData.add(fujian);
            fallbackData.add(jiangxi);
            fallbackData.add(guangdong);
            
            return fallbackData;
        }
        
        return result;
    }
    
    /**
     * 从assets加载完整的省市区数据
     */
    private List<RegionInfo> loadRegionDataFromAssets() {
        // Keyed by city code and holding city nodes. It is filled while cities are read so each
        // area can find its parent city by code.
        List<RegionInfo> result = new ArrayList<>();
        Map<String, RegionInfo> provinceMap = new HashMap<>(); // 城市代码到城市的映射，用于关联区县
        
        try {
            // 读取所有JSON文件
            String provinceData = readAssetFile("provinces.json");
            Gson gson = new Gson();
            JsonArray provinces = gson.fromJson(provinceData, JsonArray.class);
            
            String cityData = readAssetFile("cities.json");
            JsonArray cities = gson.fromJson(cityData, JsonArray.class);
            
            String areaData = readAssetFile("areas.json");
            JsonArray areas = gson.fromJson(areaData, JsonArray.class);
            
            // 1. 先加载所有省份
            for (int i = 0; i < provinces.size(); i++) {
                try {
                    JsonObject province = provinces.get(i).getAsJsonObject();
                    
                    String code = province.has("code") ? 
                                province.get("code").getAsString() : "";
                    
                    String name = province.has("name") ? 
                                province.get("name").getAsString() : "";
                    
                    // Entries lacking a code or name are skipped one at a time, and a malformed
                    // entry only logs.
                    if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
                        continue;
                    }
                    
                    RegionInfo provinceInfo = new RegionInfo(code, name);
                    result.add(provinceInfo);
                } catch (Exception e) {
                    Log.e(TAG, "解析省份数据时出错: " + e.getMessage());
                }
            }
            
            // 2. 加载所有城市并关联到对应省份
            for (int i = 0; i < cities.size(); i++) {
                try {
                    JsonObject city = cities.get(i).getAsJsonObject();
                    
                    String code = city.has("code") ? 
                                city.get("code").getAsString() : "";
                    
                    String name = city.has("name") ? 
                                city.get("name").getAsString() : "";
                    
                    String provinceCode = city.has("provinceCode") ? 
                                        city.get("provinceCode").getAsString() : "";
                    
                    if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name) || 
                        TextUtils.isEmpty(provinceCode)) {
                        continue;
                    }
                    
                    // 创建城市对象
                    RegionInfo cityInfo = new RegionInfo(code, name);
                    
                    // 将城市加入城市缓存，用于稍后关联区县
                    provinceMap.put(code, cityInfo);
                    
                    // 将城市加入对应省份
                    for (RegionInfo provinceInfo : result) {
                        // Each city scans the province list for a matching code. A city whose
                        // provinceCode matches no province is kept in provinceMap but never
                        // appears in the tree.
                        if (provinceInfo.code.equals(provinceCode)) {
                            provinceInfo.addChild(cityInfo);
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "解析城市数据时出错: " + e.getMessage());
                }
            }
            
            // 3. 加载所有区县并关联到对应城市
            for (int i = 0; i < areas.size(); i++) {
                try {
                    JsonObject area = areas.get(i).getAsJsonObject();
                    
                    String code = area.has("code") ? 
                                area.get("code").getAsString() : "";
                    
                    String name = area.has("name") ? 
                                area.get("name").getAsString() : "";
                    
                    String cityCode = area.has("cityCode") ? 
                                    area.get("cityCode").getAsString() : "";
                    
                    if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name) || 
                        TextUtils.isEmpty(cityCode)) {
                        continue;
                    }
                    
                    RegionInfo areaInfo = new RegionInfo(code, name);
                    
                    // 将区县加入对应城市
                    RegionInfo cityInfo = provinceMap.get(cityCode);
                    // Areas whose cityCode matches no loaded city are dropped.
                    if (cityInfo != null) {
                        cityInfo.addChild(areaInfo);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "解析区县数据时出错: " + e.getMessage());
                }
            }
            
            // 4. 加载港澳台数据
            loadHKMOTWRegionData(result);
            
        } catch (Exception e) {
            // The HK-MO-TW step catches its own errors, so its failure leaves the mainland data
            // intact; only failures in the main files reach this clear.
            Log.e(TAG, "从assets加载地区数据失败: " + e.getMessage(), e);
            // 返回空列表
            result.clear();
        }
        
        return result;
    }
    
    /**
     * 读取assets文件内容
     */
    private String readAssetFile(String fileName) throws IOException {
        InputStream is = getActivity().getAssets().open(fileName);
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        
        // 优先使用UTF-8编码
        try {
            // Tries UTF-8, GBK, GB2312 and ISO-8859-1 in turn, returning the first decoding whose
            // text begins with "[" and ends with "]". A file that does not, such as the HK-MO-TW
            // object beginning with "{", fails every test and is decoded as UTF-8 at the end.
            String result = new String(buffer, "UTF-8");
            if (result.startsWith("[") && result.endsWith("]")) {
                return result;
            }
        } catch (Exception e) {
            Log.w(TAG, "尝试以UTF-8读取文件失败: " + e.getMessage());
        }
        
        // 尝试GBK编码
        try {
            String result = new String(buffer, "GBK");
            if (result.startsWith("[") && result.endsWith("]")) {
                return result;
            }
        } catch (Exception e) {
            Log.w(TAG, "尝试以GBK读取文件失败: " + e.getMessage());
        }
        
        // 尝试GB2312编码
        try {
            String result = new String(buffer, "GB2312");
            if (result.startsWith("[") && result.endsWith("]")) {
                return result;
            }
        } catch (Exception e) {
            Log.w(TAG, "尝试以GB2312读取文件失败: " + e.getMessage());
        }
        
        // 尝试ISO-8859-1编码
        try {
            // ISO-8859-1 maps every byte to a character, so this decoding itself cannot fail; it
            // can still be rejected by the bracket test.
            String result = new String(buffer, "ISO-8859-1");
            if (result.startsWith("[") && result.endsWith("]")) {
                return result;
            }
        } catch (Exception e) {
            Log.w(TAG, "尝试以ISO-8859-1读取文件失败: " + e.getMessage());
        }
        
        // 如果所有尝试都失败，返回原始UTF-8版本
        return new String(buffer, "UTF-8");
    }
    
    /**
     * 从assets加载港澳台数据
     */
    private void loadHKMOTWRegionData(List<RegionInfo> result) {
        try {
            // Appends up to three top-level entries after the mainland provinces, each only if its
            // key exists in the object.
            String hKMOTWData = readAssetFile("HK-MO-TW.json");
            if (TextUtils.isEmpty(hKMOTWData)) {
                Log.e(TAG, "港澳台数据文件为空");
                return;
            }
            
            Gson gson = new Gson();
            // Expects an object mapping each region name to an object of area names, where each
            // area holds an array of place names.
            JsonObject data = gson.fromJson(hKMOTWData, JsonObject.class);
            
            // 香港
            if (data.has("香港特别行政区")) {
                // Top-level codes are fixed strings, and lower-level codes are derived from the
                // hashCode of each name.
                RegionInfo hongkong = new RegionInfo("810000", "香港特别行政区");
                JsonObject hkRegions = data.getAsJsonObject("香港特别行政区");
                
                // 香港子区域
                for (String area : hkRegions.keySet()) {
                    // The code is "8100" followed by the name's hashCode modulo 100, so a hash of
                    // 12345 gives 45 and the code "810045". Selecting a place goes through its
                    // name, not this code.
                    RegionInfo hkArea = new RegionInfo("8100" + area.hashCode() % 100, area);
                    
                    // 香港区域下的具体地区
                    JsonArray hkAreaRegions = hkRegions.getAsJsonArray(area);
                    for (int i = 0; i < hkAreaRegions.size(); i++) {
                        String hkRegion = hkAreaRegions.get(i).getAsString();
                        // Sub-region codes are "810" plus the hashCode modulo 1000, so a hash of
                        // 12345 gives 345 and the code "810345".
                        RegionInfo hkSubRegion = new RegionInfo("810" + hkRegion.hashCode() % 1000, hkRegion);
                        hkArea.addChild(hkSubRegion);
                    }
                    
                    hongkong.addChild(hkArea);
                }
                
                result.add(hongkong);
            }
            
            // 澳门
            if (data.has("澳门特别行政区")) {
                RegionInfo macau = new RegionInfo("820000", "澳门特别行政区");
                JsonObject moRegions = data.getAsJsonObject("澳门特别行政区");
                
                // 澳门子区域
                for (String area : moRegions.keySet()) {
                    RegionInfo moArea = new RegionInfo("8200" + area.hashCode() % 100, area);
                    
                    // 澳门区域下的具体地区
                    JsonArray moAreaRegions = moRegions.getAsJsonArray(area);
                    for (int i = 0; i < moAreaRegions.size(); i++) {
                        String moRegion = moAreaRegions.get(i).getAsString();
                        RegionInfo moSubRegion = new RegionInfo("820" + moRegion.hashCode() % 1000, moRegion);
                        moArea.addChild(moSubRegion);
                    }
                    
                    macau.addChild(moArea);
                }
                
                result.add(macau);
            }
            
            // 台湾
            if (data.has("台湾省")) {
                // Taiwan follows the same two-level pattern with its own prefixes.
                RegionInfo taiwan = new RegionInfo("710000", "台湾省");
                JsonObject twRegions = data.getAsJsonObject("台湾省");
                
                // 台湾各市县
                for (String region : twRegions.keySet()) {
                    RegionInfo twRegion = new RegionInfo("7100" + region.hashCode() % 100, region);
                    
                    // 台湾区域下的具体地区
                    JsonArray twAreaRegions = twRegions.getAsJsonArray(region);
                    for (int i = 0; i < twAreaRegions.size(); i++) {
                        String twSubRegion = twAreaRegions.get(i).getAsString();
                        RegionInfo twSubDistrict = new RegionInfo("710" + twSubRegion.hashCode() % 1000, twSubRegion);
                        twRegion.addChild(twSubDistrict);
                    }
                    
                    taiwan.addChild(twRegion);
                }
                
                result.add(taiwan);
            }
            
        } catch (Exception e) {
            ErrorLogUtils.logError(e, new StringBuilder("加载港澳台数据失败: "), TAG, e);
        }
    }
    
    /**
     * 选择城市
     * @param cityName 城市名称
     * @param cityCode 城市代码
     */
    private void selectCity(String cityName, String cityCode) {
        try {
            // Empty names are refused with a toast. setCity updates the label and background and
            // calls lookupCityByName itself, and this method then calls lookupCityByName directly
            // as well before showing a progress toast.
            if (TextUtils.isEmpty(cityName)) {
                Log.e(TAG, "城市名称为空，无法保存");
                ToastUtil.showToast("设置城市失败: 城市信息不完整");
                return;
            }
            
            // 调用setCity方法保存城市信息
            setCity(cityName);
            
            // 直接通过名称查询天气信息，而不依赖cityCode
            lookupCityByName(cityName);
            
            // 显示简单的提示
            ToastUtil.showToast("正在设置城市: " + cityName);
        } catch (Exception e) {
            Log.e(TAG, "选择城市失败: " + e.getMessage(), e);
            ToastUtil.showToast("设置城市失败，请重试");
        }
    }
    
    /**
     * 地区列表适配器
     */
    public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {
        /**
         * With no listener set, row clicks do nothing, not even highlighting the row.
         */
        private OnItemClickListener mListener;
        /**
         * -1 means no row is highlighted, and notifyItemChanged is skipped for it.
         */
        private int mSelectedPosition = -1;
        /**
         * Keeps the last name given to setSelection; updateData resets the position but leaves
         * this name unchanged.
         */
        private String mSelectedName = "";
        private List<RegionInfo> mData;

        public RegionAdapter(List<RegionInfo> data) {
            this.mData = data;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mData != null ? mData.size() : 0;
        }

        public String getSelectedName() {
            return mSelectedName;
        }

        public int getSelectedPosition() {
            return mSelectedPosition;
        }

        public boolean selectByName(String name) {
            if (!TextUtils.isEmpty(name) && mData != null) {
                for (int i = 0; i < mData.size(); i++) {
                    if (name.equals(mData.get(i).name)) {
                        setSelection(i, name);
                        return true;
                    }
                }
            }
            return false;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mListener = listener;
        }

        /**
         * Redraws only the old and new rows. Selecting the position that is already selected
         * changes nothing, not even the stored name.
         */
        public void setSelection(int position, String name) {
            int oldPosition = this.mSelectedPosition;
            if (position != oldPosition) {
                this.mSelectedPosition = position;
                this.mSelectedName = name;
                if (oldPosition != -1) {
                    notifyItemChanged(oldPosition);
                }
                if (this.mSelectedPosition != -1) {
                    notifyItemChanged(this.mSelectedPosition);
                }
            }
        }

        /**
         * Resets the highlight but sends no change notification; each caller here calls
         * notifyDataSetChanged right after.
         */
        public void updateData(List<RegionInfo> data) {
            this.mData = data;
            mSelectedPosition = -1;
        }

        @Override
        public void onBindViewHolder(@NonNull RegionViewHolder holder, int position) {
            // Names containing 香港, 澳门 or 台湾 get a globe prefix. The highlighted row additionally
            // gets a check mark in front and the theme colour.
            RegionInfo info = mData.get(position);
            String name = info.name;
            // 港澳台地区加标记
            if (name.contains("香港") || name.contains("澳门") || name.contains("台湾")) {
                name = "🌏 ".concat(name);
            }
            holder.textView.setText(name);
            holder.textView.setTextColor(HomeFragment3.this.getResources().getColor(R.color.white));
            if (position == mSelectedPosition) {
                holder.textView.setTextColor(HomeFragment3.this.getResources().getColor(R.color.color_theme));
                holder.textView.setText("✓ " + name);
            } else {
                holder.textView.setTextColor(HomeFragment3.this.getResources().getColor(R.color.white));
            }
            // Uses the position captured at bind time. A click highlights the row and then calls
            // the listener with that row's RegionInfo.
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    setSelection(position, info.name);
                    mListener.onItemClick(position, info);
                }
            });
        }

        @Override
        @NonNull
        public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated from item_city_list, whose text view must have the id text1.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_list, parent, false);
            return new RegionViewHolder(view);
        }

        public class RegionViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public RegionViewHolder(View view) {
                super(view);
                textView = (TextView) view.findViewById(R.id.text1);
            }
        }
    }

    /**
     * 地区信息（省、市、区县）
     */
    public class RegionInfo {
        /**
         * Set once in the constructor. code links cities to provinces while assets load; name is
         * what is saved and looked up.
         */
        String code;
        String name;
        /**
         * Never null after construction; addChild still creates a new list if the field was set to
         * null.
         */
        List<RegionInfo> children;

        public RegionInfo(String code, String name) {
            this.code = code;
            this.name = name;
            children = new ArrayList<>();
        }

        public void addChild(RegionInfo info) {
            if (children == null) {
                children = new ArrayList<>();
            }
            children.add(info);
        }
    }

    /**
     * Called after the adapter has already moved its highlight to the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, RegionInfo info);
    }
}
