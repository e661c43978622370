/*
 * Builds a weather settings screen by adding a title, a status-check button and a help text at
 * runtime to the first LinearLayout child of the inflated settings layout. Pressing the button
 * asks WeatherApiManager for the configured API key, shows it masked in a dialog, and can then run
 * a live current-weather query with that key over OkHttp. Network callbacks arrive off the main
 * thread, so each result is posted back with runOnUiThread before any dialog or toast is shown. A
 * second path posts a new key to the backend through OkGo, with signed app parameters and the
 * stored login token, and reports the outcome as toasts. getBinding fills mBinding and
 * initWeatherSettings reads its root, so the binding has to exist before initView runs.
 */
package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valraria.android.tv.R;
import com.valraria.android.tv.databinding.ActivitySettingCustomBinding;
import com.valraria.android.tv.lvdou.HawkConfig;
import com.valraria.android.tv.lvdou.HawkUser;
import com.valraria.android.tv.lvdou.Utils;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiKeyCallback;
import unnamed.ClickDispatcher;
import unnamed.DialogClickListener;
import unnamed.ToastUtil;
import unnamed.WeatherApiKeyCallback2;
import unnamed.WeatherApiManager;

/**
 * 天气设置界面
 */
public class SettingWeatherActivity extends BaseActivity {

    /**
     * Assigned in getBinding and read by initWeatherSettings to reach the root view of the
     * inflated layout.
     */
    private ActivitySettingCustomBinding mBinding;

    /**
     * Each callback branch dismisses the progress dialog unless the activity is already finishing.
     * A String key opens a result dialog. Any other result type is logged with its class name and
     * shown as a toast. An error opens a failure dialog that can open the help text.
     */
    private void checkWeatherApiStatus() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在检测和风天气API密钥...");
        // Because the dialog is not cancelable, it stays on screen until one of the callbacks
        // dismisses it, and the user cannot back out of a pending check.
        progressDialog.setCancelable(false);
        progressDialog.show();

        WeatherApiManager.fetchApiKey(new ApiKeyCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof String) {
                    String apiKey = (String) result;
                    // No dialog is built once the activity is closing, because the builder needs
                    // this activity as its context.
                    if (isFinishing()) return;
                    progressDialog.dismiss();

                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingWeatherActivity.this);
                    builder.setTitle("检测结果");

                    // A key longer than 8 characters keeps its first 8 and last 4 characters
                    // around "****". For example, a 32-character key shows characters 1–8, then
                    // ****, then characters 29–32. A key of 8 characters or fewer is shown
                    // unchanged.
                    String maskedKey = apiKey;
                    if (apiKey.length() > 8) {
                        maskedKey = apiKey.substring(0, 8) + "****" + apiKey.substring(apiKey.length() - 4);
                    }

                    builder.setMessage("API密钥检测成功！\n\n当前密钥: " + maskedKey);
                    builder.setPositiveButton("确定", null);
                    // The test button passes the full apiKey, not maskedKey, so the query is sent
                    // with the real key.
                    builder.setNeutralButton("测试天气查询", (dialog, which) -> {
                        testWeatherQuery(apiKey);
                    });
                    builder.show();
                } else {
                    // The null check keeps the log call from throwing when the result is null. The
                    // dismiss and the toast are posted to the UI thread.
                    Log.e("SettingWeatherActivity", "API密钥类型错误: " + (result != null ? result.getClass().getName() : "null"));
                    runOnUiThread(() -> {
                        progressDialog.dismiss();
                        ToastUtil.showToast("API密钥类型错误");
                    });
                }
            }

            @Override
            public void onError(String error) {
                if (isFinishing()) return;

                progressDialog.dismiss();

                AlertDialog.Builder builder = new AlertDialog.Builder(SettingWeatherActivity.this);
                builder.setTitle("检测结果");
                builder.setMessage("API密钥检测失败：" + error);
                builder.setPositiveButton("确定", null);
                builder.setNegativeButton("查看帮助", (dialog, which) -> {
                    showApiKeyHelp();
                });
                builder.show();
            }
        }, 0);
    }

    /**
     * Sends one GET to the configured current-weather endpoint for a fixed location using the
     * given key, and shows one of four outcomes in a dialog. These are a network failure, a body
     * code other than "200" (with code and msg), the parsed temperature, text and icon on success,
     * or a JSON parse error.
     */
    final void testWeatherQuery(String apiKey) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在查询北京的天气...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String testCity = "北京";
        // User-facing messages show only testCity; the request itself uses this location id.
        String locationId = "101010100";

        String weatherApiUrl = HawkConfig.getWeatherApiNow();
        // The base endpoint comes from HawkConfig, and location and key are appended as the only
        // query parameters, for example base?location=<id>&key=<apiKey>.
        String requestUrl = weatherApiUrl + "?location=" + locationId + "&key=" + apiKey;

        String logUrl = HawkConfig.getWeatherApiNow() + "?location=" + locationId + "&key=******";

        // A new client is built on each call, with 10-second connect and read limits. A timeout is
        // reported to onFailure like any other IOException.
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

        Request request = new Request.Builder()
            .url(requestUrl)
            .build();

        // enqueue runs the call in the background, and both callbacks arrive on an OkHttp worker
        // thread. That is why every dialog below is wrapped in runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();

                    AlertDialog.Builder builder = new AlertDialog.Builder(SettingWeatherActivity.this);
                    builder.setTitle("查询失败");
                    builder.setMessage("查询" + testCity + "的天气失败：" + e.getMessage());
                    builder.setPositiveButton("确定", null);
                    builder.show();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read on the worker thread, because string() does blocking I/O.
                    // Only the resulting text is handed to the UI lambda, and any failure while
                    // reading falls through to the outer catch.
                    String responseStr = response.body().string();

                    runOnUiThread(() -> {
                        progressDialog.dismiss();

                        try {
                            JSONObject json = new JSONObject(responseStr);
                            // The HTTP status is not checked. Only the body's code field decides
                            // between success and error, and success needs that field to equal
                            // "200".
                            if (json.has("code") && "200".equals(json.getString("code"))) {
                                // If now, temp, text or icon is missing, a JSONException is thrown
                                // and the parse-failure dialog is shown instead of a partial
                                // result.
                                JSONObject nowObj = json.getJSONObject("now");
                                String temp = nowObj.getString("temp");
                                String weather = nowObj.getString("text");
                                String icon = nowObj.getString("icon");

                                AlertDialog.Builder builder = new AlertDialog.Builder(SettingWeatherActivity.this);
                                builder.setTitle("查询成功");
                                builder.setMessage("当前" + testCity + "天气：\n\n" +
                                    "温度：" + temp + "°C\n" +
                                    "天气：" + weather + "\n" +
                                    "图标代码：" + icon);
                                builder.setPositiveButton("确定", null);
                                builder.show();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(SettingWeatherActivity.this);
                                builder.setTitle("查询失败");
                                builder.setMessage("查询" + testCity + "的天气返回错误：" +
                                    json.optString("code") + "\n" +
                                    json.optString("msg", "未知错误"));
                                builder.setPositiveButton("确定", null);
                                builder.show();
                            }
                        } catch (JSONException e) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SettingWeatherActivity.this);
                            builder.setTitle("查询失败");
                            builder.setMessage("解析" + testCity + "的天气数据失败：" + e.getMessage());
                            builder.setPositiveButton("确定", null);
                            builder.show();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(() -> {
                        progressDialog.dismiss();

                        AlertDialog.Builder builder = new AlertDialog.Builder(SettingWeatherActivity.this);
                        builder.setTitle("查询失败");
                        builder.setMessage("处理" + testCity + "的天气数据失败：" + e.getMessage());
                        builder.setPositiveButton("确定", null);
                        builder.show();
                    });
                }
            }
        });
    }

    /**
     * Inflates the custom settings layout and keeps the binding so initWeatherSettings can reach
     * its root later.
     */
    @Override
    public ViewBinding getBinding() {
        mBinding = ActivitySettingCustomBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initView() {
        // The base setup runs first, then the weather views are added to the inflated layout.
        super.initView();
        initWeatherSettings();
    }
    
    /**
     * 初始化天气设置界面
     */
    private void initWeatherSettings() {
        // The whole build is wrapped so that any exception is logged and shown as a toast instead
        // of crashing the screen. Views added before the failure stay in place.
        try {
            // 获取主布局
            ViewGroup rootView = (ViewGroup) mBinding.getRoot();
            // The first child of the root is used as the container only if it is a LinearLayout.
            // Otherwise a toast is shown and no views are added.
            LinearLayout container = null;
            
            // 取根布局中的第一个LinearLayout子元素作为容器
            if (rootView.getChildCount() > 0 && rootView.getChildAt(0) instanceof LinearLayout) {
                container = (LinearLayout) rootView.getChildAt(0);
            }
            
            if (container == null) {
                ToastUtil.showToast("无法找到主布局容器");
                return;
            }
            
            // 添加标题 - 始终显示
            TextView titleView = new TextView(this);
            titleView.setText("天气API设置");
            titleView.setTextColor(getResources().getColor(R.color.white));
            titleView.setTextSize(20);
            titleView.setPadding(0, 0, 0, 20);
            titleView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(0, 0, 0, 30);
            titleView.setLayoutParams(titleParams);
            
            // 将标题添加到容器的顶部
            if (container.getChildCount() > 0) {
                container.addView(titleView, 0);
            } else {
                container.addView(titleView);
            }
            
            // 直接创建简单的状态检测按钮
            TextView statusButton = new TextView(this);
            statusButton.setText("检测和风天气API状态");
            statusButton.setTextColor(getResources().getColor(R.color.white));
            // Padding values are raw pixels, so the button's visual size varies with screen
            // density.
            statusButton.setPadding(40, 20, 40, 20);
            statusButton.setBackgroundResource(R.drawable.selector_btn_normal);
            statusButton.setFocusable(true);
            statusButton.setClickable(true);
            // Clicks are routed through ClickDispatcher, which is built with this activity and a
            // numeric selector; no click listener in this class is bound to the button directly.
            statusButton.setOnClickListener(new ClickDispatcher(this, 9));
            // Swaps the drawable on focus changes, so the unfocused look matches the
            // selector_btn_normal background set above.
            statusButton.setOnFocusChangeListener(SettingWeatherActivity::setButtonFocusStyle);
            
            // 创建说明文本
            TextView descText = new TextView(this);
            descText.setText("天气功能由和风天气API提供支持，需要在后台管理系统中配置和风天气API密钥。\n\n" +
                    "配置路径：后台管理 > 系统管理 > 系统配置 > 通用配置 > 和风APIKEY\n\n" +
                    "点击上方按钮可以检测API密钥是否已正确配置。");
            descText.setTextColor(getResources().getColor(R.color.white));
            descText.setTextSize(14);
            descText.setPadding(40, 20, 40, 20);
            
            // 创建新的布局容器，直接放置按钮和说明
            LinearLayout contentLayout = new LinearLayout(this);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            // contentLayout is appended after the container's existing children, so the order
            // becomes title, original content, then button, divider and description.
            contentLayout.setPadding(20, 50, 20, 50);
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            contentParams.setMargins(0, 16, 0, 0);
            contentLayout.setLayoutParams(contentParams);
            
            // 添加功能按钮
            contentLayout.addView(statusButton);
            
            // 添加分隔线
            View divider = new View(this);
            divider.setBackgroundColor(getResources().getColor(R.color.white_30));
            // The divider is a full-width line one pixel high, with 20-pixel margins above and
            // below.
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            dividerParams.setMargins(0, 20, 0, 20);
            contentLayout.addView(divider, dividerParams);
            
            // 添加说明文本
            contentLayout.addView(descText);
            
            // 将内容布局添加到容器
            container.addView(contentLayout);
            
            // 默认聚焦到按钮上
            statusButton.requestFocus();
            
        } catch (Exception e) {
            Log.e("SettingWeatherActivity", "初始化天气设置失败: " + e.getMessage(), e);
            ToastUtil.showToast("初始化天气设置失败: " + e.getMessage());
        }
    }
    
    /**
     * 点击检测状态按钮
     */
    private void onCheckStatusClick(View v) {
        checkWeatherApiStatus();
    }

    /**
     * A static bridge that takes the activity explicitly and forwards to the private handler, so
     * the check can be triggered without access to private members.
     */
    public static void onCheckStatusClick(SettingWeatherActivity activity, View v) { activity.onCheckStatusClick(v); }
    
    /**
     * API密钥设置对话框保存按钮点击
     */
    private void onApiKeySaveClick(TextInputEditText editText, DialogInterface dialog, int which) {
        // An empty or whitespace-only entry only shows a toast, and no request is sent.
        String apiKey = editText.getText().toString().trim();
        if (apiKey.isEmpty()) {
            ToastUtil.showToast("API密钥不能为空");
            return;
        }
        
        // The stored login token is sent as a request header. Hawk returns the given default when
        // no token is stored.
        String token = Hawk.get("token", "");
        ApiKeyCallback callback = new ApiKeyCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof String) {
                    runOnUiThread(() -> ToastUtil.showToast("API密钥设置成功"));
                    return;
                }
                Log.e("SettingWeatherActivity", "API密钥类型错误: " + (result != null ? result.getClass().getName() : "null"));
                runOnUiThread(() -> ToastUtil.showToast("API密钥类型错误"));
            }
            
            @Override
            public void onError(String error) {
                // 检查是否是权限错误
                if (error.contains("没有管理员权限") || error.contains("401") || error.contains("403")) {
                    runOnUiThread(() -> ToastUtil.showToast("需要管理员权限才能修改API密钥"));
                } else {
                    runOnUiThread(() -> ToastUtil.showToast("API密钥设置失败: " + error));
                }
            }
        };
        
        // errorLogged is a static flag shared through WeatherApiManager. It is cleared before a
        // request so that a new failure can be logged again, even if an earlier one already set
        // it.
        AtomicBoolean errorLogged = WeatherApiManager.errorLogged;
        String apiUrl = Utils.getApi("api/weather/setApiKey");
        
        if (apiUrl != null && !apiUrl.isEmpty()) {
            // 重置错误日志状态，确保新的错误能被记录
            errorLogged.set(false);
            
            // sign is computed by Utils.dataSign over the app id concatenated with the app mark,
            // and it is sent with the mark, app id, user mark and new key. The weather_api tag
            // lets OkGo find or cancel the request by that tag.
            PostRequest<String> postRequest = OkGo.<String>post(apiUrl)
                .tag("weather_api")
                .params("sign", Utils.dataSign(Utils.getAppId() + Utils.getAppMark()))
                .params("apk_mark", Utils.getAppMark())
                .params("app_id", Utils.getAppId())
                .params("mark", HawkUser.mark())
                .params("api_key", apiKey)
                .headers("token", token);
            
            // 添加自定义回调处理逻辑
            postRequest.execute(new WeatherApiKeyCallback2(apiKey, callback));
        } else {
            // 使用统一的错误记录逻辑
            WeatherApiManager.logErrorOnce("构建API URL失败，无法设置API密钥");
            // Without a URL, onError runs directly on the calling thread. The message contains
            // none of the permission markers, so it ends in the generic set-failed toast.
            callback.onError("无法设置API密钥，请先配置服务器地址");
        }
    }
    
    /**
     * 打开和风天气开发者平台
     */
    public static void openWeatherSite(SettingWeatherActivity activity, DialogInterface dialog, int which) { activity.openWeatherSite(dialog, which); }

    /**
     * Opens the developer console through an ACTION_VIEW intent. Any exception, such as no app
     * being able to handle the link, only shows a toast.
     */
    private void openWeatherSite(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://console.qweather.com"));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast("无法打开浏览器");
        }
    }
    
    /**
     * 打开API密钥设置对话框
     */
    private void openApiKeyDialog() {
        // Reuses the dialog_ua layout and only changes its hint. The field is prefilled from
        // HawkConfig.WEATHER_API_KEY, and the confirm button passes the EditText to
        // onApiKeySaveClick.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ua, null);
        TextInputLayout inputLayout = dialogView.findViewById(R.id.input);
        TextInputEditText editText = dialogView.findViewById(R.id.text);
        inputLayout.setHint("和风天气API密钥");
        editText.setText(HawkConfig.WEATHER_API_KEY);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        
        
        new MaterialAlertDialogBuilder(this)
            .setTitle("设置和风天气API密钥")
            .setView(dialogView)
            .setPositiveButton("确定", (dialog, which) -> onApiKeySaveClick(editText, dialog, which))
            .setNegativeButton("取消", null)
            .show();
    }
    
    /**
     * 显示API密钥帮助对话框
     */
    final void showApiKeyHelp() {
        // The help text sits in a ScrollView so the long instructions can scroll on small screens.
        // The neutral button is handled by DialogClickListener, built with this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("和风天气API密钥帮助");
        
        ScrollView scrollView = new ScrollView(this);
        TextView textView = new TextView(this);
        textView.setPadding(30, 20, 30, 20);
        textView.setTextColor(getResources().getColor(R.color.white));
        
        String helpText = "要使用天气功能，您需要在后台管理系统配置和风天气API密钥：\n\n" +
                "1. 登录后台管理系统\n" +
                "2. 进入系统管理 > 系统配置 > 通用配置\n" +
                "3. 找到「和风APIKEY」选项并填入有效的API密钥\n" +
                "4. 点击保存按钮\n\n" +
                "如何获取和风天气API密钥：\n\n" +
                "1. 访问和风天气开发平台：https://console.qweather.com\n" +
                "2. 注册并登录账号\n" +
                "3. 创建新应用并获取API密钥\n" +
                "4. 在Web API产品中订阅免费套餐\n" +
                "5. 将获得的API密钥填入后台管理系统\n\n" +
                "免费版API密钥有以下限制：\n" +
                "- 每天最多查询1000次\n" +
                "- 每分钟最多查询20次\n\n" +
                "如需更多配额，可以升级为付费版本。";
        
        textView.setText(helpText);
        scrollView.addView(textView);
        builder.setView(scrollView);
        
        builder.setPositiveButton("知道了", null);
        builder.setNeutralButton("访问官网", new DialogClickListener(this, 6));
        
        builder.show();
    }
    
    /**
     * A static launcher that starts this screen, using the caller's activity as the context.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingWeatherActivity.class));
    }

    /**
     * 按钮焦点变化时切换背景
     */
    private static void setButtonFocusStyle(View v, boolean hasFocus) {
        // The method is static and uses no instance state, which lets it serve as a method
        // reference for any button's focus listener.
        if (hasFocus) {
            v.setBackgroundResource(R.drawable.selector_btn_bg);
        } else {
            v.setBackgroundResource(R.drawable.selector_btn_normal);
        }
    }
}
