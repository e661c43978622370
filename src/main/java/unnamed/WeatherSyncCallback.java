/*
 * Key-setup callback that resyncs the weather display whether setup failed or succeeded, logging
 * the failure first in the error case.
 */
package unnamed;

import android.util.Log;

public class WeatherSyncCallback implements ApiKeyCallback {
  @Override
    public final void onError(String error) {
      Log.e("WeatherApiManager", "初始化天气API失败: " + error);
      WeatherApiManager.syncWeatherDisplay();
    }

    @Override
    public final void onSuccess(Object obj) {
      try {
        WeatherApiManager.syncWeatherDisplay();
      } catch (Exception e) {
        // An exception from the sync is logged under the given prefix and tag rather than thrown
        // to the caller.
        ErrorLogger.logException(e, new StringBuilder("同步天气显示开关时出错: "), "WeatherApiManager");
      }
    }
}
