/*
 * Static one-line wrappers around platform constructors and setters. They map the "iconPadding"
 * inspection property, build codec performance points, create a MediaSession, create the
 * inspection map exception, strip "codecs-string" from a MediaFormat and turn off status bar
 * contrast enforcement.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public abstract class PlatformFactory {
    public static int iconPadding(PropertyMapper propertyMapper, int i) {
        // Returns the integer id that the mapper assigns to the property, and that id is later
        // used to report its value.
        return propertyMapper.mapInt("iconPadding", i);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint720p() {
        // Describes 1280×720 video decoded at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int i, int i2, int i3) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
    }

    public static MediaSession createMediaSession(Context context, String str, Bundle bundle) {
        return new MediaSession(context, str, bundle);
    }

    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void noop() {}

    public static void removeCodecsString(MediaFormat format) {
        // Only that key is removed; every other entry in the format stays as it was.
        format.removeKey("codecs-string");
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
