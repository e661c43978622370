/*
 * Reports app usage to the Umeng MobclickAgent SDK: a new device's first launch, daily account
 * activity, logins, registrations and a forced launch session. Event parameters share a date from
 * todayDate and an id from getDeviceId. Per-device flags and a registration counter live in the
 * umeng_statistics preferences file, which the clearing routines do not touch. checkHomePageLaunch
 * calls triggerAppLaunchStats, which wipes several Umeng preference files and resets MobclickAgent
 * fields by reflection before running pause, sleep and resume. Apart from todayDate, each public
 * method catches Exception itself, so errors are logged or swallowed rather than thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.valraria.android.tv.lvdou.HawkUser;
import com.valraria.android.tv.lvdou.bean.AdmUser;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UmengStatisticsHelper {

    /**
     * Resets every field declared directly on MobclickAgent whose lowercased name contains
     * session, cache or launch. Boolean, long, int and String fields become false, 0, 0 and null,
     * and fields of any other type are left unchanged.
     */
    public static void clearUmengCache() {
        try {
            Class<?> umengClass = MobclickAgent.class;
            
            java.lang.reflect.Field[] fields = umengClass.getDeclaredFields();
            for (java.lang.reflect.Field field : fields) {
                // Lowercasing makes the match case-insensitive, so a field named sessionId or
                // LAUNCH_TIME matches alike.
                String fieldName = field.getName().toLowerCase();
                if (fieldName.contains("session") || fieldName.contains("cache") || 
                    fieldName.contains("launch")) {
                    // Passing null as the owning object works only for static fields. An instance
                    // field, a static final field or a refused access throws, and that exception
                    // is swallowed per field so the loop moves on to the next one.
                    try {
                        field.setAccessible(true);
                        if (field.getType() == boolean.class) {
                            field.setBoolean(null, false);
                        } else if (field.getType() == long.class) {
                            field.setLong(null, 0L);
                        } else if (field.getType() == int.class) {
                            field.setInt(null, 0);
                        } else if (field.getType() == String.class) {
                            field.set(null, null);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception e) {
            // Reached only if listing the class's fields fails, because per-field errors are
            // caught inside the loop.
            ErrorLogger.logError(e, new StringBuilder().append("清除友盟内部缓存失败: "), "UmengStatistics");
        }
    }

    /**
     * Clears every key in each of seven fixed Umeng preference files.
     */
    public static void clearUmengPreferences(Context context) {
        try {
            String[] prefNames = {
                "umeng_general_config",
                "umeng_it",
                "umeng_sp",
                "umeng_common_config",
                "umeng_session_id",
                "com.umeng.analytics",
                "umeng_analytics"
            };
            
            for (String prefName : prefNames) {
                try {
                    SharedPreferences sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                    // apply updates the in-memory copy at once and writes to disk in the
                    // background. A failure on one file is swallowed, so the remaining names are
                    // still cleared.
                    sp.edit().clear().apply();
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder().append("清除友盟SharedPreferences失败: "), "UmengStatistics");
        }
    }

    // ========== 核心业务统计 ==========
    
    public static String todayDate() {
        // Produces a year-month-day string in the device's default locale and time zone. The same
        // string is an event parameter and also part of the per-day preference keys, so the day
        // boundary follows the device clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }

    public static void checkAndSetNewUser(Context context) {
        try {
            SharedPreferences sp = context.getSharedPreferences("umeng_statistics", Context.MODE_PRIVATE);
            // A missing flag defaults to true, so the first call on a fresh install sends
            // new_device_first_launch. The same happens after the umeng_statistics file has been
            // emptied.
            boolean isNewUser = sp.getBoolean("is_new_user", true);
            
            if (isNewUser) {
                Map<String, String> params = new HashMap<>();
                params.put("install_date", todayDate());
                params.put("device_id", getDeviceId());
                params.put("first_launch_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                MobclickAgent.onEvent(context, "new_device_first_launch", params);
                
                // The flag is written only after onEvent returns. If building the params or
                // sending throws, the flag stays true and the next call tries again.
                sp.edit().putBoolean("is_new_user", false).apply();
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder().append("检查新用户失败: "), "UmengStatistics");
        }
    }

    public static void checkHomePageLaunch(Context context) {
        try {
            // Runs the pause, sleep and resume cycle first and then calls onResume once more, so
            // MobclickAgent receives two resume calls for one pause.
            triggerAppLaunchStats(context);
            MobclickAgent.onResume(context);
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder().append("首页启动检查失败: "), "UmengStatistics");
        }
    }

    // ========== 系统标识方法 ==========
    
    public static String getDeviceId() {
        try {
            // This source is used whenever it returns without throwing, even if its result is null
            // or empty.
            return com.valraria.android.tv.lvdou.Utils.getUnifiedDeviceId();
        } catch (Exception e) {
            // 统一设备标识获取失败，使用降级方案
        }
        
        try {
            String androidId = android.provider.Settings.Secure.getString(
                com.valraria.android.tv.App.get().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID
            );
            // Null, empty and one specific fixed value are rejected, and these cases fall through
            // to the generated id.
            if (androidId != null && !androidId.isEmpty() && !"9774d56d682e549c".equals(androidId)) {
                return androidId;
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder().append("获取Android ID失败: "), "UmengStatistics");
        }
        
        // The fallback includes the current time, so it differs on each call. Events from one
        // session can carry different device ids when both earlier sources fail.
        return "device_" + System.currentTimeMillis();
    }
    
    // ========== 账号维度统计 ==========
    
    public static void trackAccountActive(Activity context, String userId) {
        try {
            String dateStr = todayDate();
            String deviceId = getDeviceId();
            
            SharedPreferences sp = context.getSharedPreferences("umeng_statistics", Context.MODE_PRIVATE);
            // The key joins the user id, or unknown when null, with the date. For example, user 42
            // gives account_active_42_<date>, so the event is sent at most once per user id per
            // day on this device.
            String key = "account_active_" + (userId != null ? userId : "unknown") + "_" + dateStr;
            
            if (!sp.getBoolean(key, false)) {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId != null ? userId : "unknown");
                params.put("active_date", dateStr);
                params.put("device_id", deviceId);
                params.put("dimension", "account");
                
                MobclickAgent.onEvent(context, "account_daily_active", params);
                // The key is marked only after the event is sent. Nothing here removes keys from
                // past days, so one key accumulates per user per day.
                sp.edit().putBoolean(key, true).apply();
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder().append("统计账号活跃用户失败: "), "UmengStatistics");
        }
    }
    
    /**
     * Sends user_login on every call, then calls trackAccountActive, which adds
     * account_daily_active only for the first login of the day for that id.
     */
    public static void trackUserLogin(Activity context, String userId) {
        try {
            String dateStr = todayDate();
            String deviceId = getDeviceId();
            
            Map<String, String> params = new HashMap<>();
            params.put("user_id", userId != null ? userId : "unknown");
            params.put("login_type", "normal");
            params.put("login_date", dateStr);
            params.put("device_id", deviceId);
            
            // A null or blank id skips the profile sign-in, but the login event is still sent. A
            // null id is reported as unknown, and a blank non-null id is sent unchanged.
            if (userId != null && !userId.trim().isEmpty()) {
                MobclickAgent.onProfileSignIn(userId);
            }
            
            MobclickAgent.onEvent(context, "user_login", params);
            trackAccountActive(context, userId);
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder().append("统计用户登录失败: "), "UmengStatistics");
        }
    }
    
    /**
     * 统计用户注册事件
     * @param context 上下文
     * @param userId 用户ID
     * @param registerType 注册类型
     */
    public static void trackUserRegister(Context context, String userId, String registerType) {
        try {
            // Sends four events per call: user_register, account_new_user, daily_register_count
            // and total_registered_users. All four share the date and device id read once here.
            String dateStr = todayDate();
            String deviceId = getDeviceId();
            
            // 统计注册事件
            Map<String, String> params = new HashMap<>();
            params.put("user_id", userId != null ? userId : "unknown");
            // HashMap accepts a null value, so a null registerType reaches onEvent as a null
            // entry.
            params.put("register_type", registerType);
            params.put("register_date", dateStr);
            params.put("device_id", deviceId);
            params.put("register_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            
            if (userId != null && !userId.trim().isEmpty()) {
                MobclickAgent.onProfileSignIn(userId);
            }
            
            MobclickAgent.onEvent(context, "user_register", params);
            
            // 注册统计视角：新增用户统计
            Map<String, String> newUserParams = new HashMap<>();
            newUserParams.put("user_id", userId != null ? userId : "unknown");
            newUserParams.put("register_date", dateStr);
            newUserParams.put("device_id", deviceId);
            newUserParams.put("register_type", registerType);
            newUserParams.put("dimension", "account");
            MobclickAgent.onEvent(context, "account_new_user", newUserParams);
            
            // 注册统计视角：每日注册用户总数
            Map<String, String> dailyParams = new HashMap<>();
            dailyParams.put("register_date", dateStr);
            dailyParams.put("user_id", userId != null ? userId : "unknown");
            dailyParams.put("device_id", deviceId);
            dailyParams.put("register_type", registerType);
            MobclickAgent.onEvent(context, "daily_register_count", dailyParams);
            
            // 注册统计视角：累计注册用户总数
            SharedPreferences sp = context.getSharedPreferences("umeng_statistics", Context.MODE_PRIVATE);
            // The count is kept per device and increases on every call, with no check for a
            // repeated user id. For example, a stored 4 becomes 5, and 5 is reported as
            // total_count.
            int totalRegisteredUsers = sp.getInt("total_registered_users", 0) + 1;
            // The count is saved before the event is sent, so a failure in onEvent below still
            // leaves the incremented value.
            sp.edit().putInt("total_registered_users", totalRegisteredUsers).apply();
            
            Map<String, String> totalParams = new HashMap<>();
            totalParams.put("total_count", String.valueOf(totalRegisteredUsers));
            totalParams.put("user_id", userId != null ? userId : "unknown");
            totalParams.put("register_date", dateStr);
            MobclickAgent.onEvent(context, "total_registered_users", totalParams);
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder().append("统计用户注册失败: "), "UmengStatistics");
        }
    }

    // ========== 应用启动统计 ==========
    
    public static void triggerAppLaunchStats(Context context) {
        try {
            try {
                // A failure in clearing is logged with Log.e and does not stop the launch sequence
                // below.
                clearUmengPreferences(context);
                clearUmengCache();
            } catch (Exception ignored) {
                Log.e("UmengStatistics", "清除友盟缓存失败: " + ignored.getMessage());
            }
            
            try {
                AdmUser.DataBean.UserinfoBean userInfo = HawkUser.userInfo();
                if (userInfo != null) {
                    // String.valueOf turns the id into text, so an id of zero becomes "0", which
                    // the next check excludes along with blank text.
                    String userId = String.valueOf(userInfo.getId());
                    if (userId != null && !userId.trim().isEmpty() && !"0".equals(userId)) {
                        MobclickAgent.onProfileSignIn(userId);
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder().append("设置友盟用户ID失败: "), "UmengStatistics");
            }
            
            // Pause, a 200 ms sleep and resume run in this order on the calling thread, which is
            // blocked for the length of the sleep.
            MobclickAgent.onPause(context);
            
            try {
                // An interrupt ends the sleep early and is swallowed, and onResume then runs at
                // once.
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
            
            MobclickAgent.onResume(context);
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder().append("触发友盟启动统计失败: "), "UmengStatistics");
        }
    }

}
