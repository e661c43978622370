/*
 * Runs one of two periodic App checks, chosen by the index given at construction, on the App
 * passed in. Any Exception the check throws is caught and logged with a Chinese prefix under the
 * "App" tag, so run() itself never throws it.
 */
package unnamed;

import com.valraria.android.tv.App;

// 周期任务：按索引执行 App 的安全检查或 API 检查，失败时记录日志
public final class AppTask implements Runnable {
    public final int index;
    public final App app;

    public AppTask(App app, int index) {
        this.index = index;
        this.app = app;
    }

    @Override
    public void run() {
        App app = this.app;
        // Index 0 selects the security check; every other value, negative ones included, falls to
        // the API consistency check.
        switch (index) {
            case 0:
                {
                    App instance = App.instance;
                    try {
                        app.runSecurityChecks();
                    } catch (Exception e) {
                        ErrorLogger.logError(e, new StringBuilder("周期性安全检查失败: "), "App");
                    }
                    return;
                }
            default:
                {
                    App instance = App.instance;
                    // The catch keeps a failing check from escaping run() to whatever thread or
                    // executor invoked it.
                    try {
                        app.checkApiConsistency();
                    } catch (Exception e) {
                        ErrorLogger.logError(e, new StringBuilder("周期性API检查失败: "), "App");
                    }
                    return;
                }
        }
    }
}
