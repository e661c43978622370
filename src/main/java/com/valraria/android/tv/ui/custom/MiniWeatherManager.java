package com.valraria.android.tv.ui.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valraria.android.tv.R;
import com.valraria.android.tv.lvdou.HawkConfig;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.fragment.HomeFragment3;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.ApiKeyCallback;
import unnamed.AutoCityCallback;
import unnamed.CityResolvedListener;
import unnamed.DaoBase;
import unnamed.DispatchRunnable;
import unnamed.ToastUtil;
import unnamed.WeatherApiManager;

public class MiniWeatherManager {
    /**
     * Log tag for nearly all logging here; a few calls in showCitySelectDialog and
     * updateWeatherData pass a literal tag instead.
     */
    private static final String TAG = "MiniWeatherManager";
    private static final boolean LOG_VERBOSE = false;
    /**
     * Host activity: besides dialogs and resources it owns the receivers registered here, supplies
     * the UI thread for updateUIOnError and the receiver, and is searched by view id again when
     * forceUpdateWeatherData or updateUI must rebind views.
     */
    Activity activity;
    /**
     * Root of the widget: outside UI3 it is the click target for the city dialog, and it is the
     * view whose visibility the constructor, setVisibility and forceHideAndStop switch. While it
     * is null, setVisibility only changes the flag and schedules nothing.
     */
    private View miniWeatherLayout;
    private ImageView weatherIcon;
    /**
     * Carries temperature and place together, as in "23° 东城区"; code that swaps the place keeps the
     * text before the first space as the current temperature.
     */
    TextView weatherTemp;
    /**
     * Place label; updateUI and updateUIOnError write to it and then hide it because the
     * temperature view already shows the place, yet broadcastWeatherUpdate and notifyWeatherUpdate
     * still read its text.
     */
    TextView weatherLocation;
    private TextView weatherSettings; // 天气设置按钮
    /**
     * Read by updateRunnable, the TIME_TICK branch, updateWeatherData and refreshWeatherUI; after
     * construction only setVisibility and forceHideAndStop change it.
     */
    private boolean isWeatherVisible = false;
    /**
     * Set true at the end of the constructor and cleared by forceHideAndStop and onDestroy;
     * forceUpdateWeatherData sets it again only after it has found the layout and temperature
     * views through the activity.
     */
    private boolean isInitialized = false;
    // 更新间隔1小时（3600000毫秒）
    private static final long UPDATE_INTERVAL = 3600000L; // 1小时更新间隔
    /**
     * Milliseconds of the last attempt or success: forceUpdateWeatherData stamps it before
     * requesting and a parsed reply stamps it again, while clearWeatherCache, refreshWeatherUI and
     * updateWeatherForLocation zero it so the next TIME_TICK passes the one-hour test.
     */
    private long lastUpdateTime = 0;
    /**
     * Bound to the main looper, so every runnable posted from OkHttp callbacks, retries and the
     * hourly task included, touches views on the UI thread; forceHideAndStop and onDestroy empty
     * it with removeCallbacksAndMessages(null).
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most one receiver is held at a time: registering unregisters the previous one first, and
     * unregistering nulls the field only when the activity accepted the call.
     */
    private BroadcastReceiver weatherUpdateReceiver;
    // 使用单一的Handler处理所有定时更新
    private final Runnable updateRunnable = new Runnable() {
        // The same Runnable instance is posted every hour, which is what lets
        // handler.removeCallbacks(updateRunnable) in scheduleNextUpdate and setVisibility cancel a
        // pending copy before a new one is queued.
        @Override
        public void run() {
            try {
                // On the visible path this branch does not re-arm itself; the next hourly post
                // comes from a parsed reply calling scheduleNextUpdate or from setVisibility, with
                // TIME_TICK checks as a second trigger. While hidden or uninitialized the task
                // only re-arms.
                if (isWeatherVisible && isInitialized) {
                    updateWeatherData();
                } else {
                    // 如果天气组件不可见或未初始化，不更新但保持定时器
                    scheduleNextUpdate();
                }
            } catch (Exception e) {
                // The exception path reposts the task directly, so a throwing update does not end
                // the hourly cycle.
                Log.e(TAG, "天气更新定时任务异常: " + e.getMessage(), e);
                // 异常情况下也要保持定时器
                handler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };
    
    // 添加变量跟踪是否正在请求天气，防止违反QPS规则
    boolean isRequestInProgress = false;
    
    // 共享OkHttpClient实例，避免重复创建
    private static OkHttpClient sharedOkHttpClient;

    // 设置自动设置城市请求标记，默认不是自动请求
    private boolean autoCityRequested = false;
    /**
     * 构造函数 - 初始化天气管理器
     * @param activity 所属Activity
     * @param rootView 根视图
     */
    public MiniWeatherManager(Activity activity, View rootView) {
        // 初始化Activity和视图
        this.activity = activity;
        
        // 查找天气相关视图
        miniWeatherLayout = rootView.findViewById(R.id.mini_weather);
        // Views are taken from rootView here; forceUpdateWeatherData and updateUI later look
        // missing ones up through the activity instead.
        weatherIcon = rootView.findViewById(R.id.mini_weather_icon);
        weatherTemp = rootView.findViewById(R.id.mini_weather_temp);
        weatherLocation = rootView.findViewById(R.id.mini_weather_location);
        weatherSettings = rootView.findViewById(R.id.mini_weather_settings);
        
        // 初始化为隐藏状态，确保天气组件在应用启动时不显示
        if (miniWeatherLayout != null) {
            // The widget starts hidden whatever the stored preference says; the delayed
            // refreshVisibility below applies HawkConfig.isShowWeather 500 ms later.
            miniWeatherLayout.setVisibility(View.GONE);
            isWeatherVisible = false;
        }
        
        // 不立即显示天气相关信息，等待setVisibility调用后再显示
        
        // 初始化天气更新广播接收器，但确保默认不注册
        weatherUpdateReceiver = null;
        
        // 为天气设置按钮设置点击事件（仅非UI3模式）
        if (!isUI3()) {
            // Outside UI3 both the whole widget and the settings text open the city dialog and are
            // made focusable so a D-pad remote can reach them; in UI3 no click handlers are
            // attached.
            if (weatherSettings != null) {
                weatherSettings.setOnClickListener(v -> {
                    // 点击天气设置按钮，显示城市选择对话框
                    showCitySelectDialog();
                });

                // 为整个天气组件也设置点击事件，不只是设置按钮
                if (miniWeatherLayout != null) {
                    miniWeatherLayout.setOnClickListener(v -> {
                        // 点击天气组件，显示城市选择对话框，而不是立即更新天气数据
                        showCitySelectDialog();
                    });

                    // 确保天气组件可获取焦点
                    miniWeatherLayout.setFocusable(true);
                }

                // 确保设置按钮可获取焦点
                weatherSettings.setFocusable(true);
            }
        } else {
            // In UI3 refreshVisibility later calls setVisibility(false), so the widget stays
            // hidden there.
            if (miniWeatherLayout != null) {
                // 这里先隐藏天气组件，后续通过setVisibility方法控制显示
                miniWeatherLayout.setVisibility(View.GONE);
            }
        }

        // 注册天气更新广播接收器，以监听其他组件的天气更新
        registerWeatherUpdateReceiver();

        // 标记为已初始化
        isInitialized = true;

        // 延迟刷新可见性，可见时更新天气数据，确保视图已完全初始化
        handler.postDelayed(() -> {
            // When refreshVisibility turns the widget visible, setVisibility already starts a
            // reset update, and updateWeatherData then runs as well; if the widget stayed hidden,
            // updateWeatherData returns at once.
            refreshVisibility();
            if (isWeatherVisible) {
                updateWeatherData();
            }
        }, 500);
    }
    
    /**
     * 显示城市选择对话框
     */
    private void showCitySelectDialog() {
        // 调用HomeActivity的通用城市选择对话框
        try {
            // The activity's own dialog is tried first; any exception it throws, including a
            // ClassCastException naming the UPnP descriptor type, drops to the built-in list
            // dialog, and only failures outside that inner handling reach showFallbackCityInput.
            if (activity instanceof HomeActivity) {
                try {
                    ((HomeActivity) activity).showCitySelectDialog();
                } catch (ClassCastException cce) {
                    // 特殊处理UPnP相关的类型转换异常
                    if (cce.getMessage() != null && cce.getMessage().contains("Descriptor$Service$ELEMENT")) {
                        // Both ClassCastException branches end in showSimpleCityDialog; the
                        // message test only chooses the log text.
                        Log.e("MiniWeatherManager", "UPnP服务对象转换异常，无法显示城市选择对话框: " + cce.getMessage());
                        // 使用简单对话框作为备选方案
                        showSimpleCityDialog();
                    } else {
                        Log.e("MiniWeatherManager", "类型转换异常，无法显示城市选择对话框: " + cce.getMessage());
                        showSimpleCityDialog();
                    }
                } catch (Exception e) {
                    Log.e("MiniWeatherManager", "HomeActivity城市选择对话框调用失败: " + e.getMessage());
                    showSimpleCityDialog();
                }
            } else {
                // 如果不是HomeActivity，显示简单的城市选择对话框
                showSimpleCityDialog();
            }
        } catch (Exception e) {
            // showSimpleCityDialog catches its own exceptions, so this handler sees only failures
            // around those calls; if the plain input dialog also fails, a toast is the last
            // resort.
            Log.e(TAG, "显示城市选择对话框失败: " + e.getMessage(), e);
            try {
                // 备选方案：使用简单的输入对话框
                showFallbackCityInput();
            } catch (Exception ex) {
                Log.e(TAG, "降级城市输入也失败: " + ex.getMessage());
                // 最终备选方案：显示Toast提示
                Toast.makeText(activity, "无法显示城市选择对话框，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * 显示搜索城市对话框
     */
    private void showSearchCityDialog() {
        // Builds the search dialog in code: a title, a text field, a hint line and two buttons.
        // Both confirm routes, the button and the Enter key, trim the text and hand it to
        // lookupCityByName before dismissing.
        try {
            // 创建自定义内容视图
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(50, 30, 50, 30);
            
            // 设置标题
            TextView title = new TextView(activity);
            title.setText("搜索城市");
            title.setTextSize(18);
            title.setTextColor(activity.getResources().getColor(R.color.white));
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 0, 0, 20);
            layout.addView(title);
            
            // 创建EditText输入框
            EditText editText = new EditText(activity);
            editText.setTextColor(activity.getResources().getColor(R.color.white));
            editText.setHintTextColor(activity.getResources().getColor(R.color.white_70));
            editText.setHint("请输入城市名称");
            
            // 尝试获取之前保存的城市名作为默认值
            String savedCity = Hawk.get("weather_city_name", "");
            // Prefilling with weather_city_name, cursor at the end, lets the user confirm the
            // current city with one press or edit it.
            if (!TextUtils.isEmpty(savedCity)) {
                editText.setText(savedCity);
                editText.setSelection(savedCity.length());
            }
            
            editText.setBackgroundResource(R.drawable.selector_btn_normal);
            editText.setPadding(20, 15, 20, 15);
            layout.addView(editText);
            
            // 添加说明文本
            TextView infoText = new TextView(activity);
            infoText.setText("提示: 输入城市名称（如北京，上海，香港，台北）\n系统会自动查询对应的天气城市ID");
            infoText.setTextSize(12);
            infoText.setTextColor(activity.getResources().getColor(R.color.white_70));
            infoText.setPadding(0, 20, 0, 20);
            layout.addView(infoText);
            
            // 创建按钮面板
            LinearLayout buttonPanel = new LinearLayout(activity);
            buttonPanel.setOrientation(LinearLayout.HORIZONTAL);
            buttonPanel.setGravity(Gravity.CENTER);
            buttonPanel.setPadding(0, 20, 0, 0);
            
            // 查询按钮
            Button searchButton = new Button(activity);
            searchButton.setText("确定");
            searchButton.setTextColor(activity.getResources().getColor(R.color.white));
            searchButton.setBackgroundResource(R.drawable.selector_btn_normal);
            searchButton.setFocusable(true);
            
            // 取消按钮
            Button cancelButton = new Button(activity);
            cancelButton.setText("取消");
            cancelButton.setTextColor(activity.getResources().getColor(R.color.white));
            cancelButton.setBackgroundResource(R.drawable.selector_btn_normal);
            cancelButton.setFocusable(true);
            
            // 添加按钮到面板
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            buttonParams.setMargins(10, 0, 10, 0);
            
            // Both buttons share one LayoutParams with width 0 and weight 1.0, so they split the
            // row evenly, each with 10 px side margins.
            buttonPanel.addView(searchButton, buttonParams);
            buttonPanel.addView(cancelButton, buttonParams);
            layout.addView(buttonPanel);

            // 创建对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(layout);
            // The dialog is created before the listeners are set so the click and key lambdas can
            // capture it and dismiss it.
            AlertDialog dialog = builder.create();

            // 设置按钮点击事件
            searchButton.setOnClickListener(v -> {
                String cityName = editText.getText().toString().trim();
                // An empty or whitespace-only entry keeps the dialog open and only shows a toast.
                if (!TextUtils.isEmpty(cityName)) {
                    // 使用城市搜索API查询城市信息并获取天气
                    lookupCityByName(cityName);
                    dialog.dismiss();
                } else {
                    ToastUtil.showToast("请输入城市名称");
                }
            });

            cancelButton.setOnClickListener(v -> dialog.dismiss());
            
            // 设置焦点改变监听器
            View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
                // 统一处理所有按钮的焦点变化
                v.setBackgroundResource(hasFocus ? R.drawable.selector_btn_bg : R.drawable.selector_btn_normal);
            };
            
            // 应用焦点监听器
            searchButton.setOnFocusChangeListener(focusListener);
            // Each button swaps to selector_btn_bg while focused and back to selector_btn_normal,
            // giving the focused button a visible state on a remote.
            cancelButton.setOnFocusChangeListener(focusListener);

            // 支持回车键直接查询
            editText.setOnKeyListener((v, keyCode, event) -> {
                // Only ACTION_DOWN of Enter is consumed, so the matching ACTION_UP does not submit
                // twice; with empty text the handler returns false and the key goes to the
                // EditText's default handling.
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

            dialog.show();

            // 设置默认焦点
            editText.requestFocus();
        } catch (Exception e) {
            Log.e(TAG, "显示城市搜索对话框失败: " + e.getMessage(), e);
            // 显示简单提示
            ToastUtil.showToast("无法打开城市搜索");
        }
    }
    
    /**
     * 通过城市名称查询城市信息并获取天气
     * @param cityName 城市名称
     */
    private void lookupCityByName(String cityName) {
        // Resolves a typed name through HawkConfig.WEATHER_API_LOOKUP with the API key and
        // lang=zh, stores the first match through saveCurrentCity and fetches its weather. Every
        // failure, whether no key after retry, an HTTP error, an empty body, no match or a parse
        // error, stores the id paired with 北京 and fetches that instead.
        if (TextUtils.isEmpty(cityName)) {
            Log.e(TAG, "城市名称为空，无法查询");
            return;
        }

        // 特殊处理一些城市名称到城市ID的映射，避免API调用
        if (handleSpecialCityWithDistrict(cityName)) {
            // 成功处理特殊城市，直接获取天气
            String cityId = Hawk.get("weather_city_id", "101010100"); // 默认北京ID
            // handleSpecialCityWithDistrict has just set weather_city_name to the district, so
            // fetchActualWeatherData skips its name lookup and requests the id already in
            // weather_city_id, or the default id when none is stored.
            fetchActualWeatherData(cityId, HawkConfig.getWeatherApiKey(), false);
            return;
        }

        try {
            String apiKey = HawkConfig.getWeatherApiKey();
            // Without a key the method waits for WeatherApiManager.fetchApiKey and calls itself
            // again on success, reading the key from HawkConfig anew; on error it stores and
            // fetches the default city.
            if (TextUtils.isEmpty(apiKey)) {
                Log.e(TAG, "API密钥为空，无法查询城市ID");

                // 尝试重新获取API密钥
                WeatherApiManager.fetchApiKey(new ApiKeyCallback() {
                    @Override
                    public void onSuccess(Object key) {
                        // 获取到密钥后继续查询
                        lookupCityByName(cityName);
                    }
                    
                    @Override
                    public void onError(String message) {
                        Log.e(TAG, "获取API密钥失败: " + message);
                        
                        // 使用默认城市
                        saveCurrentCity("101010100", "北京");
                        fetchActualWeatherData("101010100", HawkConfig.getWeatherApiKey(), false);
                    }
                }, 0);
                return;
            }

            // 防止重复请求
            if (isRequestInProgress) {
                return;
            }

            // The flag is set before the call is enqueued and cleared first thing in both
            // callbacks and in the outer catch, so a second lookup started meanwhile returns above
            // without feedback.
            isRequestInProgress = true;

            // 构建API URL
            String apiUrl = HawkConfig.WEATHER_API_LOOKUP + "?location=" + cityName + "&key=" + apiKey + "&lang=zh";
            
            // 为本次查询单独创建OkHttpClient
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
                    
            // 创建请求
            Request request = new Request.Builder()
                    .url(apiUrl)
                    .build();

            // 执行请求
            client.newCall(request).enqueue(new Callback() {
                // These callbacks run on an OkHttp worker thread; this path calls saveCurrentCity
                // and fetchActualWeatherData from there without posting to handler.
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, "查询城市ID请求失败: " + e.getMessage(), e);
                    isRequestInProgress = false;

                    // 发生错误，使用默认城市
                    saveCurrentCity("101010100", "北京");
                    fetchActualWeatherData("101010100", HawkConfig.getWeatherApiKey(), false);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    isRequestInProgress = false;

                    // A non-2xx status is treated like a network failure: the response is closed
                    // and the default city is stored and fetched.
                    if (!response.isSuccessful()) {
                        Log.e(TAG, "查询城市ID请求失败: " + response.code());
                        response.close();
                        
                        // 使用默认城市
                        saveCurrentCity("101010100", "北京");
                        fetchActualWeatherData("101010100", HawkConfig.getWeatherApiKey(), false);
                        return;
                    }

                    try {
                        // 处理gzip压缩响应
                        String json;
                        ResponseBody responseBody = response.body();
                        
                        if (responseBody != null) {
                            // 检查响应是否有gzip压缩
                            String contentEncoding = response.header("Content-Encoding");
                            
                            // The body is gzip-decoded when Content-Encoding says gzip or when its
                            // first two bytes are the gzip magic number, and read as UTF-8
                            // otherwise. A ResponseBody can be consumed only once, so each branch
                            // calls bytes() exactly once.
                            if ("gzip".equalsIgnoreCase(contentEncoding)) {
                                // 手动解压gzip内容
                                byte[] compressed = responseBody.bytes();
                                byte[] decompressed = decompressGzip(compressed);
                                json = new String(decompressed, "UTF-8");
                            } else {
                                // 检查是否为gzip内容但未设置头
                                byte[] bodyBytes = responseBody.bytes();
                                if (isGzippedContent(bodyBytes)) {
                                    byte[] decompressed = decompressGzip(bodyBytes);
                                    json = new String(decompressed, "UTF-8");
                                } else {
                                    json = new String(bodyBytes, "UTF-8");
                                }
                            }
                        } else {
                            json = "";
                        }
                        
                        // 检查json内容是否为空
                        if (TextUtils.isEmpty(json)) {
                            // 使用默认城市
                            saveCurrentCity("101010100", "北京");
                            fetchActualWeatherData("101010100", HawkConfig.getWeatherApiKey(), false);
                            return;
                        }
                        
                        JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
                        // getAsJsonArray returns null when the key is absent, which the check
                        // below treats like an empty result.
                        JsonArray locationArray = jsonObject.getAsJsonArray("location");

                        if (locationArray == null || locationArray.size() == 0) {
                            // 使用默认城市
                            saveCurrentCity("101010100", "北京");
                            fetchActualWeatherData("101010100", HawkConfig.getWeatherApiKey(), false);
                            return;
                        }

                        // 获取第一个匹配结果
                        JsonObject locationObj = locationArray.get(0).getAsJsonObject();
                        // Only the first entry is taken, so the order the service returns decides
                        // which place is stored for an ambiguous name.
                        String locationId = locationObj.get("id").getAsString();
                        String locationName = locationObj.get("name").getAsString();

                        // 保存获取到的城市信息
                        saveCurrentCity(locationId, locationName);
                        
                        // 获取到城市ID后获取天气
                        fetchActualWeatherData(locationId, apiKey, false);
                    } catch (Exception e) {
                        Log.e(TAG, "解析城市ID响应失败: " + e.getMessage(), e);
                        
                        // 使用默认城市
                        saveCurrentCity("101010100", "北京");
                        fetchActualWeatherData("101010100", HawkConfig.getWeatherApiKey(), false);
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building the client or request land here; the flag is cleared before
            // the default fetch, as in the callbacks.
            Log.e(TAG, "查询城市ID异常: " + e.getMessage(), e);
            
            // 使用默认城市
            saveCurrentCity("101010100", "北京");
            isRequestInProgress = false;
            fetchActualWeatherData("101010100", HawkConfig.getWeatherApiKey(), false);
        }
    }
    
    /**
     * 处理带区县信息的特殊城市查询
     * @param cityName 用户输入的城市名称
     * @return 是否已处理该城市名称
     */
    private boolean handleSpecialCityWithDistrict(String cityName) {
        // 特殊城市及其对应的区县信息映射
        HashMap<String, String> specialCities = new HashMap<>();
        // The map is rebuilt on every call and matched only by exact key, so "北京" and "北京市" hit
        // while "北京朝阳" does not; each of the five cities is listed with and without the 市 suffix.
        specialCities.put("辽阳", "白塔区");
        specialCities.put("辽阳市", "白塔区");
        specialCities.put("北京", "东城区");
        specialCities.put("北京市", "东城区");
        specialCities.put("上海", "黄浦区");
        specialCities.put("上海市", "黄浦区");
        specialCities.put("广州", "越秀区");
        specialCities.put("广州市", "越秀区");
        specialCities.put("深圳", "福田区");
        specialCities.put("深圳市", "福田区");
        
        // 检查是否是特殊城市
        if (specialCities.containsKey(cityName)) {
            String county = specialCities.get(cityName);
            
            // 保存城市和区县信息
            Hawk.put("city", cityName);
            // A match stores the typed name under city and the district under county and
            // weather_city_name but leaves weather_city_id alone; callers choose between fetching
            // that id and a reset lookup of the district. Example: 辽阳市 stores city 辽阳市 and county
            // 白塔区, and the label shows 白塔区.
            Hawk.put("county", county);
            Hawk.put("weather_city_name", county); // 使用区县名
            
            // 更新UI显示
            if (weatherLocation != null) {
                weatherLocation.setText(county);
            }
            
            return true;
        }
        
        return false;
    }
    
    /**
     * 保存城市信息到Hawk存储
     * @param cityId 城市ID
     * @param cityName 城市名称
     */
    final void saveCurrentCity(String cityId, String cityName) {
        // Both arguments must be non-empty or nothing is written. The id and name go under the
        // weather_city_* keys and again under county_code and county_name, which
        // notifyWeatherUpdate sends as city_id, and weather_last_update is stamped with the
        // current time.
        try {
            if (TextUtils.isEmpty(cityId) || TextUtils.isEmpty(cityName)) {
                Log.e(TAG, "城市ID或名称为空，无法保存");
                return;
            }

            try {
                // 存储城市ID和名称
                Hawk.put("weather_city_id", cityId);
                Hawk.put("weather_city_name", cityName);
                // 同时保存到新的key，便于其他地方使用
                Hawk.put("county_code", cityId);
                Hawk.put("county_name", cityName);
                // 记录更新时间
                Hawk.put("weather_last_update", System.currentTimeMillis());
            } catch (Exception e) {
                Log.e(TAG, "保存城市信息时出现异常: " + e.getMessage(), e);
            }
            
            // 验证所有关键信息是否已保存到Hawk
            boolean isSaved = Hawk.contains("weather_city_id") && cityId.equals(Hawk.get("weather_city_id", ""));
            // Each of the four keys is read back and compared; a mismatch is only logged, with one
            // flag per key, and the method returns normally.
            isSaved = isSaved && Hawk.contains("weather_city_name") && cityName.equals(Hawk.get("weather_city_name", ""));
            isSaved = isSaved && Hawk.contains("county_code") && cityId.equals(Hawk.get("county_code", ""));
            isSaved = isSaved && Hawk.contains("county_name") && cityName.equals(Hawk.get("county_name", ""));
            
            if (!isSaved) {
                Log.e(TAG, "城市信息保存不完整: ID保存=" + (Hawk.contains("weather_city_id") && cityId.equals(Hawk.get("weather_city_id", ""))) + 
                         ", 名称保存=" + (Hawk.contains("weather_city_name") && cityName.equals(Hawk.get("weather_city_name", ""))) +
                         ", 区县码保存=" + (Hawk.contains("county_code") && cityId.equals(Hawk.get("county_code", ""))) +
                         ", 区县名保存=" + (Hawk.contains("county_name") && cityName.equals(Hawk.get("county_name", ""))));
            }
        } catch (Exception e) {
            Log.e(TAG, "保存城市信息失败: " + e.getMessage(), e);
        }
    }
    
    /**
     * 显示简单的城市选择对话框
     */
    private void showSimpleCityDialog() {
        // Shows a fixed list of 14 cities in the province list of dialog_city_list; choosing one
        // dismisses the dialog and passes the name to saveCity, while the city and county lists
        // only receive empty adapters. A missing province list throws into the catch, which shows
        // a toast and then the plain text-input dialog.
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_city_list);
            
            // 设置对话框大小
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // The width is 60% of the screen in pixels, so a 1920 px wide screen gives 1152
                // px; the height wraps the content.
                params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.6); // 屏幕宽度的60%
                params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
                params.gravity = Gravity.CENTER; // 居中显示
                window.setAttributes(params);
                // A transparent window background lets the layout's own background show in place
                // of the default dialog window background.
                window.setBackgroundDrawableResource(android.R.color.transparent); // 透明背景
            }

            // 获取列表视图
            RecyclerView rvProvince = dialog.findViewById(R.id.rv_province);
            RecyclerView rvCity = dialog.findViewById(R.id.rv_city);
            RecyclerView rvCounty = dialog.findViewById(R.id.rv_county);
            
            // 检查视图是否存在
            if (rvProvince == null) {
                Log.e(TAG, "无法获取省份列表视图");
                throw new IllegalStateException("省份列表视图为空");
            }
            
            // 设置布局管理器
            rvProvince.setLayoutManager(new LinearLayoutManager(activity));
            // 确保空适配器安全
            rvProvince.setAdapter(new SimpleCityAdapter(new ArrayList<>()));
            
            // 添加省份、城市和区域视图检查
            if (rvCity != null) {
                rvCity.setLayoutManager(new LinearLayoutManager(activity));
                rvCity.setAdapter(new SimpleCityAdapter(new ArrayList<>()));
            }
            
            if (rvCounty != null) {
                rvCounty.setLayoutManager(new LinearLayoutManager(activity));
                rvCounty.setAdapter(new SimpleCityAdapter(new ArrayList<>()));
            }
            
            // 获取当前城市
            final String currentCity = Hawk.get("city", "北京");

            // 创建城市列表，确保所有元素都是String类型
            String[] citiesArray = {"北京", "上海", "广州", "深圳", "天津", "重庆", "成都", "杭州", "武汉", "西安", "南京", "长沙", "济南", "青岛"};
            // A mutable copy is handed to the adapter, whose constructor copies it once more into
            // its own list.
            ArrayList<String> cities = new ArrayList<>(Arrays.asList(citiesArray));

            // 创建适配器
            SimpleCityAdapter adapter = new SimpleCityAdapter(cities);
            rvProvince.setAdapter(adapter);

            // 设置点击事件
            adapter.setOnItemClickListener((position, city) -> {
                try {
                    // Dismissal comes first; if saveCity throws, the failure toast appears with
                    // the dialog already closed.
                    dialog.dismiss();
                    // 确保保存城市选择
                    saveCity(city);
                } catch (Exception e) {
                    Log.e(TAG, "处理城市选择失败: " + e.getMessage(), e);
                    ToastUtil.showToast("设置城市失败，请重试");
                }
            });

            // 显示当前城市信息
            TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
            if (dialogTitle != null) {
                // The title reads e.g. "选择城市 (当前: 杭州)", with 北京 when no city is stored.
                dialogTitle.setText("选择城市 (当前: " + currentCity + ")");
            }
            
            // 通过OnShowListener在对话框显示后设置焦点
            dialog.setOnShowListener(dialogInterface -> {
                try {
                    // post defers focus until after the list has been laid out; focus is requested
                    // only when the adapter has rows, and if the list still lacks focus 100 ms
                    // later its first child row is focused directly.
                    rvProvince.post(() -> {
                        try {
                            // 确保RecyclerView和其适配器数据已准备好
                            if (rvProvince.getAdapter() != null && rvProvince.getAdapter().getItemCount() > 0) {
                                rvProvince.requestFocus();
                                
                                // 延迟设置第一项的焦点，确保列表项已准备好
                                rvProvince.postDelayed(() -> {
                                    if (!rvProvince.hasFocus()) {
                                        View firstChild = rvProvince.getChildAt(0);
                                        if (firstChild != null) {
                                            firstChild.requestFocus();
                                        }
                                    }
                                }, 100);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "延迟设置焦点失败: " + e.getMessage());
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "设置焦点失败: " + e.getMessage());
                }
            });
            
            dialog.show();
        } catch (Exception e) {
            Log.e(TAG, "显示简单城市选择对话框失败: " + e.getMessage(), e);
            // Any exception above, including the IllegalStateException for a missing list, shows a
            // toast and tries showFallbackCityInput; if that fails too, a plain Toast is shown.
            ToastUtil.showToast("显示城市选择对话框失败，请稍后再试");
            
            try {
                // 如果碰到异常，尝试使用更简单的方式
                showFallbackCityInput();
            } catch (Exception ex) {
                Log.e(TAG, "所有城市选择方式都失败: " + ex.getMessage());
                // 最终回退方案
                Toast.makeText(activity, "无法显示城市选择，请重启应用后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 保存用户选择的城市并强制刷新天气
     * @param cityName 城市名称
     */
    private void saveCity(String cityName) {
        // Stores a list choice as a city-level selection: province, county and weather_city_id are
        // emptied and city and weather_city_name take the name. forceUpdateWeatherData(true) then
        // clears the cache, name and id, and because county is empty it looks up the city name,
        // e.g. 杭州, through lookupLocationIdAndFetchWeather.
        try {
            if (TextUtils.isEmpty(cityName)) {
                Log.e(TAG, "城市名称为空，无法保存");
                return;
            }
            Hawk.put("province", "");
            Hawk.put("city", cityName);
            Hawk.put("county", "");
            Hawk.put("weather_city_name", cityName);
            Hawk.put("weather_city_id", "");
            forceUpdateWeatherData(true);
            ToastUtil.showToast("已设置城市: " + cityName);
        } catch (Exception e) {
            Log.e(TAG, "保存城市信息失败: " + e.getMessage(), e);
            ToastUtil.showToast("设置城市失败，请重试");
        }
    }
    
    // 将API获取的英文地名翻译成中文
    private String translateLocationName(String locationName) {
        // Empty input maps to 北京. Otherwise an exact key wins; next the first key found inside the
        // name is used, and because the table is a HashMap, which key wins when several occur
        // follows its iteration order.
        if (TextUtils.isEmpty(locationName)) {
            return "北京";
        }
        
        // 常用地名翻译映射
        HashMap<String, String> translations = new HashMap<>();
        translations.put("East Melbourne", "墨尔本东区");
        translations.put("Melbourne", "墨尔本");
        translations.put("North Melbourne", "墨尔本北区");
        translations.put("West Melbourne", "墨尔本西区");
        translations.put("South Melbourne", "墨尔本南区");
        
        // 更多常见国际城市
        translations.put("Sydney", "悉尼");
        translations.put("Brisbane", "布里斯班");
        translations.put("Perth", "珀斯");
        translations.put("Adelaide", "阿德莱德");
        translations.put("Canberra", "堪培拉");
        
        // 中国主要城市
        translations.put("Beijing", "北京");
        translations.put("Shanghai", "上海");
        translations.put("Guangzhou", "广州");
        translations.put("Shenzhen", "深圳");
        translations.put("Chengdu", "成都");
        translations.put("Chongqing", "重庆");
        translations.put("Hangzhou", "杭州");
        translations.put("Nanjing", "南京");
        translations.put("Tianjin", "天津");
        translations.put("Wuhan", "武汉");
        translations.put("Xian", "西安");
        translations.put("Suzhou", "苏州");
        translations.put("Xiamen", "厦门");
        translations.put("Qingdao", "青岛");
        translations.put("Dalian", "大连");
        translations.put("Liaoyang", "辽阳");
        
        // 港澳台城市
        translations.put("Hong Kong", "香港");
        translations.put("Macau", "澳门");
        translations.put("Taipei", "台北");
        translations.put("Kaohsiung", "高雄");
        translations.put("Taichung", "台中");
        translations.put("New Taipei", "新北");
        translations.put("Taiwan", "台湾");
        
        // 国际主要城市
        translations.put("New York", "纽约");
        translations.put("London", "伦敦");
        translations.put("Paris", "巴黎");
        translations.put("Tokyo", "东京");
        translations.put("Seoul", "首尔");
        translations.put("Singapore", "新加坡");
        translations.put("Bangkok", "曼谷");
        translations.put("Dubai", "迪拜");
        
        // 北京行政区域
        translations.put("Fengtai District", "丰台区");
        translations.put("Fengtai", "丰台");
        translations.put("Haidian District", "海淀区");
        translations.put("Haidian", "海淀");
        translations.put("Dongcheng District", "东城区");
        translations.put("Dongcheng", "东城");
        translations.put("Xicheng District", "西城区");
        translations.put("Xicheng", "西城");
        translations.put("Chaoyang District", "朝阳区");
        translations.put("Chaoyang", "朝阳");
        translations.put("Baitaqu", "白塔区");
        translations.put("Baita District", "白塔区");
        
        // 检查是否有精确匹配
        if (translations.containsKey(locationName)) {
            return translations.get(locationName);
        }
        
        // 如果没有精确匹配，检查是否包含关键词
        for (Map.Entry<String, String> entry : translations.entrySet()) {
            // Substring match: "Haidian District, Beijing" contains "Haidian District", "Haidian"
            // and "Beijing", and whichever entry the iteration meets first is returned.
            if (locationName.contains(entry.getKey())) {
                return entry.getValue();
            }
        }
        
        // 如果是复合词语，尝试分段翻译
        String[] parts = locationName.split("\\s+");
        // Reached only when no key occurs anywhere in the name. Each space-separated word is
        // translated when it is a key and kept otherwise, the pieces are joined without spaces,
        // and the join is returned only when isEnglishText rejects it.
        if (parts.length > 1) {
            StringBuilder result = new StringBuilder();
            for (String part : parts) {
                if (translations.containsKey(part)) {
                    result.append(translations.get(part));
                } else {
                    result.append(part);
                }
            }
            // 如果翻译结果不是英文，则返回翻译结果
            String translated = result.toString();
            if (!isEnglishText(translated)) {
                return translated;
            }
        }
        
        // 未找到翻译，原文返回
        return locationName;
    }
    
    /**
     * 检查文本是否为英文（不含汉字且只含字母、数字、空白和标点）
     */
    private boolean isEnglishText(String text) {
        // Empty text is not English. Any character in the three CJK ideograph blocks checked makes
        // it non-English; otherwise every character must be an ASCII letter, digit, whitespace or
        // ASCII punctuation, since Java's \p{Punct} is the ASCII set. Examples: "Hong Kong" gives
        // true, "香港" false, "Zürich" false.
        if (TextUtils.isEmpty(text)) return false;
        
        // 含有汉字则不是英文
        for (char c : text.toCharArray()) {
            if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || 
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || 
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) {
                return false;
            }
        }
        
        return text.matches("^[a-zA-Z0-9\\s\\p{Punct}]+$");
    }
    
    /**
     * 检查是否是香港、澳门或台湾地区
     * @param location 地区名称
     * @return 是否是特殊地区
     */
    final boolean isSpecialRegion(String location) {
        // Plain substring tests on Chinese names, the traditional 澳門 included, and on three
        // English names; "Hong Kong Island" and "新北市" both count, an empty or null name never
        // does.
        if (TextUtils.isEmpty(location)) {
            return false;
        }
        return location.contains("香港") || location.contains("澳门") || location.contains("澳門") ||
               location.contains("台湾") || location.contains("台北") || location.contains("高雄") ||
               location.contains("台中") || location.contains("新北") || location.contains("Hong Kong") ||
               location.contains("Macau") || location.contains("Taiwan");
    }
    
    /**
     * 格式化特殊地区名称
     * @param location 原始地区名称
     * @return 格式化后的名称
     */
    private String getFormattedRegionName(String location) {
        // Checks run in order and the first hit wins, so text holding both 台湾 and 台北 becomes 台湾;
        // unmatched text, and empty or null input, comes back unchanged.
        if (TextUtils.isEmpty(location)) {
            return location;
        }
        
        // 简化特殊地区名称
        if (location.contains("香港") || location.contains("Hong Kong")) {
            return "香港";
        } else if (location.contains("澳门") || location.contains("澳門") || location.contains("Macau")) {
            return "澳门";
        } else if (location.contains("台湾") || location.contains("Taiwan")) {
            return "台湾";
        } else if (location.contains("台北")) {
            return "台北";
        } else if (location.contains("高雄")) {
            return "高雄";
        } else if (location.contains("台中")) {
            return "台中";
        } else if (location.contains("新北")) {
            return "新北";
        }
        
        return location;
    }
    
    /**
     * 手动GZIP解压缩辅助方法，使用try-with-resources自动管理资源
     */
    private static byte[] decompressGzip(byte[] compressed) throws IOException {
        // Null or empty input yields an empty array rather than an exception. Otherwise the stream
        // is inflated 1 KB at a time in memory, and bytes that are not valid gzip raise an
        // IOException, which each caller's catch handles as a parse failure.
        if (compressed == null || compressed.length == 0) {
            return new byte[0];
        }
        
        try (ByteArrayInputStream bis = new ByteArrayInputStream(compressed);
             GZIPInputStream gis = new GZIPInputStream(bis);
             ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            
            byte[] buffer = new byte[1024];
            int len;
            while ((len = gis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        }
    }

    /**
     * 强制更新天气数据，不使用缓存
     */
    public void forceUpdateWeatherData() {
        // A plain forced refresh that keeps the stored city id, so a saved id is fetched directly
        // without a lookup.
        forceUpdateWeatherData(false); // 默认不使用强制重置位置模式
    }
    
    /**
     * 强制更新天气数据，可选择是否强制重置位置设置
     * @param forceResetLocation 是否强制重置位置设置
     */
    public void forceUpdateWeatherData(boolean forceResetLocation) {
        // 确保所有需要的组件已初始化
        if (!isInitialized) {
            // After forceHideAndStop or onDestroy the flag is false, so views are found again
            // through the activity; only the layout and temperature views are required, and a null
            // or finishing activity ends the update.
            try {
                // 检查Activity是否有效
                if (activity != null && !activity.isFinishing()) {
                    // 检查组件是否已初始化，避免重复查找
                    if (miniWeatherLayout == null) {
                        miniWeatherLayout = activity.findViewById(R.id.mini_weather);
                    }
                    if (weatherIcon == null) {
                        weatherIcon = activity.findViewById(R.id.mini_weather_icon);
                    }
                    if (weatherTemp == null) {
                        weatherTemp = activity.findViewById(R.id.mini_weather_temp);
                    }
                    if (weatherLocation == null) {
                        weatherLocation = activity.findViewById(R.id.mini_weather_location);
                    }

                    // 如果UI组件未初始化，直接返回
                    if (miniWeatherLayout == null || weatherTemp == null) {
                        Log.e(TAG, "组件初始化失败，无法更新天气");
                        return;
                    }
                    
                    isInitialized = true;
                } else {
                    Log.e(TAG, "Activity已销毁或为null，无法初始化组件");
                    
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "初始化组件异常: " + e.getMessage());
                return;
            }
        }
        
        // 防止频繁更新导致的QPS问题
        isRequestInProgress = true;
        // The busy flag and timestamp are set before any branch, so the TIME_TICK check waits an
        // hour from this attempt even when it fails.
        lastUpdateTime = System.currentTimeMillis();
        
        // 如果强制重置位置，清空缓存和已保存的城市信息
        if (forceResetLocation) {
            // A reset wipes the cached replies and the stored id and name, so
            // fetchActualWeatherData cannot take its direct path and the place is looked up again.
            clearWeatherCache();
            // 清空已保存的城市信息
            Hawk.put("weather_city_name", "");
            Hawk.put("weather_city_id", "");
        }
        
        // 确保使用最新的位置信息
        updateLocation();
        
        // 获取区县信息和城市信息
        String county = Hawk.get("county", "");
        // updateLocation above reads weather_location_display before this call rewrites it further
        // down, so the label first shows the place chosen by the previous update.
        String city = Hawk.get("city", "");
        
        // 优先使用保存的城市ID
        String cityId = Hawk.get("weather_city_id", "");
        String apiKey = HawkConfig.getWeatherApiKey();
        
        // A stored id is used as it is unless a reset was asked for; this is the path the timer
        // and TIME_TICK take through updateWeatherData once an id exists.
        if (!TextUtils.isEmpty(cityId) && !forceResetLocation) {
            // 有保存的城市ID且不强制重置位置，直接使用
            fetchActualWeatherData(cityId, apiKey, false);
            return;
        }
        
        // 如果没有保存的城市ID或需要重置位置，进行位置查询
        String queryLocation;
        // Lookup order is county, then city, then 北京; with county 白塔区 and city 辽阳市 the query is
        // 白塔区.
        if (!TextUtils.isEmpty(county)) {
            queryLocation = county; // 优先使用区县信息，更精确
        } else if (!TextUtils.isEmpty(city)) {
            queryLocation = city;
        } else {
            queryLocation = "北京"; // 默认使用北京
        }
        
        // 存储显示用的位置名称，确保UI显示正确
        Hawk.put("weather_location_display", queryLocation);
        
        // 确保存在API密钥
        if (TextUtils.isEmpty(apiKey)) {
            // 获取API密钥
            WeatherApiManager.fetchApiKey(new ApiKeyCallback() {
                @Override
                public void onSuccess(Object key) {
                    // The key arrives as an Object and is passed on through toString; only the
                    // error path posts to handler, because it touches views.
                    lookupLocationIdAndFetchWeather(queryLocation, key.toString(), forceResetLocation);
                }
                
                @Override
                public void onError(String message) {
                    Log.e(TAG, "获取API密钥失败: " + message);
                    handler.post(() -> {
                        isRequestInProgress = false;
                        loadFromCache();
                        updateUIOnError("api_key_error");
                    });
                }
            }, 0);
        } else {
            lookupLocationIdAndFetchWeather(queryLocation, apiKey, forceResetLocation);
        }
    }
    
    /**
     * 查询城市的位置ID并获取天气数据
     * @param cityName 城市名称
     * @param apiKey API密钥
     * @param forceNetworkUpdate 是否强制网络更新
     */
    final void lookupLocationIdAndFetchWeather(String cityName, String apiKey, boolean forceNetworkUpdate) {
        // Resolves a name through the app's base URL at /api/weather/lookupCity. A reply with type
        // "success" and a non-empty data array yields the first id and name, which are stored and
        // fetched; network, status and parse failures post to handler to clear
        // isRequestInProgress, replay the cache and show the error state, and a reply without a
        // match falls back to the default city.
        try {
            if (TextUtils.isEmpty(cityName)) {
                Log.e(TAG, "城市名称为空，无法查询位置ID");
                // Posting keeps the view updates of loadFromCache on the main thread even when
                // this method is called from an OkHttp callback.
                handler.post(() -> {
                    loadFromCache();
                    updateUIOnError("empty_city_name");
                    isRequestInProgress = false;
                });
                return;
            }
            
            // 构建查询城市ID的URL
            String apiUrl = HawkConfig.getBaseUrl() + "/api/weather/lookupCity?location=" + cityName;
            
            // 使用共享OkHttpClient
            OkHttpClient client = getSharedOkHttpClient();
            
            // The key is not part of this URL; it is only passed on to fetchActualWeatherData.
            Request request = new Request.Builder()
                .url(apiUrl)
                .build();
                
            // 异步请求
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, "查询城市ID请求失败: " + e.getMessage(), e);
                    handler.post(() -> {
                        isRequestInProgress = false;
                        loadFromCache();
                        updateUIOnError("lookup_city_error");
                    });
                }
                
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        Log.e(TAG, "查询城市ID请求失败: " + response.code());
                        response.close();
                        handler.post(() -> {
                            isRequestInProgress = false;
                            loadFromCache();
                            updateUIOnError("lookup_city_response_error");
                        });
                        return;
                    }
                    
                    try {
                        // 处理gzip压缩响应
                        String json;
                        ResponseBody responseBody = response.body();
                        
                        if (responseBody != null) {
                            // 检查响应是否有gzip压缩
                            String contentEncoding = response.header("Content-Encoding");
                            
                            if ("gzip".equalsIgnoreCase(contentEncoding)) {
                                // 手动解压gzip内容
                                byte[] compressed = responseBody.bytes();
                                byte[] decompressed = decompressGzip(compressed);
                                json = new String(decompressed, "UTF-8");
                            } else {
                                // 检查是否为gzip内容但未设置头
                                byte[] bodyBytes = responseBody.bytes();
                                if (isGzippedContent(bodyBytes)) {
                                    byte[] decompressed = decompressGzip(bodyBytes);
                                    json = new String(decompressed, "UTF-8");
                                } else {
                                    json = new String(bodyBytes, "UTF-8");
                                }
                            }
                        } else {
                            json = "";
                        }
                        
                        JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
                        
                        // A missing type, any type other than success, a missing data key or an
                        // empty array all fall through to the default city below.
                        if (jsonObject.has("type") && "success".equals(jsonObject.get("type").getAsString())) {
                            if (jsonObject.has("data")) {
                                JsonArray dataArray = jsonObject.get("data").getAsJsonArray();
                                if (dataArray.size() > 0) {
                                    JsonObject cityData = dataArray.get(0).getAsJsonObject();
                                    String cityId = cityData.get("id").getAsString();
                                    // Once weather_city_name is stored, fetchActualWeatherData
                                    // takes its direct path and requests this id instead of
                                    // looking the name up again.
                                    String name = cityData.get("name").getAsString();
                                    
                                    // 保存查询到的城市ID
                                    Hawk.put("weather_city_id", cityId);
                                    // 同时也保存名称
                                    Hawk.put("weather_city_name", name);
                                    
                                    // 更新UI位置显示
                                    handler.post(() -> {
                                        // The label change is posted because this callback runs on
                                        // an OkHttp thread.
                                        if (weatherLocation != null) {
                                            weatherLocation.setText(name);
                                        }
                                    });
                                    
                                    // 使用新获取的城市ID获取天气
                                    fetchActualWeatherData(cityId, apiKey, false);
                                    return;
                                }
                            }
                        }
                        
                        // 如果未能找到城市ID，尝试使用默认城市
                        handler.post(() -> {
                            isRequestInProgress = false;
                            // The default city is stored with its name, as the other lookup
                            // path stores its default id: without a stored name
                            // fetchActualWeatherData would look the unknown city up again and
                            // again instead of fetching the default's weather.
                            Hawk.put("weather_city_id", "101010100");
                            Hawk.put("weather_city_name", "北京");
                            fetchActualWeatherData("101010100", apiKey, false);
                        });
                        
                    } catch (Exception e) {
                        Log.e(TAG, "解析城市ID响应失败: " + e.getMessage(), e);
                        handler.post(() -> {
                            isRequestInProgress = false;
                            loadFromCache();
                            updateUIOnError("parse_city_response: " + e.getMessage());
                        });
                    }
                }
            });
            
        } catch (Exception e) {
            Log.e(TAG, "查询城市位置ID异常: " + e.getMessage(), e);
            handler.post(new DispatchRunnable(this, e, 5));
        }
    }

    /** Compiled forms of the click lambdas and handler bodies above (MiniWeatherClickListener, WeatherRefreshTask). */
    public static void onWeatherSettingsClick(MiniWeatherManager manager, View v) {
        // Static entry points that take the manager explicitly; both open the same city dialog as
        // the click listeners set in the constructor.
        manager.showCitySelectDialog();
    }

    public static void onWeatherLayoutClick(MiniWeatherManager manager, View v) {
        manager.showCitySelectDialog();
    }

    /**
     * Same sequence as the constructor's delayed task: apply the stored visibility, then update
     * only if that left the widget visible.
     */
    public static void refreshVisibilityAndUpdate(MiniWeatherManager manager) {
        manager.refreshVisibility();
        if (manager.isWeatherVisible) manager.updateWeatherData();
    }

    /**
     * These helpers share one shape: replay cached weather, show the error state tagged with a
     * fixed reason, then clear isRequestInProgress so a later update can start.
     */
    public static void loadCacheOnFetchException(MiniWeatherManager manager) {
        manager.loadFromCache();
        manager.updateUIOnError("exception");
        manager.isRequestInProgress = false;
    }

    public static void loadCacheOnTooManyRetries(MiniWeatherManager manager) {
        manager.loadFromCache();
        manager.updateUIOnError("too_many_retries");
        manager.isRequestInProgress = false;
    }

    public static void loadCacheOnEmptyCity(MiniWeatherManager manager) {
        manager.loadFromCache();
        manager.updateUIOnError("empty_city_name");
        manager.isRequestInProgress = false;
    }

    /**
     * Like the helpers above, but the reason carries the exception message, e.g. "exception:
     * timeout".
     */
    public static void loadCacheOnLookupException(MiniWeatherManager manager, Exception e) {
        manager.loadFromCache();
        manager.updateUIOnError("exception: " + e.getMessage());
        manager.isRequestInProgress = false;
    }

    /**
     * Row click callback for SimpleCityAdapter: receives the bound position and that row's city
     * text.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }
    
    /**
     * 简单城市适配器
     */
    public class SimpleCityAdapter extends RecyclerView.Adapter<SimpleCityAdapter.ViewHolder> {
        /**
         * A private copy built in the constructor, so later changes to the caller's list do not
         * reach the adapter.
         */
        private final List<String> cityList;
        private OnItemClickListener listener;
        
        // 构造函数
        public SimpleCityAdapter(List<String> cityList) {
            // 使用新列表并过滤掉可能的问题数据
            ArrayList<String> filteredList = new ArrayList<>();
            // Elements are iterated as Object so that non-String entries placed by unchecked casts
            // are caught: they are kept as toString text unless it contains @ or $, as default
            // Object.toString output and nested class names do, and nulls are dropped.
            if (cityList != null) {
                for (Object item : cityList) {
                    if (item instanceof String) {
                        filteredList.add((String) item);
                    } else if (item != null) {
                        // 尝试将非字符串对象转换为字符串
                        try {
                            String str = item.toString();
                            // 避免添加包含异常字符的项
                            if (!str.contains("@") && !str.contains("$")) {
                                filteredList.add(str);
                            } else {
                                Log.w(TAG, "忽略无效的城市名: " + str);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "转换城市名失败: " + e.getMessage());
                        }
                    }
                }
            }
            this.cityList = filteredList;
        }
        
        /**
         * The view is always the TextView built in onCreateViewHolder, so the cast holds.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            
            public ViewHolder(View view) {
                super(view);
                textView = (TextView) view;
            }
        }
        
        /**
         * Rows are built in code: full-width TextViews with white 16sp text that take D-pad focus
         * but not touch focus, and whose background onBindViewHolder swaps on focus.
         */
        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 调整内边距，使按钮更易于点击
            textView.setPadding(20, 15, 20, 15);
            textView.setTextSize(16); // 设置文字大小为16sp
            textView.setTextColor(activity.getResources().getColor(R.color.white)); // 设置文字颜色为白色
            
            // 1. 使用selector_btn_normal作为基础背景
            // 2. 确保可获取焦点(focusable)
            // 3. 禁止在触摸模式下获取焦点(focusableInTouchMode=false)
            // 4. 保持可点击状态(clickable=true)
            textView.setBackgroundResource(R.drawable.selector_btn_normal);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(false);
            textView.setClickable(true);
            
            // 设置最小高度，确保有足够的点击区域
            float density = activity.getResources().getDisplayMetrics().density;
            // 48 dp is turned into pixels with the display density and truncated: density 2.0
            // gives 96 px, density 1.33 gives 63.
            int minHeight = (int)(48 * density); // 48dp是Android推荐的最小触摸目标大小
            textView.setMinHeight(minHeight);
            
            // 设置文本对齐方式
            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            
            return new ViewHolder(textView);
        }
        
        /**
         * The click lambda captures position and city at bind time but reads listener at click
         * time, so the listener may be set after the adapter is attached, as showSimpleCityDialog
         * does. Out-of-range positions and null entries show placeholder text.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            try {
                // 确保位置有效
                if (position < 0 || position >= cityList.size()) {
                    Log.e(TAG, "无效的位置索引: " + position + ", 列表大小: " + cityList.size());
                    holder.textView.setText("错误");
                    return;
                }
                
                // 确保城市数据存在
                String city = cityList.get(position);
                if (city == null) {
                    Log.e(TAG, "位置 " + position + " 的城市为null");
                    holder.textView.setText("未知城市");
                    return;
                }
                
                // 设置文本
                holder.textView.setText(city);
                
                // 设置点击监听器
                holder.textView.setOnClickListener(v -> {
                    if (listener != null) {
                    try {
                        listener.onItemClick(position, city);
                    } catch (Exception e) {
                        Log.e(TAG, "点击处理失败: " + e.getMessage(), e);
                    }
                }
            });
            
            // 焦点变化时切换背景
            holder.textView.setOnFocusChangeListener((v, hasFocus) -> {
                try {
                    v.setBackgroundResource(hasFocus ? R.drawable.selector_btn_bg : R.drawable.selector_btn_normal);
                } catch (Exception e) {
                    Log.e(TAG, "设置焦点样式失败: " + e.getMessage());
                }
            });
            } catch (Exception e) {
                Log.e(TAG, "绑定视图持有者失败: " + e.getMessage(), e);
                holder.textView.setText("错误");
            }
        }
        
        @Override
        public int getItemCount() {
            return cityList != null ? cityList.size() : 0;
        }
        
        // 设置项目点击监听器
        public void setOnItemClickListener(OnItemClickListener listener) {
            // May be set or replaced at any time; bound rows use the new listener on their next
            // click.
            this.listener = listener;
        }
    }
    
    /**
     * 备选的城市输入方法，当主要方法失败时使用
     */
    private void showFallbackCityInput() {
        // 创建输入对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A minimal AlertDialog with a text field: a non-empty trimmed name goes to
        // updateWeatherForLocation together with a toast, an empty one closes the dialog without
        // action, and Cancel only dismisses.
        builder.setTitle("输入城市名称");

        // 创建输入框
        final EditText input = new EditText(activity);
        input.setHint("例如: 北京、上海、广州");
        builder.setView(input);

        // 设置按钮
        builder.setPositiveButton("确定", (dialog, which) -> {
            String city = input.getText().toString().trim();
            if (!TextUtils.isEmpty(city)) {
                // 更新天气数据
                updateWeatherForLocation(city);
                Toast.makeText(activity, "正在获取" + city + "的天气...", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("取消", null);

        builder.show();
    }
    
    /**
     * 根据城市名称更新天气数据
     * 
     * @param cityName 城市名称
     */
    public void updateWeatherForLocation(String cityName) {
        // Three cases: a special city, matched exactly by handleSpecialCityWithDistrict, is stored
        // with its district and refreshed with a reset; the name already stored under city
        // refreshes without reset, keeping the stored id; any other name replaces city, clears
        // county and the cache, and goes through queryLocationAndUpdateWeather.
        if (TextUtils.isEmpty(cityName)) {
            Log.e(TAG, "更新天气失败: 城市名称为空");
            return;
        }
        
        // 特殊处理：检查是否为特殊城市（需要加到映射表中）
        if (handleSpecialCityWithDistrict(cityName)) {
            // 已经处理了特殊城市，强制更新天气数据
            forceUpdateWeatherData(true);
            return;
        }
        
        // 检查是否与当前城市相同
        String currentCity = Hawk.get("city", "");
        // Exact equals, so 杭州 and 杭州市 count as different cities.
        if (cityName.equals(currentCity)) {
            // 如果城市相同，只更新数据，不清空缓存
            forceUpdateWeatherData(false);
        } else {
            // 保存并更新城市信息
            Hawk.put("city", cityName);
            Hawk.put("county", "");
            Hawk.put("weather_city_name", cityName);
            
            // 清除缓存以强制从网络获取数据
            clearWeatherCache();
            
            // 在UI上立即显示城市名称，提升用户体验
            if (weatherTemp != null) {
                // The shown temperature survives the place swap: "23° 北京" splits at the space to
                // "23°" and becomes "23° 上海", while text without a space, such as "--°", is kept
                // whole and gives "--° 上海".
                String currentTemp = "--°"; 
                // 尝试再次获取解析后的温度
                if (weatherTemp.getText() != null && weatherTemp.getText().toString().contains(" ")) {
                    String[] parts = weatherTemp.getText().toString().split(" ");
                    currentTemp = parts[0]; // 保持原有温度不变
                } else if (weatherTemp.getText() != null) {
                    currentTemp = weatherTemp.getText().toString();
                }
                weatherTemp.setText(currentTemp + " " + cityName);
            }
            
            // 重置最后更新时间，强制更新
            lastUpdateTime = 0;
            
            // 重置请求状态，确保能立即发起网络请求
            isRequestInProgress = false;
            
            // 查询城市ID并更新天气
            queryLocationAndUpdateWeather(cityName);
        }
    }
    
    /**
     * 查询城市位置ID并更新天气
     * @param cityName 城市名称
     */
    private void queryLocationAndUpdateWeather(String cityName) {
        // Looks the name up at the base URL's /api/weather/lookupCity and, when the first match
        // has a readable name, stores its id and name. Each outcome finishes in
        // forceUpdateWeatherData(true): posted to handler from the HTTP callbacks, called directly
        // from the key-error callback and the outer catch. Failure paths first store the default
        // id.
        if (TextUtils.isEmpty(cityName)) {
            Log.e(TAG, "城市名称为空，无法查询");
            return;
        }
        
        try {
            // 检查API密钥是否可用
            String apiKey = HawkConfig.getWeatherApiKey();
            if (TextUtils.isEmpty(apiKey)) {
                Log.e(TAG, "API密钥为空，无法查询城市ID");
                // 尝试重新获取API密钥
                WeatherApiManager.fetchApiKey(new ApiKeyCallback() {
                    @Override
                    public void onSuccess(Object key) {
                        // 获取到密钥后继续查询
                        queryLocationAndUpdateWeather(cityName);
                    }
                    
                    @Override
                    public void onError(String message) {
                        Log.e(TAG, "获取API密钥失败: " + message);
                        // 使用北京作为默认城市
                        Hawk.put("weather_city_id", "101010100");
                        forceUpdateWeatherData(true);
                    }
                }, 0);
                return;
            }
            
            // 请求城市ID查询接口
            String url = HawkConfig.getBaseUrl() + "/api/weather/lookupCity?location=" + cityName;
            
            // 使用共享的OkHttpClient实例进行请求，添加适当的请求头
            OkHttpClient client = getSharedOkHttpClient();
            
            // Connection close, no-cache and Accept-Encoding identity ask for a fresh uncompressed
            // reply, which is why the body below is decoded as UTF-8 without the gzip checks used
            // elsewhere.
            Request request = new Request.Builder()
                    .url(url)
                    .header("Connection", "close")  // 明确要求关闭连接，避免保持无用连接
                    .header("Cache-Control", "no-cache") // 禁用缓存
                    .header("User-Agent", "TvWeather/1.0")  // 添加用户代理，便于排查
                    .header("Accept", "application/json")  // 明确要求JSON响应
                    .header("Accept-Encoding", "identity") // 禁用gzip，避免解压问题
                    .header("Accept-Language", "zh-CN,zh;q=0.9,en;q=0.8") // 设置语言偏好
                    .header("Content-Type", "application/json; charset=utf-8") // 明确内容类型和编码
                    .build();
            
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, "查询城市ID请求失败: " + e.getMessage(), e);
                    // 失败时使用北京作为默认城市
                    Hawk.put("weather_city_id", "101010100");
                    handler.post(() -> forceUpdateWeatherData(true));
                }
                
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // 直接读取字节，避免字符集问题
                        String json;
                        ResponseBody responseBody = response.body();
                        
                        if (responseBody != null) {
                            // 一次性读取字节数据
                            byte[] responseBytes = responseBody.bytes();
                            
                            // 直接将字节数据转换为UTF-8字符串，不做GZIP检测
                            try {
                                // Decoding with a charset name does not throw on malformed bytes;
                                // it inserts U+FFFD, which containsGarbledText later detects in
                                // the name.
                                json = new String(responseBytes, "UTF-8");
                            } catch (Exception e) {
                                Log.e(TAG, "城市响应字符编码转换失败: " + e.getMessage());
                                
                                // 使用默认编码作为备选方案
                                json = new String(responseBytes);
                            }
                        } else {
                            // 空响应，使用北京作为默认城市
                            Hawk.put("weather_city_id", "101010100");
                            handler.post(() -> forceUpdateWeatherData(true));
                            return;
                        }
                        
                        // 检查JSON字符串的有效性
                        if (json != null && isValidJson(json)) {
                            // isValidJson has already accepted the text as a JSON object, so
                            // parsing it here is expected to succeed.
                            JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
                            
                            if (jsonObject != null && jsonObject.has("type") && 
                                    "success".equals(jsonObject.get("type").getAsString())) {
                                
                                if (jsonObject.has("data")) {
                                    JsonArray dataArray = jsonObject.get("data").getAsJsonArray();
                                    if (dataArray.size() > 0) {
                                        JsonObject cityData = dataArray.get(0).getAsJsonObject();
                                        String cityId = cityData.get("id").getAsString();
                                        String name = cityData.get("name").getAsString();
                                        
                                        // 只有当name不含乱码时才保存
                                        if (!containsGarbledText(name)) {
                                            // 保存城市ID
                                            Hawk.put("weather_city_id", cityId);
                                            // The id and name are stored together only when the
                                            // name passes containsGarbledText; otherwise the else
                                            // branch stores just the default id.
                                            Hawk.put("weather_city_name", name);
                                            
                                            // 强制更新天气
                                            handler.post(() -> forceUpdateWeatherData(true));
                                        } else {
                                            Log.e(TAG, "查询的城市名包含乱码，使用北京作为默认");
                                            Hawk.put("weather_city_id", "101010100");
                                            handler.post(() -> forceUpdateWeatherData(true));
                                        }
                                        return;
                                    }
                                }
                            }
                            
                            // 如果未能找到有效的城市ID
                            Log.e(TAG, "API返回数据不包含有效的城市ID");
                            Hawk.put("weather_city_id", "101010100");
                            handler.post(() -> forceUpdateWeatherData(true));
                        } else {
                            // JSON无效
                            Log.e(TAG, "解析JSON响应失败: 无效的JSON");
                            Hawk.put("weather_city_id", "101010100");
                            handler.post(() -> forceUpdateWeatherData(true));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "解析城市ID响应失败: " + e.getMessage(), e);
                        Hawk.put("weather_city_id", "101010100");
                        handler.post(() -> forceUpdateWeatherData(true));
                    } finally {
                        // 确保响应资源被关闭
                        if (response != null && response.body() != null) {
                            // The finally block runs on every exit from the try, the returns
                            // inside it included, and closes the body when there is one.
                            response.body().close();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions caught here come from the calling thread, not from a callback, so the
            // forced update runs synchronously on it.
            Log.e(TAG, "查询城市ID异常: " + e.getMessage(), e);
            Hawk.put("weather_city_id", "101010100");
            forceUpdateWeatherData(true);
        }
    }

    // 验证JSON字符串是否有效的辅助方法
    final boolean isValidJson(String json) {
        // Empty text is invalid; otherwise valid means Gson reads it as a JsonObject, so a
        // top-level array such as "[1,2]" or a bare string is rejected with false.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            // 尝试解析为JsonObject
            Gson gson = new Gson();
            gson.fromJson(json, JsonObject.class);
            return true;
        } catch (Exception e) {
            // 解析失败，说明不是有效的JSON
            return false;
        }
    }

    // 检查字节数据是否为GZIP格式
    private static boolean isGzippedContent(byte[] responseBytes) {
        // Tests the two-byte gzip magic number 0x1f 0x8b, letting the decoders catch gzip bodies
        // sent without a Content-Encoding header; null or fewer than two bytes is never gzip.
        return responseBytes != null && responseBytes.length >= 2 &&
               responseBytes[0] == (byte)0x1f && responseBytes[1] == (byte)0x8b;
    }

    // 检查文本是否包含乱码的辅助方法
    static boolean containsGarbledText(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        
        // 检查是否包含替换字符或控制字符
        if (text.contains("\uFFFD")) { // Unicode替换字符
            return true;
        }
        for (char c : text.toCharArray()) {
            // 不标记换行和制表符为控制字符
            if (Character.isISOControl(c) && c != '\n' && c != '\r' && c != '\t') {
                return true;
            }
        }

        return false;
    }

    /**
     * 注册天气更新广播接收器
     */
    private void registerWeatherUpdateReceiver() {
        // Called from the constructor, setVisibility and refreshVisibility, often several times in
        // a row; unregistering the held receiver first keeps only one registered with the
        // activity.
        try {
            // 先确保注销并清空之前的接收器
            if (weatherUpdateReceiver != null) {
                unregisterWeatherUpdateReceiver();
            }

            // 创建新的广播接收器
            weatherUpdateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Two actions arrive: WEATHER_UPDATED from other components or
                    // notifyWeatherUpdate, and the system TIME_TICK sent each minute.
                    // broadcastWeatherUpdate sends WEATHER_UPDATE, a different action, so this
                    // class's own broadcasts are not received here.
                    String action = intent.getAction();

                    // 处理天气更新广播
                    if ("com.valraria.android.tv.WEATHER_UPDATED".equals(action)) {
                        intent.getLongExtra("timestamp", 0L);

                        // 获取温度信息
                        String temp = intent.getStringExtra("temperature");
                        String location = intent.getStringExtra("location");
                        String iconCode = intent.getStringExtra("icon_code");

                        // 如果有必要的信息，更新UI
                        if (!TextUtils.isEmpty(temp) && !TextUtils.isEmpty(iconCode)) {
                            // 在UI线程中执行更新
                            if (activity != null) {
                                // Both temperature and icon_code must be non-empty, otherwise
                                // nothing is repainted; updateUI takes the place from the Hawk
                                // keys.
                                activity.runOnUiThread(() -> {
                                    updateUI(location, temp, iconCode);
                                });
                            }
                        }

                        // 发送确认广播，表明MiniWeatherManager已收到更新
                        Intent confirmIntent = new Intent("com.valraria.android.tv.WEATHER_UPDATE_RECEIVED");
                        // The confirmation goes out even when the update carried too little to
                        // repaint; notifyWeatherUpdate waits for this action to drop its one-shot
                        // receiver.
                        confirmIntent.putExtra("receiver", "MiniWeatherManager");
                        confirmIntent.putExtra("timestamp", System.currentTimeMillis());
                        activity.sendBroadcast(confirmIntent);

                    } else if (Intent.ACTION_TIME_TICK.equals(action)) {
                        // 系统时间变化，检查是否需要更新天气
                        long currentTime = System.currentTimeMillis();
                        // 每小时更新一次
                        if (currentTime - lastUpdateTime > UPDATE_INTERVAL) {
                            // Example: with lastUpdateTime at 0 after clearWeatherCache, the first
                            // tick while visible and initialized runs updateWeatherData; after a
                            // normal update, ticks do nothing for the next 3,600,000 ms.
                            if (isWeatherVisible && isInitialized) {
                                updateWeatherData();
                            }
                        }
                    }
                }
            };

            // 注册接收器，只注册天气更新和时间变化广播
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.valraria.android.tv.WEATHER_UPDATED");
            filter.addAction(Intent.ACTION_TIME_TICK);

            // Registered with the activity, so onDestroy or forceHideAndStop must unregister it
            // before the activity goes away.
            activity.registerReceiver(weatherUpdateReceiver, filter);

        } catch (Exception e) {
            Log.e(TAG, "注册天气更新广播接收器失败: " + e.getMessage(), e);
        }
    }
    
    /**
     * 安全地注销天气更新广播接收器
     */
    private void unregisterWeatherUpdateReceiver() {
        // Does nothing without a receiver or an activity. If unregisterReceiver throws, for
        // example for a receiver that is not registered, the field keeps its value and the error
        // is only logged.
        try {
            if (weatherUpdateReceiver != null && activity != null) {
                activity.unregisterReceiver(weatherUpdateReceiver);
                weatherUpdateReceiver = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "注销天气更新广播接收器失败: " + e.getMessage(), e);
        }
    }

    /**
     * 检查是否为UI3界面
     * @return 当前是否为UI3
     */
    private boolean isUI3() {
        // Style 3 counts as UI3; any exception from DaoBase.getUiStyle counts as not UI3, so the
        // widget then behaves as in the other styles.
        try {
            return DaoBase.getUiStyle() == 3;
        } catch (Exception e) {
            Log.e(TAG, "检查UI版本失败: " + e.getMessage(), e);
            return false;
        }
    }
    
    /**
     * 根据天气图标代码获取图标资源
     */
    private int getWeatherIconResource(String iconCode) {
        // Also stores the raw code under weather_icon_code, which notifyWeatherUpdate sends later.
        // Branches run in order and the first match wins: "100" and "0" give sunny; 101–104 and
        // "154" give cloudy; codes starting with 3, 300–399 and the listed 2xx codes give rainy;
        // codes starting with 4 give snowy; everything else gives cloudy. Examples: "305" and
        // "206" give rainy, "abc" parses as 999 and gives cloudy.
        try {
            // 保存icon_code以便后续使用
            Hawk.put("weather_icon_code", iconCode);
            
            // 尝试将图标代码转换为整数，以便进行范围比较
            int code;
            try {
                code = Integer.parseInt(iconCode);
            } catch (NumberFormatException e) {
                // 如果不是数字，使用默认值
                Log.e(TAG, "天气图标代码不是有效数字: " + iconCode);
                code = 999; // 默认值
            }
            
            // 晴天
            if ("100".equals(iconCode) || "0".equals(iconCode) || code == 100) {
                return R.drawable.icon_sunny;
            }
            
            // 云
            if ("101".equals(iconCode) || "102".equals(iconCode) || "103".equals(iconCode)
                    || "104".equals(iconCode) || "154".equals(iconCode) || (code >= 101 && code <= 104)) {
                return R.drawable.icon_cloudy;
            }
            
            if (iconCode != null && (iconCode.startsWith("3") || 
                (code >= 300 && code < 400) || 
                iconCode.equals("205") || iconCode.equals("206") || iconCode.equals("207") || 
                iconCode.equals("208") || iconCode.equals("209") || iconCode.equals("210") || 
                iconCode.equals("213") || iconCode.equals("399"))) {
                return R.drawable.icon_rainy; // 雨
            } else if (iconCode != null && (iconCode.startsWith("4") || 
                (code >= 400 && code < 500) || iconCode.equals("499"))) {
                return R.drawable.icon_snowy; // 雪
            } else if (iconCode != null && (code >= 500 && code < 600 || 
                iconCode.equals("500") || iconCode.equals("501") || iconCode.equals("502") || 
                iconCode.equals("503") || iconCode.equals("504") || iconCode.equals("507") || 
                iconCode.equals("508") || iconCode.equals("509") || iconCode.equals("510") || 
                iconCode.equals("511") || iconCode.equals("512") || iconCode.equals("513") || 
                iconCode.equals("514") || iconCode.equals("515"))) {
                return R.drawable.icon_cloudy; // 雾和霾
            }
            
            // 默认返回多云图标
            return R.drawable.icon_cloudy;
        } catch (Exception e) {
            Log.e(TAG, "获取天气图标失败: " + e.getMessage(), e);
            return R.drawable.icon_cloudy; // 出错时返回默认图标
        }
    }
    
    /**
     * 根据天气名称查找对应的图标资源ID，找不到时返回默认图标
     */
    private int getWeatherIconResourceId(String weather, String defaultWeather) {
        // Looks up a drawable named weather_ plus the given text at runtime, e.g. "sunny" becomes
        // weather_sunny; getIdentifier returns 0 when no such drawable exists, and icon_cloudy is
        // used then.
        try {
            // 构建图标资源名称
            String iconName = "weather_" + weather;
            int resId = activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName());

            // 如果获取不到特定图标，返回默认图标
            if (resId == 0) {
                return R.drawable.icon_cloudy; // 使用固定的图标
            }

            return resId;
        } catch (Exception e) {
            Log.e(TAG, "获取天气图标资源ID失败: " + e.getMessage(), e);
            return R.drawable.icon_cloudy; // 出错时返回固定图标
        }
    }

    /**
     * 为指定的ImageView设置天气图标
     */
    private void setWeatherIcon(ImageView iconView, String weather, String defaultWeather) {
        // Applies that name-based lookup to the given view, which must not be null.
        iconView.setImageResource(getWeatherIconResourceId(weather, defaultWeather));
    }

    /**
     * 检查当前调用栈中是否包含updateWeatherForLocation
     */
    private boolean isCalledFromUpdateWeatherForLocation() {
        // Scans the current thread's stack for a frame named updateWeatherForLocation in a class
        // whose name contains MiniWeatherManager; work posted to handler or run in OkHttp
        // callbacks starts on a fresh stack, so calls arriving that way return false.
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if ("updateWeatherForLocation".equals(element.getMethodName())
                    && element.getClassName().contains("MiniWeatherManager")) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 安排下一次更新，间隔1小时
     */
    final void scheduleNextUpdate() {
        // 取消所有已安排的更新，避免冲突
        handler.removeCallbacks(updateRunnable);
        
        // 重新安排延迟执行
        handler.postDelayed(updateRunnable, UPDATE_INTERVAL);
    }
    
    /**
     * 更新位置信息
     */
    final void updateLocation() {
        // Without the label nothing happens. A stored weather_location_display wins; otherwise
        // county, city and 北京 are tried in that order, and any exception leaves 北京 on the label.
        try {
            if (weatherLocation == null) return;
            
            // 优先使用已保存的显示位置
            String displayLocation = Hawk.get("weather_location_display", "");
            if (TextUtils.isEmpty(displayLocation)) {
                // 从不同来源获取位置信息，优先考虑区县级信息
                String county = Hawk.get("county", ""); // 获取区县信息
                String city = Hawk.get("city", "北京");
                
                // 优先使用区县级别的位置
                if (!TextUtils.isEmpty(county)) {
                    displayLocation = county;
                } else if (!TextUtils.isEmpty(city)) {
                    displayLocation = city;
                } else {
                    displayLocation = "北京"; // 默认为北京
                }
            }
            
            // 显示位置
            weatherLocation.setText(displayLocation);
        } catch (Exception e) {
            Log.e(TAG, "更新位置信息异常: " + e.getMessage(), e);
            if (weatherLocation != null) {
                weatherLocation.setText("北京");
            }
        }
    }

    /**
     * 更新UI界面
     * 温度与位置一起显示在温度控件中，位置控件隐藏
     */
    final void updateUI(String location, String temperature, String iconCode) {
        // The place shown is resolved from stored keys: a county of 市辖区 is replaced by city, then
        // weather_city_name, then 北京, and the replacement is written back to county; an empty
        // county takes weather_city_name, then city, then 北京.
        try {
            // 获取保存的位置信息
            String county = getSafeStringValue("county", "");
            String city = getSafeStringValue("city", "");
            String weatherCityName = getSafeStringValue("weather_city_name", "");
            
            // 防止将区县设置为'市辖区'这样的通用名称
            if ("市辖区".equals(county)) {
                // 检查其他字段中是否有更好的区县信息
                if (!TextUtils.isEmpty(city) && !"市辖区".equals(city)) {
                    // 使用城市信息而不是"市辖区"
                    county = city;
                } else if (!TextUtils.isEmpty(weatherCityName)) {
                    county = weatherCityName;
                } else {
                    // 默认使用北京
                    county = "北京";
                }
                
                // 更新Hawk中的county值，避免下次继续使用'市辖区'
                if (!TextUtils.isEmpty(county) && !"市辖区".equals(county)) {
                    Hawk.put("county", county);
                }
            } else if (TextUtils.isEmpty(county)) {
                if (!TextUtils.isEmpty(weatherCityName)) {
                    // 其次使用天气城市名称
                    county = weatherCityName;
                } else if (!TextUtils.isEmpty(city)) {
                    // 再次使用通用城市
                    county = city;
                } else {
                    // 所有值都为空时使用默认值
                    county = "北京";
                }
            }
            // Example: county empty and weather_city_name "Hong Kong" give English text,
            // translateLocationName returns 香港, and getFormattedRegionName keeps 香港.
            String displayLocation = county;
            
            // 检查是否为英文地名，如果是，则翻译
            if (isEnglishText(displayLocation)) {
                displayLocation = translateLocationName(displayLocation);
            }
            
            // 添加对香港、澳门、台湾等特殊地区的处理
            if (isSpecialRegion(displayLocation)) {
                // 使用简化的名称显示，例如"香港", "澳门", "台湾"
                String formattedRegion = getFormattedRegionName(displayLocation);
                displayLocation = formattedRegion;
            }
            
            // 引用为空时重新获取weatherTemp
            if (weatherTemp == null && activity != null && !activity.isFinishing()) {
                // Views dropped by onDestroy are found again through the activity unless it is
                // finishing.
                weatherTemp = activity.findViewById(R.id.mini_weather_temp);
            }
            
            // 更新温度显示（包含位置信息）
            if (weatherTemp != null) {
                String displayTemp = temperature;
                // Callers pass values already ending in °, such as "23°", which stay as they are,
                // while a bare "23" gains the sign; the result reads "23° 东城区". A null temperature
                // throws here and the catch only logs it, leaving icon and label untouched.
                if (!temperature.endsWith("°")) {
                    displayTemp += "°";
                }
                
                weatherTemp.setText(displayTemp + " " + displayLocation);
            } else {
                Log.e(TAG, "weatherTemp仍然为空，无法更新温度显示");
            }
            
            // 更新天气图标
            if (weatherIcon == null && activity != null && !activity.isFinishing()) {
                weatherIcon = activity.findViewById(R.id.mini_weather_icon);
            }
            
            if (weatherIcon != null) {
                // 获取图标资源ID
                int iconResId = getWeatherIconResource(iconCode);
                weatherIcon.setImageResource(iconResId);
            } else {
                Log.e(TAG, "weatherIcon仍然为空，无法更新天气图标");
            }
            
            // 隐藏位置显示，避免重复显示
            if (weatherLocation != null) {
                weatherLocation.setText(displayLocation);
                // The label keeps the same text but stays hidden because the temperature view
                // already shows the place; broadcastWeatherUpdate still reads this text.
                weatherLocation.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(TAG, "更新天气UI失败: " + e.getMessage(), e);
        }
    }

    /**
     * Static route to the error display for callers that hold only the manager.
     */
    public static void showErrorState(MiniWeatherManager manager, String errorType) {
        manager.updateUIOnError(errorType);
    }

    /**
     * 在UI线程上显示错误状态：默认温度和当前选择的城市名称
     */
    final void updateUIOnError(String errorType) {
        // Every error kind produces the same display: "--°" with the stored place, county before
        // city before 北京, and the cloudy icon. A county of 市辖区 is replaced by city even when city
        // is empty, giving "--° "; county 市辖区 with city 辽阳 gives "--° 辽阳". Nothing happens without
        // an activity.
        if (activity != null) {
            // runOnUiThread runs at once on the UI thread and posts otherwise, so OkHttp callbacks
            // may call this method directly.
            activity.runOnUiThread(() -> {
                try {
                    if (weatherTemp != null) {
                        weatherTemp.setText("--°");
                    }

                    if (weatherIcon != null) {
                        weatherIcon.setImageResource(R.drawable.icon_cloudy);
                    }

                    // 显示保存的城市/区县
                    String countyName = Hawk.get("county", "");
                    String cityName = Hawk.get("city", "");
                    String displayCity;

                    if (!TextUtils.isEmpty(countyName)) {
                        displayCity = countyName;
                    } else if (!TextUtils.isEmpty(cityName)) {
                        displayCity = cityName;
                    } else {
                        displayCity = "北京";
                    }

                    // 区县为"市辖区"时显示城市名
                    if ("市辖区".equals(countyName)) {
                        displayCity = cityName;
                    }

                    // 显示城市名称
                    if (weatherTemp != null) {
                        weatherTemp.setText("--° " + displayCity);
                    }

                    // 更新位置显示
                    if (weatherLocation != null) {
                        weatherLocation.setText(displayCity);
                        weatherLocation.setVisibility(View.GONE); // 隐藏位置信息，避免与城市名称重复显示
                    }
                } catch (Exception e) {
                    Log.e(TAG, "设置错误状态UI失败: " + e.getMessage(), e);
                }
            });
        }
    }
    
    /**
     * 获取Hawk中存储的字符串值，安全处理各种类型的异常情况
     * @param key 键名
     * @param defaultValue 默认值
     * @return 存储的字符串值或默认值
     */
    private String getSafeStringValue(String key, String defaultValue) {
        // Reads a key that may hold a non-String value: such values come back through toString, a
        // stored null gives the default, and any exception from Hawk also gives the default.
        try {
            Object value = Hawk.get(key, defaultValue);
            if (value == null) {
                return defaultValue;
            }
            
            // 处理可能存储为不同类型的值
            if (value instanceof String) {
                return (String) value;
            } else {
                // 尝试将非字符串类型转换为字符串
                return value.toString();
            }
        } catch (Exception e) {
            // 捕获并记录任何可能的异常
            Log.e(TAG, "获取键 " + key + " 的值时出错: " + e.getMessage(), e);
            return defaultValue;
        }
    }
    
    /**
     * 从缓存加载天气数据
     * 当API请求失败时使用本地缓存数据
     */
    final void loadFromCache() {
        // Replays the raw getNow reply that executeWeatherRequest stored under
        // HawkConfig.WEATHER_NOW_CACHE; an empty cache, a reply without "now" or a parse error
        // show the error display instead. Example: {"now":{"temp":"23","icon":"100"}} shows "23°"
        // with the sunny icon, and missing fields become "--°" and code 999, which maps to cloudy.
        try {
            String cachedData = Hawk.get(HawkConfig.WEATHER_NOW_CACHE, "");
            
            if (TextUtils.isEmpty(cachedData)) {
                updateUIOnError("no_cache");
                return;
            }
            
            // 解析缓存数据
            JsonObject jsonObject = new Gson().fromJson(cachedData, JsonObject.class);
            
            // 提取基本天气信息
            if (!jsonObject.has("now")) {
                Log.e(TAG, "缓存数据格式不正确");
                updateUIOnError("invalid_cache");
                return;
            }
            
            JsonObject now = jsonObject.getAsJsonObject("now");
            
            // 获取温度和状态
            String temp = now.has("temp") ? now.get("temp").getAsString() + "°" : "--°";
            String weather = now.has("text") ? now.get("text").getAsString() : "未知";
            String iconCode = now.has("icon") ? now.get("icon").getAsString() : "999";
            
            // 更新UI
            updateUI(
                weather,     // 天气状况
                temp,        // 温度
                iconCode     // 图标代码
            );
        } catch (Exception e) {
            Log.e(TAG, "从缓存加载天气数据失败: " + e.getMessage(), e);
            updateUIOnError("cache_error");
        }
    }
    
    /**
     * 从API获取实际的天气数据
     * @param locationId 位置ID
     * @param apiKey API密钥
     * @param forceNetworkUpdate 是否强制从网络更新
     */
    final void fetchActualWeatherData(String locationId, String apiKey, boolean forceNetworkUpdate) {
        // Chooses between two routes: with no stored weather_city_name, or when forceNetworkUpdate
        // is set, it resolves the stored county or city through lookupLocationIdAndFetchWeather,
        // which comes back here once a name is stored; otherwise it requests getNow for locationId
        // at once. After a reset has cleared the name, even a call with a valid id looks the place
        // up first.
        try {
            // 1. 优先使用保存的区县名称
            String locationName = Hawk.get("county", "");

            // 2. 没有区县时使用城市名
            if (TextUtils.isEmpty(locationName)) {
                locationName = Hawk.get("city", "北京");
            }

            // 没有保存的天气城市名或需要强制更新时，先查询位置ID
            String savedCityName = Hawk.get("weather_city_name", "");
            if (TextUtils.isEmpty(savedCityName) || forceNetworkUpdate) {
                if (!TextUtils.isEmpty(locationName)) {
                    lookupLocationIdAndFetchWeather(locationName, apiKey, forceNetworkUpdate);
                    return;
                }
            }
            
            // 使用保存的locationId直接获取天气
            String apiUrl = buildWeatherAPIUrl(locationId, apiKey);
            OkHttpClient client = getSharedOkHttpClient();
            
            Request request = new Request.Builder()
                .url(apiUrl)
                .build();
                
            // 使用支持重试的请求执行方法
            executeWeatherRequest(client, request, locationId, 0);
            
        } catch (Exception e) {
            Log.e(TAG, "获取天气数据异常: " + e.getMessage(), e);
            // This catch covers failures building the URL or request; it shows cached data and
            // clears the flag just like the callback paths.
            handler.post(() -> {
                loadFromCache();
                updateUIOnError("exception");
                isRequestInProgress = false;
            });
        }
    }
    
    /**
     * 根据位置构建天气API的URL
     * @param locationId 位置ID或名称
     * @param apiKey API密钥（未使用）
     * @return 完整的API URL
     */
    private String buildWeatherAPIUrl(String locationId, String apiKey) {
        return HawkConfig.getBaseUrl() + "/api/weather/getNow?location=" + locationId;
    }

    /**
     * 执行天气请求，支持重试机制
     * @param client OkHttpClient客户端
     * @param request 请求对象
     * @param locationId 位置ID
     * @param retryCount 当前重试次数
     */
    private void executeWeatherRequest(OkHttpClient client, Request request, String locationId, int retryCount) {
        // 最多重试3次
        if (retryCount > 3) {
            Log.e(TAG, "天气请求重试次数过多，放弃请求");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadFromCache();
                    updateUIOnError("too_many_retries");
                    isRequestInProgress = false;
                }
            });
            return;
        }

        // onFailure retries while retryCount is below 3, one second apart, so a call started at 0
        // makes at most four attempts and the fourth network failure ends in request_failed. HTTP
        // error statuses are answered without retry.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "天气请求失败: " + e.getMessage(), e);

                // 尝试重试
                if (retryCount < 3) {
                    Log.d(TAG, "将重试天气请求，第" + (retryCount + 1) + "次");

                    // 延迟1秒再重试
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The same immutable Request is reused; each attempt creates a new
                            // Call from it.
                            executeWeatherRequest(client, request, locationId, retryCount + 1);
                        }
                    }, 1000);
                    return;
                }

                // 重试次数已用完
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        isRequestInProgress = false;
                        loadFromCache();
                        updateUIOnError("request_failed");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // 处理响应
                try {
                    // 处理响应体
                    String responseData = null;

                    if (response.isSuccessful()) {
                        // 处理gzip压缩响应
                        ResponseBody responseBody = response.body();

                        if (responseBody != null) {
                            // 检查响应是否有gzip压缩
                            String contentEncoding = response.header("Content-Encoding");

                            if ("gzip".equalsIgnoreCase(contentEncoding)) {
                                // 手动解压gzip内容
                                byte[] compressed = responseBody.bytes();
                                byte[] decompressed = decompressGzip(compressed);
                                responseData = new String(decompressed, "UTF-8");
                            } else {
                                // 检查是否为gzip内容但未设置头
                                byte[] bodyBytes = responseBody.bytes();
                                if (isGzippedContent(bodyBytes)) {
                                    byte[] decompressed = decompressGzip(bodyBytes);
                                    responseData = new String(decompressed, "UTF-8");
                                } else {
                                    responseData = new String(bodyBytes, "UTF-8");
                                }
                            }
                        }
                    }
                    
                    // 判断响应是否有效
                    if (response.isSuccessful() && !TextUtils.isEmpty(responseData)) {
                        // Parsing and view updates are posted because this callback runs on an
                        // OkHttp thread; responseData is reassigned above, so a final copy is
                        // needed for the runnable to capture it.
                        String finalResponseData = responseData;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // 解析实时天气数据
                                    JsonObject jsonObject = new Gson().fromJson(finalResponseData, JsonObject.class);
                                    if (jsonObject == null || !jsonObject.has("now")) {
                                        loadFromCache();
                                        updateUIOnError("invalid_response");
                                        isRequestInProgress = false;
                                        return;
                                    }

                                    // 缓存响应，供loadFromCache使用
                                    Hawk.put(HawkConfig.WEATHER_NOW_CACHE, finalResponseData);

                                    // Caching happens only after the "now" check, so every reply
                                    // stored by this path contains the object loadFromCache
                                    // expects.
                                    JsonObject now = jsonObject.getAsJsonObject("now");
                                    String temp = now.has("temp") ? now.get("temp").getAsString() + "°" : "--°";
                                    String weather = now.has("text") ? now.get("text").getAsString() : "未知";
                                    String iconCode = now.has("icon") ? now.get("icon").getAsString() : "999";

                                    // updateUI runs before the broadcast, so the place read from
                                    // the label for WEATHER_UPDATE is already current; then the
                                    // timestamp, flag and hourly timer are renewed.
                                    updateUI(weather, temp, iconCode);
                                    broadcastWeatherUpdate(weather, temp, iconCode);
                                    lastUpdateTime = System.currentTimeMillis();
                                    isRequestInProgress = false;
                                    // A successful update re-arms the hourly timer from now,
                                    // cancelling any pending copy.
                                    scheduleNextUpdate();
                                } catch (Exception e) {
                                    Log.e(TAG, "解析天气响应失败: " + e.getMessage(), e);
                                    loadFromCache();
                                    updateUIOnError("parse_error: " + e.getMessage());
                                    isRequestInProgress = false;
                                }
                            }
                        });
                    } else if (response.code() == 429) {
                        // 处理QPS超限错误
                        Log.e(TAG, "QPS超限错误 (429): 没有添加认证请求或发送了过多的请求");
                        // A 429 reply is answered with the cached weather and not retried.
                        response.close();

                        // 使用缓存降级处理
                        handler.post(() -> loadFromCache());
                    } else {
                        // 其他HTTP错误
                        int responseCode = response.code();
                        Log.e(TAG, "天气请求失败，HTTP错误码: " + responseCode);

                        // 获取错误详情
                        ResponseBody errorBody = response.body();
                        if (errorBody != null) {
                            // bytes() consumes and closes the error body, so no separate close is
                            // needed here.
                            try {
                                // 读取错误详情
                                byte[] errorBytes = errorBody.bytes();
                                // 确保正确处理可能的中文错误信息
                                String errorDetail = new String(errorBytes, "UTF-8");
                                Log.e(TAG, "错误详情: " + errorDetail);
                            } catch (Exception e) {
                                Log.e(TAG, "读取错误详情失败: " + e.getMessage());
                            }
                        }
                        
                        // 检查是否是未授权错误(401)或禁止错误(403)，这可能是API密钥问题
                        if (responseCode == 401 || responseCode == 403) {                            
                            // 尝试重新获取API密钥
                            String keyInUse = HawkConfig.getWeatherApiKey();
                            // 401 and 403 are treated as key problems: the key in use is
                            // remembered and a new one requested, and only a different key
                            // schedules a forced refetch one second later, which re-resolves the
                            // place because forceNetworkUpdate is true. The cached display below
                            // is shown in the meantime.
                            WeatherApiManager.fetchApiKey(new ApiKeyCallback() {
                                @Override
                                public void onSuccess(Object key) {
                                    // 如果成功获取到新的API密钥，重新请求天气
                                    // fetchApiKey hands back the stored key, the one in use,
                                    // until a newer one is stored; retrying with it would repeat
                                    // the same error without end.
                                    if (key.toString().equals(keyInUse)) return;
                                    handler.postDelayed(() -> {
                                        fetchActualWeatherData(locationId, key.toString(),true);
                                    }, 1000);
                                }
                                
                                @Override
                                public void onError(String message) {
                                    Log.e(TAG, "重新获取API密钥失败: " + message);
                                }
                            }, 0); // 从第一个API开始尝试
                        }
                        
                        // 使用已有缓存数据更新UI
                        handler.post(() -> {
                            loadFromCache();
                            updateUIOnError("response_error_" + responseCode);
                            isRequestInProgress = false;
                        });
                    }
                } catch (Exception e) {
                    Log.e(TAG, "天气请求发生异常: " + e.getMessage(), e);
                    // 发生异常时使用缓存数据
                    handler.post(() -> {
                        loadFromCache();
                        updateUIOnError("exception");
                        isRequestInProgress = false;
                    });
                }
            }
        });
    }
    
    /**
     * 更新天气数据，没有城市信息时先尝试自动设置城市
     */
    public void updateWeatherData() {
        // Entry for the timer, TIME_TICK, setVisibility and the constructor. With a stored city it
        // is a plain forceUpdateWeatherData(false); without one, the first call tries to set the
        // city through an IP-based location request and then updates whatever the outcome, and
        // autoCityRequested stops later calls from starting another request until onCityResolved
        // or onError clears it.
        if (!isInitialized || !isWeatherVisible) {
            return;
        }

        if (TextUtils.isEmpty(Hawk.get("city", "")) && !autoCityRequested) {
            // 没有城市信息，先尝试自动设置
            // 设置自动设置城市请求标记为true，防止重复请求
            autoCityRequested = true;

            // onSkip leaves autoCityRequested set, so while city stays empty later calls go
            // straight to forceUpdateWeatherData(false) without another attempt.
            CityResolvedListener listener = new CityResolvedListener() {
                @Override
                public void onSkip() {
                    // 已有城市信息或正在同步，继续更新天气
                    forceUpdateWeatherData();
                }

                @Override
                public void onCityResolved(String city) {
                    // 重置自动设置城市请求标记，允许未来在需要时再次尝试
                    autoCityRequested = false;

                    // 使用城市名更新UI，但保留之前的温度值
                    if (weatherTemp != null) {
                        // Same temperature-keeping rule as updateWeatherForLocation: "23° 北京"
                        // becomes "23° " followed by the resolved city.
                        String currentTemp = "--°";
                        if (weatherTemp.getText() != null && weatherTemp.getText().toString().contains(" ")) {
                            String[] parts = weatherTemp.getText().toString().split(" ");
                            currentTemp = parts[0]; // 保持原有温度不变
                        } else if (weatherTemp.getText() != null) {
                            currentTemp = weatherTemp.getText().toString();
                        }
                        weatherTemp.setText(currentTemp + " " + city);
                    }

                    forceUpdateWeatherData();
                }

                @Override
                public void onError(String error) {
                    // 自动设置城市失败，仍然尝试更新天气
                    Log.e(TAG, "自动设置城市失败: " + error);

                    // 重置自动设置城市请求标记，允许未来在需要时再次尝试
                    autoCityRequested = false;

                    // 仍然尝试更新天气
                    forceUpdateWeatherData();
                }
            };

            // 通过IP定位自动设置城市
            try {
                // city is checked once more and autoCityInProgress is claimed with
                // compareAndSet(false, true); when city is set or the claim fails, onSkip runs
                // instead of a second request.
                if (!TextUtils.isEmpty(Hawk.get("city", ""))) {
                    listener.onSkip();
                } else if (!WeatherApiManager.autoCityInProgress.compareAndSet(false, true)) {
                    // 已有自动设置城市的请求在进行
                    listener.onSkip();
                } else {
                    ((GetRequest) OkGo.get("https://ip9.com.cn/get").tag("weather_auto_city"))
                            .execute(new AutoCityCallback(listener));
                }
            } catch (Exception e) {
                // Failures starting the request are reported through onError, which clears
                // autoCityRequested and still updates the weather.
                Log.e("WeatherApiManager", "自动设置城市异常: " + e.getMessage(), e);
                listener.onError(e.getMessage());
            }

            return;
        }

        // 更新天气数据
        forceUpdateWeatherData(false);
    }
    
    /**
     * 设置视图可见性
     * @param visible 是否可见
     */
    public void setVisibility(boolean visible) {
        // Turning visible forces a reset update, clearing cache, stored id and name so the place
        // is looked up again, while a repeated visible call only runs updateWeatherData; both
        // restart the hourly timer. Hiding unregisters the receiver and cancels the timer, and
        // without the layout only the flag changes.
        try {
            boolean visibilityChanged = isWeatherVisible != visible;
            isWeatherVisible = visible;
            
            // 仅在布局存在时处理显示和更新
            if (miniWeatherLayout != null) {
                miniWeatherLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                
                // 控制广播接收器注册
                if (visible) {
                    registerWeatherUpdateReceiver();
                } else {
                    unregisterWeatherUpdateReceiver();
                }
                
                if (visible && isInitialized) {
                    // 如果可见性发生变化，强制刷新数据
                    if (visibilityChanged) {
                        forceUpdateWeatherData(true);
                    } else {
                        // 仅在已显示状态下常规更新
                        updateWeatherData();
                    }
                    
                    // 确保更新定时器正在运行
                    handler.removeCallbacks(updateRunnable);
                    // Rescheduling a full hour from now also removes the pending task, so repeated
                    // calls do not stack timers.
                    handler.postDelayed(updateRunnable, UPDATE_INTERVAL);
                } else {
                    // 如果视图不可见，停止定时更新
                    handler.removeCallbacks(updateRunnable);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "设置天气组件可见性失败: " + e.getMessage(), e);
        }
    }
    
    /**
     * 切换可见性并保存状态
     */
    public void toggleVisibility() {
        // 切换可见性
        setVisibility(!isWeatherVisible);
        
        // 保存状态
        Hawk.put("show_weather", isWeatherVisible);
    }
    
    /**
     * 是否可见
     * @return 是否可见
     */
    public boolean isVisible() {
        return isWeatherVisible;
    }
    
    /**
     * 刷新天气UI，清除缓存并强制重新获取天气
     */
    public void refreshWeatherUI() {
        // 非UI3模式才执行天气更新
        if (isUI3()) {
            // Does nothing in UI3 or while hidden; otherwise it redraws the place label, zeroes
            // lastUpdateTime and clears the cache before the reset update, which clears the cache
            // once more itself.
            return;
        }
        
        // 检查天气设置
        if (!isWeatherVisible) {
            // 天气组件不可见，不执行更新
            return;
        }
        
        try {
            updateLocation();

            // 清除上次更新时间以强制更新
            lastUpdateTime = 0;
            
            // 清除缓存
            clearWeatherCache();
            
            // 强制更新
            forceUpdateWeatherData(true);

        } catch (Exception e) {
            Log.e(TAG, "刷新天气UI失败: " + e.getMessage(), e);
        }
    }
    
    /**
     * 刷新天气组件可见性
     * 确保天气组件可见性与HawkConfig中的设置一致
     */
    public void refreshVisibility() {
        // Applies HawkConfig.isShowWeather outside UI3 and hides in UI3. setVisibility already
        // handles the receiver when the layout exists; the second step here also covers a null
        // layout, and registering again replaces the held receiver.
        try {
            // UI3界面不显示该组件
            if (isUI3()) {
                setVisibility(false);
                return;
            }
            
            boolean showWeather = HawkConfig.isShowWeather();
            
            setVisibility(showWeather);
            
            // 确保广播接收器正确注册/注销
            if (showWeather) {
                registerWeatherUpdateReceiver();
            } else {
                unregisterWeatherUpdateReceiver();
            }
        } catch (Exception e) {
            Log.e(TAG, "刷新天气组件可见性失败: " + e.getMessage(), e);
        }
    }
    
    /**
     * 清除天气缓存，强制下次请求使用网络数据
     */
    public void clearWeatherCache() {
        // Deletes the current and forecast caches under both the HawkConfig key constants and the
        // literal names and zeroes the three stored timestamps; until a new reply is stored,
        // loadFromCache finds nothing and shows the error display.
        try {
            // 同时清除新旧缓存键
            Hawk.delete(HawkConfig.WEATHER_NOW_CACHE);
            Hawk.delete("weather_now_cache");
            Hawk.delete(HawkConfig.WEATHER_CACHE);  // 清除预报缓存
            Hawk.delete("weather_forecast_cache");
            
            // 重置所有相关的时间戳
            Hawk.put("weather_now_last_update", 0L);
            Hawk.put("weather_forecast_last_update", 0L);
            Hawk.put("weather_last_update", 0L);
            
            // 强制更新标志
            lastUpdateTime = 0;
        } catch (Exception e) {
            Log.e(TAG, "清除天气缓存失败: " + e.getMessage(), e);
        }
    }

    /**
     * 强制隐藏并停止所有更新，避免空白条占位
     */
    public void forceHideAndStop() {
        // Cancels everything queued on handler: the hourly task, pending retries, delayed
        // refetches and posted view work. With isInitialized false the timer and TIME_TICK checks
        // stay off; view references are kept, so a later forceUpdateWeatherData can reinitialize
        // without searching.
        try {
            // 移除所有待执行的任务和消息
            handler.removeCallbacksAndMessages(null);
            // 注销广播接收器
            unregisterWeatherUpdateReceiver();
            // 标记不可见、未初始化，防止后续误触发
            isWeatherVisible = false;
            isInitialized = false;
            // 强制View消失
            if (miniWeatherLayout != null) {
                miniWeatherLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(TAG, "forceHideAndStop 失败: " + e.getMessage(), e);
        }
    }
    
    /**
     * 资源释放方法，应该在Activity的onDestroy()中调用
     */
    public void onDestroy() {
        // Unlike forceHideAndStop this also drops the view references, so forceUpdateWeatherData
        // and updateUI must find the views through the activity again if they run afterwards.
        try {
            // 释放接收器
            unregisterWeatherUpdateReceiver();
            
            // 清除所有定时器和消息
            handler.removeCallbacksAndMessages(null);
            
            isRequestInProgress = false;
            
            // 释放UI引用
            miniWeatherLayout = null;
            weatherIcon = null;
            weatherTemp = null;
            weatherLocation = null;
            weatherSettings = null;
            
            isInitialized = false;
        } catch (Exception e) {
            Log.e(TAG, "清理天气管理器资源失败: " + e.getMessage(), e);
        }
    }

    /**
     * 发送天气更新广播
     */
    final void broadcastWeatherUpdate(String weatherText, String temperature, String iconCode) {
        // Sends WEATHER_UPDATE with the display texts and the current time; city_id and city_name
        // are added only when stored, so receivers must treat them as optional.
        try {
            Intent intent = new Intent("com.valraria.android.tv.WEATHER_UPDATE");
            intent.putExtra("temperature", temperature);
            intent.putExtra("weather_text", weatherText);
            intent.putExtra("icon_code", iconCode);
            intent.putExtra("location", weatherLocation != null ? weatherLocation.getText().toString() : "");
            intent.putExtra("timestamp", System.currentTimeMillis());
            String cityId = Hawk.get("weather_city_id", "");
            if (!TextUtils.isEmpty(cityId)) {
                intent.putExtra("city_id", cityId);
            }
            String cityName = Hawk.get("city", "");
            if (!TextUtils.isEmpty(cityName)) {
                intent.putExtra("city_name", cityName);
            }
            activity.sendBroadcast(intent);
        } catch (Exception e) {
            Log.e(TAG, "发送天气更新广播失败: " + e.getMessage(), e);
        }
    }

    /**
     * 从HomeActivity获取HomeFragment3
     */
    private HomeFragment3 getHomeFragment3FromActivity(HomeActivity homeActivity) {
        // Returns null when the activity's getter throws, so notifyWeatherUpdate falls back to its
        // broadcast.
        HomeFragment3 homeFragment3;
        try {
            homeFragment3 = homeActivity.getHomeFragment3();
        } catch (Exception e) {
            Log.e(TAG, "获取HomeFragment3失败: " + e.getMessage(), e);
            return null;
        }
        return homeFragment3;
    }

    /**
     * Swallows the exception unregisterReceiver throws for a receiver that is no longer
     * registered, such as a confirmation receiver that has already unregistered itself.
     */
    public static void unregisterReceiverSafely(MiniWeatherManager manager, BroadcastReceiver receiver) {
        try {
            manager.activity.unregisterReceiver(receiver);
        } catch (Exception e) {
            // 接收器可能已注销
        }
    }

    /**
     * 通知其他组件天气已更新：优先直接刷新HomeFragment3，否则发送广播并等待确认
     */
    private void notifyWeatherUpdate() {
        // With a HomeActivity whose HomeFragment3 is available, the fragment refreshes directly
        // and nothing is broadcast. Otherwise WEATHER_UPDATED goes out with the label texts, the
        // icon code stored by getWeatherIconResource and the id under county_code, and a one-shot
        // receiver waits for WEATHER_UPDATE_RECEIVED; since this class's own receiver answers with
        // that action, the confirmation may come from this same instance.
        try {
            if (activity instanceof HomeActivity) {
                HomeFragment3 homeFragment3 = getHomeFragment3FromActivity((HomeActivity) activity);
                if (homeFragment3 != null) {
                    homeFragment3.refreshWeatherData();
                    return;
                }
            }
            Intent intent = new Intent("com.valraria.android.tv.WEATHER_UPDATED");
            intent.putExtra("temperature", weatherTemp != null ? weatherTemp.getText().toString() : "");
            intent.putExtra("location", weatherLocation != null ? weatherLocation.getText().toString() : "");
            intent.putExtra("timestamp", System.currentTimeMillis());
            String iconCode = Hawk.get("weather_icon_code", "");
            if (!TextUtils.isEmpty(iconCode)) {
                intent.putExtra("icon_code", iconCode);
            }
            String cityId = Hawk.get("county_code", "");
            if (!TextUtils.isEmpty(cityId)) {
                intent.putExtra("city_id", cityId);
            }
            String cityName = Hawk.get("city", "");
            if (!TextUtils.isEmpty(cityName)) {
                intent.putExtra("city_name", cityName);
            }
            activity.sendBroadcast(intent);

            // 收到确认后注销接收器
            IntentFilter filter = new IntentFilter("com.valraria.android.tv.WEATHER_UPDATE_RECEIVED");
            BroadcastReceiver confirmReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The receiver unregisters itself on the first confirmation, so later
                    // confirmations are not delivered to it.
                    activity.unregisterReceiver(this);
                }
            };
            try {
                activity.registerReceiver(confirmReceiver, filter);
                // 5秒后仍未收到确认则注销接收器
                handler.postDelayed(new DispatchRunnable(this, confirmReceiver, 4), 5000);
            } catch (Exception e) {
                Log.e(TAG, "注册确认接收器失败: " + e.getMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "通知其他组件天气更新失败: " + e.getMessage(), e);
        }
    }
    
    /**
     * 获取共享的OkHttpClient实例，提高性能并减少资源消耗
     * @return 共享的OkHttpClient实例
     */
    private static synchronized OkHttpClient getSharedOkHttpClient() {
        // Static and synchronized, so one client with 10-second timeouts is built lazily and
        // shared by every instance and thread; lookupCityByName builds its own client instead.
        if (sharedOkHttpClient == null) {
            sharedOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)  // 允许连接重试
                .build();
        }
        return sharedOkHttpClient;
    }
}
