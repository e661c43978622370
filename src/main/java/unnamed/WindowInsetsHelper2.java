/*
 * Static wrappers around WindowInsetsController.setSystemBarsAppearance that set or clear the
 * light status-bar and light navigation-bar flags. The first argument gives the new flag values
 * and the second is the mask of flags to change.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper2 {

    /**
     * A zero value under the status-bar mask clears only that flag, leaving the other appearance
     * flags unchanged.
     */
    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // The same flag is passed as both value and mask, which turns it on and leaves every other
        // flag alone.
        windowInsetsController.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }

    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        // A zero mask selects no flags, so this call leaves the controller's appearance flags
        // unchanged.
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }
}
