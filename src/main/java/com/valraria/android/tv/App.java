/*
 * Serves as the process-wide application object, holding a 10-thread executor, a main-looper
 * Handler and a shared Gson that static helpers expose. attachBaseContext loads the native
 * libraries before onCreate runs. Native-backed getters fall back to fixed values when those
 * libraries are missing. onCreate runs in a fixed order: a version check that may wipe caches,
 * logger setup, native calls, library, network and analytics setup, delayed tasks, a crash handler
 * that swallows some background-thread exceptions, a daily-active event, and activity tracking.
 * EventBus subscribers use the tracked activity to open screens.
 */
package com.valraria.android.tv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.github.catvod.Init;
import com.github.catvod.bean.Doh;
import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Prefers;
import com.google.gson.Gson;
import com.android.cast.dlna.dmr.CastAction;
import com.valraria.android.tv.event.ServerEvent;
import com.valraria.android.tv.lvdou.Utils;
import com.valraria.android.tv.ui.activity.CastActivity;
import com.valraria.android.tv.ui.activity.CrashActivity;
import com.valraria.android.tv.ui.activity.SearchActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppTask;
import unnamed.DaoBase;
import unnamed.NetworkGuard;
import unnamed.OkGoLogInterceptorFixer;
import unnamed.StartupService;
import unnamed.ToastUtil;
import unnamed.UmengStatisticsHelper;
import unnamed.WeatherApiManager;
import unnamed.WeatherSyncCallback;

public class App extends Application {


    /**
     * Assigned in the constructor and again in onCreate, so get() returns null only before the
     * Application object exists.
     */
    public static App instance;

    public static App get() {
        return instance;
    }
    /**
     * Switches getPackageManager and getPackageName over to the DaoBase host; nothing in this
     * class sets it, so it stays false unless set from outside.
     */
    public boolean pluginMode;
    /**
     * Maintained by the lifecycle callbacks registered at the end of onCreate. It becomes null
     * when the tracked activity pauses, stops or is destroyed, so activity() can return null
     * between screens.
     */
    public Activity currentActivity;
    /**
     * Created once in the constructor with a fixed 10 threads and used by execute(); this class
     * never shuts it down.
     */
    public final ExecutorService executor;
    /**
     * An async Handler on the main looper, so its messages are not held back by sync barriers;
     * every static post and removeCallbacks helper goes through it.
     */
    public final Handler mainHandler;
    public final Gson gson;



    /**
     * Can return null, both while no activity is tracked and if called before the App is
     * constructed, in which case get() itself is null.
     */
    public static Activity activity() {
        return get().currentActivity;
    }

    // 清理缓存文件的辅助方法
    public static void clearCacheFiles(File dir) {
        // Only the direct children of dir are scanned; a matching subdirectory is removed whole
        // through deleteRecursively.
        if (!dir.exists()) return;
        
        File[] files = dir.listFiles();
        if (files == null) return;
        
        for (File file : files) {
            // Lower-casing makes the checks case-insensitive, so "Data.TMP" and "CacheDir" both
            // match.
            String name = file.getName().toLowerCase();
            
            // 🛡️ 安全检查：跳过重要文件
            if ((name.contains("config") && name.endsWith(".json")) ||
                name.equals("app_config.dat") || 
                name.equals("external_config.dat")) {
                // The keep rule is checked first, so "config_cache.json" survives even though it
                // contains "cache", while "temp.db" and "img.cache" are deleted.
                continue;
            }
            
            // 只删除明确的缓存文件类型
            if (name.endsWith(".tmp") || name.endsWith(".cache") ||
                name.contains("cache") || name.contains("temp")) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                } else {
                    // The boolean result is ignored, so a file that cannot be deleted is silently
                    // left in place.
                    file.delete();
                }
            }
        }
    }

    public static void execute(Runnable runnable) {
        // Runs the task on the shared 10-thread pool; when all threads are busy, tasks queue in
        // submission order.
        App.get().executor.execute(runnable);
    }

    public static boolean deleteRecursively(File fileOrDirectory) {
        // Depth-first delete that removes children before their parent, because File.delete fails
        // on a non-empty directory.
        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            // list() returns null on an I/O error; the code then just tries to delete the
            // directory itself, which fails if it still has content.
            if (children != null) {
                for (String child : children) {
                    boolean deleted = deleteRecursively(new File(fileOrDirectory, child));
                    if (!deleted) {
                        // Stops at the first child that cannot be deleted, leaving later siblings
                        // and the parent in place, and reports false.
                        return false;
                    }
                }
            }
        }
        // For a plain file this is the only step; a missing path also yields false.
        return fileOrDirectory.delete();
    }


    public static Gson gson() {
        return get().gson;
    }

    public App() {
        // Runs before attachBaseContext, so get() works early, but Context methods are not usable
        // until the base context is attached.
        instance = this;
        executor = Executors.newFixedThreadPool(10);
        mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
        gson = new Gson();
    }
    
    // 原生方法声明
    public native String nativeGetDeviceId();
    /**
     * These bindings resolve against the libraries loaded in attachBaseContext; calling any of
     * them directly after a failed load throws UnsatisfiedLinkError, which the static getters
     * below catch.
     */
    public native boolean nativeSetAppIdToExternalFile(String appId);
    public native boolean nativeSetUmengKey(String umengKey);
    public native boolean nativeSetUmengChannel(String umengChannel);
    public native boolean nativeSetConfigToExternalFiles(String umengKey, String umengChannel, String appId, String appKey);
    private native void nativeShowMessageAndExit(String message);
    private native void nativeSetEmulatorDetection(boolean enabled);
    public native void nativeCheckVpnAndTerminate();
    private native void nativeOnAppCreate();
    public static native String getNativeApiAddress();
    public native String nativeGetAppApi();
    public native boolean nativeSetAppId(String appId);
    public native boolean nativeSetAppKey(String appKey);
    private native String nativeGetAppInfo();
    private native boolean nativeCheckApiConsistency(String appInfoJson);
    public native String nativeGetSecurityHash(long timestamp);
    public native String nativeGetTimeToken(long timestamp);
    public native String nativeGetDynamicParamNames(String paramType);
    public native String nativeGetAppKey();
    public native String nativeGetStaticAppId();
    public native String nativeGetStaticAppMark();
    public native String nativeGetUmengKey();
    public native String nativeGetUmengChannel();
    
    /**
     * 获取应用配置信息
     * @return JSON格式的应用配置
     */
    public static String getAppInfo() {
        try {
            // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch.
            // Either failure yields "{}", an empty JSON object, so Utils.init and
            // checkApiConsistency still get parseable JSON.
            return App.get().nativeGetAppInfo();
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.e("App", "app_core 库加载失败: " + e.getMessage());
            return "{}";
        } catch (Exception e) {
            android.util.Log.e("App", "获取应用配置异常: " + e.getMessage());
            return "{}";
        }
    }
    
    /**
     * 获取应用ID
     * @return 应用ID
     */
    public static String getAppId() {
        try {
            // On any failure this returns the fixed fallback in the catches instead of throwing.
            return App.get().nativeGetStaticAppId();
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.e("App", "app_core 库加载失败: " + e.getMessage());
            return "10000";
        } catch (Exception e) {
            android.util.Log.e("App", "获取应用ID异常: " + e.getMessage());
            return "10000";
        }
    }
    
    /**
     * 获取应用标识
     * @return 应用标识
     */
    public static String getAppMark() {
        try {
            // Like getAppId, a missing library or a native exception yields the fixed fallback
            // string.
            return App.get().nativeGetStaticAppMark();
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.e("App", "app_core 库加载失败: " + e.getMessage());
            return "lvdou-box-ui-9";
        } catch (Exception e) {
            android.util.Log.e("App", "获取应用标识异常: " + e.getMessage());
            return "lvdou-box-ui-9";
        }
    }
    
    public static String getUmengKey() {
        // An empty result on failure makes initUmengSdk skip SDK setup entirely.
        try {
            return App.get().nativeGetUmengKey();
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.e("App", "app_core 库加载失败: " + e.getMessage());
            return "";
        } catch (Exception e) {
            android.util.Log.e("App", "获取友盟KEY异常: " + e.getMessage());
            return "";
        }
    }
    
    public static String getUmengChannel() {
        // Returns an empty string on failure; initUmengSdk substitutes "default" only for null, so
        // an empty channel is passed through as is.
        try {
            return App.get().nativeGetUmengChannel();
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.e("App", "app_core 库加载失败: " + e.getMessage());
            return "";
        } catch (Exception e) {
            android.util.Log.e("App", "获取渠道ID异常: " + e.getMessage());
            return "";
        }
    }
    
    /**
     * 检查API值一致性
     */
    public final void checkApiConsistency() {
        // The native comparison runs only when the native API address is non-empty; a mismatch is
        // only logged and changes no state.
        try {
            // 获取Java层的应用信息
            String javaAppInfo = getAppInfo();
            
            // 获取原生层的API地址
            String nativeApi = nativeGetAppApi();
            
            if (nativeApi != null && !nativeApi.isEmpty()) {
                // 使用原生层进行一致性检查
                boolean isConsistent = nativeCheckApiConsistency(javaAppInfo);
                
                if (!isConsistent) {
                    android.util.Log.e("App", "API值不一致");
                }
            }
            
        } catch (Exception e) {
            android.util.Log.e("App", "API一致性检查失败: " + e.getMessage());
        }
    }
    
    /**
     * 执行全局安全检查
     * 包括VPN检测、网络防护检查、调试器检测
     */
    public final void runSecurityChecks() {
        try {
            // VPN检测
            nativeCheckVpnAndTerminate();
            
            // 网络防护检查
            NetworkGuard.checkAddressProtection(this);
            
            // 调试器检测
            boolean isDebuggerConnected = false;
            try {
                // waitingForDebugger is true while the process is paused waiting for a debugger to
                // attach, so either state counts as attached here.
                isDebuggerConnected = android.os.Debug.isDebuggerConnected() ||
                                     android.os.Debug.waitingForDebugger();
            } catch (Exception e) {
                // 忽略异常
            }

            // 首次检测未发现调试器、复查时发现调试器连接才退出
            if (!isDebuggerConnected && android.os.Debug.isDebuggerConnected()) {
                android.util.Log.e("App", "检测到调试器连接，应用将退出");
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception e) {
            android.util.Log.e("App", "全局安全检查失败: " + e.getMessage());
            // Any Exception raised by the VPN, address or debugger checks also ends the process
            // instead of letting startup continue.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
    
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Hands the base context to the catvod library before onCreate, so that library can use it
        // during the startup steps there.
        Init.set(base);
        
        // 尽早加载原生库，确保后续方法可以使用
        try {
            // Both loads share one try, so if "security" fails, "app_core" is never attempted.
            // Loading here, before onCreate, lets the static getters reach native code during
            // startup.
            System.loadLibrary("security");
            System.loadLibrary("app_core");
        } catch (UnsatisfiedLinkError e) {
            // A failed load is only logged; later direct native calls then throw, while the static
            // getters return their fallbacks.
            android.util.Log.e("App", "Native库加载失败: " + e.getMessage());
        }
    }

    /**
     * 检查是否有旧版本的数据
     */
    public final boolean hasLegacyData() {
        try {
            // 检查旧的SharedPreferences文件
            File sharedPrefsDir = new File(getApplicationInfo().dataDir, "shared_prefs");
            if (sharedPrefsDir.exists()) {
                File[] files = sharedPrefsDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        String fileName = file.getName();
                        // 排除当前版本管理的文件
                        if (!fileName.equals("app_version_prefs.xml") && 
                            fileName.endsWith(".xml")) {
                            // Returns at the first match, so the later cache and files directory
                            // checks are skipped.
                            return true;
                        }
                    }
                }
            }
            
            // 检查缓存目录是否有内容
            File cacheDir = getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                String[] cacheFiles = cacheDir.list();
                if (cacheFiles != null && cacheFiles.length > 0) {
                    return true;
                }
            }
            
            // 检查文件目录是否有内容
            File externalCacheDir = getFilesDir();
            if (externalCacheDir != null && externalCacheDir.exists()) {
                String[] externalCacheFiles = externalCacheDir.list();
                if (externalCacheFiles != null && externalCacheFiles.length > 0) {
                    return true;
                }
            }
            
            // Reached only when no other prefs file exists and both directories are empty or
            // missing, which onCreate treats as a fresh install.
            return false;
        } catch (Exception e) {
            android.util.Log.w("App", "🔄 检查旧数据失败: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * 清理各种缓存
     */
    public final void clearCaches() {
        // Each step is best-effort. Inner failures are logged, and later steps still run unless an
        // Exception escapes to the outer catch.
        try {
            
            // 清理内部缓存目录
            File cacheDir = getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                // Removes the cache directory itself along with its content, not just its
                // children; the result is ignored.
                deleteRecursively(cacheDir);
            }
            
            // 清理外部缓存目录
            File externalCacheDir = getExternalCacheDir();
            if (externalCacheDir != null && externalCacheDir.exists()) {
                deleteRecursively(externalCacheDir);
            }
            
            // 清理应用数据目录下的缓存文件
            File filesDir = getFilesDir();
            if (filesDir != null && filesDir.exists()) {
                // 只清理明确的缓存文件，不影响用户数据
                clearCacheFiles(filesDir);
            }
            
            // 清理SharedPreferences中的缓存项（保留用户设置）
            clearSharedPreferences();
            
            // 清理WebView缓存
            try {
                // Clears the data stored through WebView web storage APIs for this app.
                android.webkit.WebStorage.getInstance().deleteAllData();
            } catch (Exception e) {
                android.util.Log.w("App", "🔄 WebView 缓存清理失败: " + e.getMessage());
            }
            
            // 清理Hawk缓存数据（但保留重要配置）
            try {
                // Only these listed keys are removed; any other Hawk entries are left untouched.
                Hawk.delete("config_cache");
                Hawk.delete("main_config");
                Hawk.delete("site_config");
                Hawk.delete("depot_config");
                Hawk.delete("parses_config");
                Hawk.delete("home_config");
                Hawk.delete("notice_list");
            } catch (Exception e) {
                android.util.Log.w("App", "🔄 Hawk 缓存清理失败: " + e.getMessage());
            }
            
        } catch (Exception e) {
            android.util.Log.e("App", "🔄 缓存清理失败: " + e.getMessage());
        }
    }
    
    /**
     * 清理SharedPreferences中的缓存项
     */
    public final void clearSharedPreferences() {
        // Preferences files whose names contain "user", "login", "token", "device", "umeng" or
        // "hawk" are kept. Of the rest, those whose names contain "cache", "config" or "setting"
        // are emptied. Matching is case-sensitive.
        try {
            // 清理缓存相关的SharedPreferences文件
            File sharedPrefsDir = new File(getApplicationInfo().dataDir, "shared_prefs");
            if (sharedPrefsDir.exists()) {
                File[] prefsFiles = sharedPrefsDir.listFiles();
                if (prefsFiles != null) {
                    for (File prefsFile : prefsFiles) {
                        String fileName = prefsFile.getName();
                        
                        // 跳过重要的配置文件
                        if (fileName.equals("app_version_prefs.xml") ||
                            fileName.contains("user") ||
                            fileName.contains("login") ||
                            fileName.contains("token") ||
                            fileName.contains("device") ||
                            fileName.contains("umeng") ||
                            fileName.contains("hawk")) {
                            // The skip check runs first, so "user_config.xml" is kept even though
                            // it contains "config", while "player_setting.xml" is cleared.
                            continue;
                        }
                        
                        // 清理包含缓存数据的SharedPreferences
                        if (fileName.contains("cache") || 
                            fileName.contains("config") ||
                            fileName.contains("setting")) {
                            
                            // getSharedPreferences takes a name without the extension, so
                            // "player_setting.xml" becomes "player_setting". Clearing leaves the
                            // file present but with no entries, and apply writes asynchronously.
                            String prefsName = fileName.replace(".xml", "");
                            getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                                .edit()
                                .clear()
                                .apply();
                        }
                    }
                }
            }
        } catch (Exception e) {
            android.util.Log.w("App", "🔄 SharedPreferences 清理失败: " + e.getMessage());
        }
    }
    
    @Override
    public final PackageManager getPackageManager() {
        // In plugin mode the host core object is returned as the PackageManager, so callers of
        // this Context see the host's package data.
        return pluginMode ? DaoBase.instance.getHost().getCore() : getBaseContext().getPackageManager();
    }

    @Override
    public final String getPackageName() {
        // Kept in step with getPackageManager so both report the same package in plugin mode.
        return pluginMode ? DaoBase.instance.getHost().getCore().getPkg() : getBaseContext().getPackageName();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Re-set here even though the constructor already assigned it; everything below relies on
        // get() being this object.
        instance = this;

        // 版本升级检查和缓存清理
        PrintStream out = System.out;

        // 添加一个明显的日志，方便调试
        out.println("========== 版本升级检查开始 ==========");
        Log.e("VersionCheck", "========== 版本升级检查开始 ==========");

        try {
            // This file is excluded by both hasLegacyData and clearSharedPreferences, so the
            // version record survives the cleanup it triggers.
            SharedPreferences prefs = getSharedPreferences("app_version_prefs", Context.MODE_PRIVATE);
            // The package name comes from the base context, bypassing the plugin-mode override of
            // getPackageName.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getBaseContext().getPackageName(), 0);
            int currentVersionCode = packageInfo.versionCode;
            String currentVersionName = packageInfo.versionName;

            // -1 marks a missing record, which this code treats as either a first install or an
            // upgrade from a build that did not keep one.
            int lastVersionCode = prefs.getInt("last_version_code", -1);
            String lastVersionName = prefs.getString("last_version_name", "");

            // 输出当前版本信息
            String versionInfo = "当前版本: " + currentVersionName + " (" + currentVersionCode + "), 上次版本: " + lastVersionName + " (" + lastVersionCode + ")";
            out.println("版本检查: " + versionInfo);
            Log.e("VersionCheck", "版本检查: " + versionInfo);

            boolean needClearCache = false;
            String reason = "";

            // Examples of the decision: last code 12 and current code 13 clears caches; same code
            // 12 with names "1.2" and "1.2.1" clears caches; identical code and name does nothing;
            // no record plus leftover files clears caches.
            if (lastVersionCode == -1) {
                // 没有版本记录，检查是否有旧数据
                out.println("版本检查: 没有版本记录，检查是否有旧数据...");
                Log.e("VersionCheck", "没有版本记录，检查是否有旧数据...");

                boolean hasOldData = hasLegacyData();
                out.println("版本检查: 旧数据检查结果 = " + hasOldData);
                Log.e("VersionCheck", "旧数据检查结果 = " + hasOldData);

                if (hasOldData) {
                    needClearCache = true;
                    reason = "从老版本升级到 " + currentVersionName + "（老版本无版本记录）";
                    out.println("版本检查: 检测到从老版本升级，需要清理缓存");
                    Log.e("VersionCheck", "检测到从老版本升级，需要清理缓存");
                } else {
                    out.println("版本检查: 首次安装，无需清理缓存");
                    Log.e("VersionCheck", "首次安装，无需清理缓存");
                }
            } else if (currentVersionCode != lastVersionCode) {
                // 版本号变化，需要清理缓存
                needClearCache = true;
                reason = "版本号从 " + lastVersionName + " 升级到 " + currentVersionName;
                out.println("版本检查: 版本号变化，需要清理缓存");
                Log.e("VersionCheck", "版本号变化，需要清理缓存: " + reason);
            } else if (!currentVersionName.equals(lastVersionName)) {
                // 版本名变化但版本号相同，也需要清理
                needClearCache = true;
                reason = "版本名从 " + lastVersionName + " 变更为 " + currentVersionName;
                out.println("版本检查: 版本名变化，需要清理缓存");
                Log.e("VersionCheck", "版本名变化，需要清理缓存: " + reason);
            } else {
                out.println("版本检查: 版本未变化，无需清理缓存");
                Log.e("VersionCheck", "版本未变化，无需清理缓存");
            }

            if (needClearCache) {
                out.println("版本检查: 开始清理缓存，原因: " + reason);
                Log.e("VersionCheck", "开始清理缓存，原因: " + reason);
                // Runs synchronously on the main thread, before the logger, network and analytics
                // setup that follows.
                clearCaches();
                out.println("版本检查: 缓存清理完成");
                Log.e("VersionCheck", "缓存清理完成");
            }

            // 保存当前版本信息
            prefs.edit()
                .putInt("last_version_code", currentVersionCode)
                .putString("last_version_name", currentVersionName)
                .apply();
            out.println("版本检查: 已保存当前版本信息");
            Log.e("VersionCheck", "已保存当前版本信息");
            out.println("========== 版本升级检查结束 ==========");
            Log.e("VersionCheck", "========== 版本升级检查结束 ==========");
        } catch (Exception e) {
            System.out.println("版本检查失败: " + e.getMessage());
            Log.e("VersionCheck", "版本检查失败: " + e.getMessage(), e);
            // 版本检查失败不影响应用正常运行
        }

        
        // 所有级别的Logger日志都输出
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder()
                .methodCount(0)
                .showThreadInfo(false)
                .tag("")
                .build()) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }
        });
        
        // VPN检测
        nativeCheckVpnAndTerminate();
        
        // 初始化原生层
        nativeOnAppCreate();
        
        // Java框架初始化
        try {
            // 初始化工具类
            Utils.init(this, getAppInfo());
            ToastUtil.createChannel();
            OkGoLogInterceptorFixer.init();
            StartupService.get();
            
            WeatherApiManager.syncWeatherDisplay();
            WeatherApiManager.fetchApiKey(new WeatherSyncCallback(), 0);
            
            // 初始化EventBus
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            
            // 初始化网络配置
            OkHttp.get().setProxy(Prefers.getString("proxy"));
            OkHttp.get().setDoh(Doh.objectFrom(Prefers.getString("doh")));
            
            // 配置崩溃处理
            CaocConfig.Builder.create()
                    .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                    .errorActivity(CrashActivity.class)
                    .enabled(false) // 禁用崩溃页面
                    .apply();
            
            // 初始化友盟统计
            initUmengSdk();
            
            // 未连接调试器时关闭模拟器检测
            boolean debuggerAttached;
            try {
                debuggerAttached = Debug.isDebuggerConnected() || Debug.waitingForDebugger();
            } catch (Exception e) {
                debuggerAttached = false;
            }
            // When no debugger is attached, the native emulator detection is turned off; with a
            // debugger attached, the native default is left as is.
            if (!debuggerAttached) {
                nativeSetEmulatorDetection(false);
            }
            
            // 静默检查API一致性
            try {
                checkApiConsistency();
            } catch (Exception e) {
                android.util.Log.e("App", "API一致性检查失败: " + e.getMessage());
            }
            
            // 延迟30秒执行
            App.post(new AppTask(this, 1), 30000L);
            
            // 延迟15秒执行
            App.post(new AppTask(this, 0), 15000L);
            
        } catch (Exception e) {
            android.util.Log.e("App", "Java框架初始化失败: " + e.getMessage());
        }
        
        // 设置未捕获异常处理器，拦截部分异常
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            // 应用自身的包名前缀
            private final String APP_PACKAGES = "com.valraria.android.tv";
            
            @Override
            public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
                try {
                    // 获取完整的异常堆栈信息
                    String stackTrace = Log.getStackTraceString(throwable);
                    // Every swallow rule below requires a background thread; a main-thread
                    // exception always falls through to the previous handler.
                    boolean onMainThread = thread == Looper.getMainLooper().getThread();
                    
                    // 获取异常抛出的类名（堆栈第一行）
                    String exceptionClass = "";
                    // With an empty stack trace the class stays "", which never starts with the
                    // app package, so a background NPE with no frames is swallowed.
                    if (throwable.getStackTrace().length > 0) {
                        exceptionClass = throwable.getStackTrace()[0].getClassName();
                    }
                    
                    // 检查是否是第三方库导致的空指针异常
                    // 特征：NPE异常，且堆栈中包含 com.github.catvod，
                    // 或包含 JsonPrimitive.getAsString / JsonNull，或抛出类不在应用包内；
                    // 主线程上的异常不拦截：主线程的消息循环已停止，交给默认处理器
                    boolean isThirdPartyNPE = throwable instanceof NullPointerException && 
                            (stackTrace.contains("com.github.catvod.spider.merge") || 
                             stackTrace.contains("com.github.catvod") ||
                             stackTrace.contains("JsonPrimitive.getAsString") ||
                             stackTrace.contains("JsonNull") ||
                             !exceptionClass.startsWith(APP_PACKAGES)) && !onMainThread;
                    
                    if (isThirdPartyNPE) {
                        // 第三方库空指针异常：只记录日志
                        Log.e("CrashGuard", "🛡️ 拦截第三方库NPE(线程=" + thread.getName() + "): " 
                                + exceptionClass + " - " + throwable.getMessage());
                        return; // 直接返回，不调用默认处理器
                    }
                    
                    // 检查是否是QuickJS相关的异常
                    boolean isQuickJSException = stackTrace.contains("QuickJSException") ||
                            stackTrace.contains("com.whl.quickjs") ||
                            stackTrace.contains("com.valraria.quickjs");
                    
                    if (isQuickJSException && !onMainThread) {
                        // QuickJS异常：只记录日志
                        Log.e("CrashGuard", "🛡️ 拦截QuickJS异常(线程=" + thread.getName() + "): " 
                                + throwable.getMessage());
                        return;
                    }
                    
                    // 检查是否是ExecutionException包装的异常
                    if (throwable.getClass().getName().contains("ExecutionException")) {
                        Throwable cause = throwable.getCause();
                        if (cause instanceof NullPointerException && !onMainThread) {
                            // ExecutionException中的NPE：只记录日志
                            Log.e("CrashGuard", "🛡️ 拦截ExecutionException中的NPE(线程=" + thread.getName() 
                                    + "): " + cause.getMessage());
                            return;
                        }
                    }
                    
                    // 其他未拦截的异常
                    Log.w("CrashGuard", "未拦截的异常(线程=" + thread.getName() + "): " 
                            + throwable.getClass().getSimpleName() + ": " + throwable.getMessage());
                    
                } catch (Exception e) {
                    Log.e("CrashGuard", "🛡️ 崩溃防护器内部错误", e);
                }
                
                // 交给原来的默认处理器
                if (defaultHandler != null) {
                    try {
                        defaultHandler.uncaughtException(thread, throwable);
                    } catch (Exception e) {
                        // 忽略
                    }
                }
            }
        });
        
        // 延迟启动激活统计
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UmengStatisticsHelper.triggerAppLaunchStats(App.this);
            }
        }, 3000); // 延迟3秒
        
        // 标记新用户
        UmengStatisticsHelper.checkAndSetNewUser(this);
        // 统计日活跃用户（每天首次启动时统计）
        try {
            // The event fires once per distinct date string: any stored value different from
            // today's, including the empty default on first run, sends it and then stores today.
            SharedPreferences prefs = getSharedPreferences("umeng_statistics", Context.MODE_PRIVATE);
            String today = UmengStatisticsHelper.todayDate();
            String lastLaunchDate = prefs.getString("last_launch_date", "");
            
            // 如果今天是第一次启动，统计日活跃用户
            if (!today.equals(lastLaunchDate)) {
                String deviceId = UmengStatisticsHelper.getDeviceId();
                HashMap<String, String> map = new HashMap<>();
                map.put("launch_date", today);
                map.put("device_id", deviceId);
                map.put("user_type", "daily_active");
                MobclickAgent.onEvent(this, "daily_active_user", map);
                
                // 保存今天的日期
                prefs.edit().putString("last_launch_date", today).apply();
            }
        } catch (Exception e) {
            android.util.Log.e("UmengStatistics", "统计日活跃用户失败: " + e.getMessage());
        }

        // 注册Activity生命周期监听器
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                // Created, started and resumed all claim the slot, while paused, stopped and
                // destroyed release it only for the tracked activity. Example: A is resumed;
                // opening B pauses A, which clears it, then B is created, started and resumed; A's
                // later stop is ignored because B is tracked.
                if (activity != App.activity()) {
                    App.this.currentActivity = activity;
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (activity == App.activity()) {
                    App.this.currentActivity = null;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                if (activity == App.activity()) {
                    App.this.currentActivity = null;
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (activity != App.activity()) {
                    App.this.currentActivity = activity;
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                if (activity != App.activity()) {
                    App.this.currentActivity = activity;
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (activity == App.activity()) {
                    App.this.currentActivity = null;
                }
            }
        });
    }
    
    /**
     * 监听ServerEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerEvent(ServerEvent event) {
        // Delivered on the main thread; a PUSH opens the video screen and a SEARCH opens search,
        // both using the event name. Other types are only logged, and everything is dropped when
        // no activity is tracked.
        Logger.d("App接收到ServerEvent: " + event.getType());
        Activity activity = activity();
        if (activity == null) return;
        if (event.getType() == ServerEvent.Type.PUSH) VideoActivity.push(activity, event.getName());
        if (event.getType() == ServerEvent.Type.SEARCH) SearchActivity.start(activity, event.getName());
    }

    /**
     * 手机经 DLNA 投屏：渲染器收到播放地址后在当前页面打开投屏播放页。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCastAction(CastAction action) {
        // The request is dropped when no activity is tracked, for example while the app is between
        // screens.
        Activity activity = activity();
        if (activity != null) CastActivity.start(activity, action.getUri(), action.getTitle());
    }
    
    @Override
    public void onTerminate() {
        // 注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onTerminate();
    }
    
    /**
     * 初始化友盟统计SDK
     */
    public final void initUmengSdk() {
        try {
            // 从native层获取友盟配置
            String umengKey = getUmengKey();
            String umengChannel = getUmengChannel();
            
            // 检查友盟KEY是否有效
            if (umengKey == null || umengKey.trim().isEmpty()) {
                android.util.Log.w("App", "友盟统计KEY为空，跳过友盟SDK初始化");
                return;
            }
            
            // 关闭日志输出
            com.umeng.commonsdk.UMConfigure.setLogEnabled(false);
            
            // 初始化友盟SDK
            com.umeng.commonsdk.UMConfigure.init(
                this,
                umengKey,
                umengChannel != null ? umengChannel : "default",
                com.umeng.commonsdk.UMConfigure.DEVICE_TYPE_PHONE,
                null
            );
            
            // 设置会话间隔和自动页面采集
            com.umeng.analytics.MobclickAgent.setSessionContinueMillis(1000);
            // Sets a 1000 ms session continuation interval and turns on automatic page collection.
            com.umeng.analytics.MobclickAgent.setPageCollectionMode(com.umeng.analytics.MobclickAgent.PageMode.AUTO);
            
            // 设置统计场景（普通分析统计）
            com.umeng.analytics.MobclickAgent.setScenarioType(
                this,
                com.umeng.analytics.MobclickAgent.EScenarioType.E_UM_NORMAL
            );
            
            // 启用友盟的自动捕获崩溃功能
            com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(true);
            
        } catch (Exception e) {
            android.util.Log.e("App", "友盟统计SDK初始化失败: " + e.getMessage());
        }
    }

    public static void post(Runnable runnable, long delay) {
        // Removing first makes a repost reschedule rather than duplicate. A negative delay only
        // cancels: post(r, -1) removes pending r and posts nothing.
        App.get().mainHandler.removeCallbacks(runnable);
        if (delay >= 0) App.get().mainHandler.postDelayed(runnable, delay);
    }

    public static void post(Runnable runnable) {
        // Unlike the delayed overload, this does not cancel earlier posts, so posting the same
        // Runnable twice runs it twice.
        App.get().mainHandler.post(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        App.get().mainHandler.removeCallbacks(runnable);
    }

    public static void removeCallbacks(Runnable... runnable) {
        // Cancels each pending post of every given Runnable; an empty argument list does nothing.
        for (Runnable r : runnable) App.get().mainHandler.removeCallbacks(r);
    }
}
