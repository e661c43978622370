/*
 * Static one-line wrappers around Android platform calls: reading color components, starting a
 * foreground service, clipping a canvas outside a rectangle, and building a notification for the
 * DLNA renderer service.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.android.cast.dlna.dmr.DLNARendererService;

public abstract class AndroidUtil {
    /**
     * Indices 0 to 3 map to red, green, blue and alpha only for an RGB color space, where alpha is
     * the fourth component.
     */
    public static float getBlue(Color color) {
        return color.getComponent(2);
    }

    public static float getAlpha(Color color) {
        return color.getComponent(3);
    }

    public static float getGreen(Color color) {
        return color.getComponent(1);
    }

    public static void startForegroundCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static float getRed(Color color) {
        return color.getComponent(0);
    }

    public static Notification.Builder createNotificationBuilder(DLNARendererService service) {
        return new Notification.Builder(service, "default");
    }
}
