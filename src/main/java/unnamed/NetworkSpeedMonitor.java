/*
 * Turns the device-wide received bytes since the previous sample into a speed label; the two
 * static fields carry the last sample between calls, so each call becomes the baseline for the
 * next.
 */
package unnamed;

import android.net.TrafficStats;
import android.view.View;
import android.widget.TextView;

import com.valraria.android.tv.App;

public class NetworkSpeedMonitor {
    public static long lastRxKb;
    public static long lastSampleMillis;

    public static String getSpeedText() {
        long currentRxKb = TrafficStats.getTotalRxBytes() / 1024;
        long nowMillis = System.currentTimeMillis();
        // Kilobytes gained times 1000, divided by the elapsed milliseconds (held at 1 or more),
        // gives KB/s. For example, 2048 KB over 2000 ms gives 1024, which is above 1000, so the
        // label reads 1.0 MB/s.
        long kbPerSecond = (currentRxKb - lastRxKb) * 1000
                / Math.max(nowMillis - lastSampleMillis, 1);
        String unit;
        String speedText;
        lastSampleMillis = nowMillis;
        lastRxKb = currentRxKb;
        if (kbPerSecond <= 1000) {
            unit = " KB/s";
            speedText = String.format("%d%s", kbPerSecond, unit);
        } else {
            unit = " MB/s";
            speedText = String.format("%.1f%s", ((double) kbPerSecond) / 1000.0, unit);
        }
        return speedText;
    }

    public static void showSpeed(TextView speedTextView) {
        // Nothing is shown when per-app traffic counting is unsupported.
        if (TrafficStats.getUidRxBytes(App.get().getApplicationInfo().uid) == TrafficStats.UNSUPPORTED) {
            return;
        }
        if (speedTextView.getVisibility() == View.VISIBLE) {
            speedTextView.setText(getSpeedText());
        } else {
            speedTextView.setText(getSpeedText());
            speedTextView.setVisibility(View.VISIBLE);
        }
    }
}
