/*
 * A QbSdk pre-init callback that ignores core initialisation and shows a toast when the web view
 * core is loaded.
 */
package unnamed;

import com.valraria.android.tv.R;
import com.tencent.smtt.sdk.QbSdk;

public class WebViewInitCallback implements QbSdk.PreInitCallback {
    @Override
    public final void onCoreInitFinished() {
    }

    @Override
    public final void onViewInitFinished(boolean x5CoreLoaded) {
        // Nothing is shown when loading fails.
        if (x5CoreLoaded) {
            ToastUtil.showToast(R.string.x5webview_enabled);
        }
    }
}
