/*
 * Returns null for every size, and ignores the width and height.
 */
package unnamed;

import android.view.SurfaceView;

public abstract class DebugSurfaces {
    public static SurfaceView nullSurfaceView(int widthPx, int heightPx) {
        return null;
    }
}
