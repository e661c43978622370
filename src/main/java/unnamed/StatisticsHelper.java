package unnamed;

import android.app.Activity;

/**
 * 用户中心的统计入口，交给友盟统计。
 */
public final class StatisticsHelper {

    public static void trackUserLogin(Activity activity, String userId) {
        UmengStatisticsHelper.trackUserLogin(activity, userId);
    }

    public static void trackUserRegister(Activity activity, String userId, String registerType) {
        UmengStatisticsHelper.trackUserRegister(activity, userId, registerType);
    }
}
