/*
 * Posts StartupTask with code 8 only when parse_webview is nonzero and the QbSdk core is not yet
 * inited.
 */
package unnamed;

import com.github.catvod.utils.Prefers;
import com.valraria.android.tv.App;
import com.tencent.smtt.sdk.QbSdk;

public class WebViewInitializer {

    public static final int DEFAULT_VALUE = 0;

    public static void init() {
        // Math.min caps the value at 1, so only 0 returns here, while both 5 and -1 pass.
        if (Math.min(Prefers.getInt("parse_webview", DEFAULT_VALUE), 1) == 0) {
            return;
        }
        if (QbSdk.isTbsCoreInited() == true) {
            return;
        }

        App.post(new StartupTask(8));
    }
}
