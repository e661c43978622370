/*
 * Provides static display and resource helpers that read metrics, strings and animations from the
 * global App instance. isEdge combines getDisplayMetrics and getNavigationBarHeight to decide
 * whether a touch lies within a margin of any screen side. When a navigation bar is detected, it
 * widens the right and bottom limits.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valraria.android.tv.App;

//unnamed/DisplayUtils.java
public class DisplayUtils {
    
    /**
     * Converts dp to pixels using the app's density and truncates the result; at density 2.0, 10
     * dp gives 20 px.
     */
    public static int dpToPx(int dipValue) {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, displayMetrics);
    }
    
    public static Animation loadAnimation(int animResId) {
        App app = App.get();
        return AnimationUtils.loadAnimation(app, animResId);
    }
    
    public static DisplayMetrics getDisplayMetrics() {
        App app = App.get();
        Resources resources = app.getResources();
        return resources.getDisplayMetrics();
    }
    
    /**
     * A navigation bar is assumed only when the real display size differs from the usable size.
     * Its height then comes from the platform dimen resource. The method returns 0 if the sizes
     * match or the resource is absent.
     */
    public static int getNavigationBarHeight(App context) {
        Display currentDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        
        currentDisplay.getSize(size);
        currentDisplay.getRealSize(realSize);
        
        if (realSize.x != size.x || realSize.y != size.y) {
            Resources resources = context.getResources();
            int resId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resId > 0) {
                return resources.getDimensionPixelSize(resId);
            }
        }
        return 0;
    }
    
    public static String getString(int resId) {
        return App.get().getString(resId);
    }
    
    public static String getFormattedString(int formatId, Object... args) {
        App app = App.get();
        return app.getString(formatId, args);
    }
    
    public static String[] getStringArray(int arrayId) {
        return App.get().getResources().getStringArray(arrayId);
    }
    
    /**
     * Returns true if the raw touch point is closer than threshold to any edge. For example, width
     * 1080, threshold 20 and a 120 px bar give a right limit of 1080 - 20 + 120 = 1180, so rawX
     * must exceed 1180 to count.
     */
    public static boolean isEdge(MotionEvent event, int threshold) {
        boolean result = false;
        
        float rawX = event.getRawX();
        if (rawX < threshold) {
            result = true;
        }
        
        float maxX = getDisplayMetrics().widthPixels - threshold;
        if (getNavigationBarHeight(App.get()) > 0) {
            maxX = maxX + getNavigationBarHeight(App.get());
        }
        if (event.getRawX() > maxX) {
            result = true;
        }
        
        float rawY = event.getRawY();
        if (rawY < threshold) {
            result = true;
        }
        
        float maxY = getDisplayMetrics().heightPixels - threshold;
        if (getNavigationBarHeight(App.get()) > 0) {
            maxY = maxY + getNavigationBarHeight(App.get());
        }
        if (event.getRawY() > maxY) {
            result = true;
        }
        
        return result;
    }
    
    public static boolean isLand(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? true : false;
    }
    
    public static boolean isPad() {
        App app = App.get();
        Resources res = app.getResources();
        Configuration config = res.getConfiguration();
        // True when the smallest screen width is at least 0x258, that is 600, dp.
        return config.smallestScreenWidthDp >= 0x258;
    }
}
