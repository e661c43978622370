/*
 * Returns default overlay settings values: 1 for both scale factors, 0 for rotation, and the
 * anchors and scale taken from OverlaySettings constants. Each method ignores its argument, so
 * every settings object gets the same values.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.OverlaySettings;

public abstract class OverlaySettingsDefaults {
    public static float getDefaultScaleX(OverlaySettings overlaySettings) {
        return 1.0f;
    }

    public static Pair getDefaultBackgroundFrameAnchor(OverlaySettings overlaySettings) {
        return OverlaySettings.DEFAULT_BACKGROUND_FRAME_ANCHOR;
    }

    public static float getDefaultScaleY(OverlaySettings overlaySettings) {
        return 1.0f;
    }

    public static Pair getDefaultOverlayFrameAnchor(OverlaySettings overlaySettings) {
        return OverlaySettings.DEFAULT_OVERLAY_FRAME_ANCHOR;
    }

    public static float getDefaultRotation(OverlaySettings overlaySettings) {
        return 0.0f;
    }

    public static Pair getDefaultScale(OverlaySettings overlaySettings) {
        return OverlaySettings.DEFAULT_SCALE;
    }
}
