/*
 * Receives the X5 initialisation results: finishing the core init does nothing, and a successful
 * view init shows a toast.
 */
package unnamed;

import com.valraria.android.tv.R;
import com.tencent.smtt.sdk.QbSdk;

// X5 内核初始化回调，启用成功时提示
public class X5PreInitCallback implements QbSdk.PreInitCallback {
    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean enabled) {
        // A false result gives the user no feedback; the toast also passes through ToastUtil's
        // two-second duplicate check and its check for a live activity.
        if (enabled) {
            ToastUtil.showToast(R.string.x5webview_enabled);
        }
    }
}
