/*
 * Static wrappers around single Android framework calls. They store and read a boolean flag in a
 * PersistableBundle, set accessibility traversal order, attach playback extras and mark a Message
 * as asynchronous.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class PlatformCompat2 {

    public static void putLongLived(PersistableBundle persistableBundle, boolean networkRequest) {
        // putLongLived and isLongLived share this key, so a value written here is read back there.
        // A bundle without the key reads as false.
        persistableBundle.putBoolean("extraLongLived", networkRequest);
    }

    public static boolean isLongLived(PersistableBundle persistableBundle) {
        return persistableBundle.getBoolean("extraLongLived");
    }

    public static void setAccessibilityTraversalBefore(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // The node is ordered before the given view in accessibility traversal; view and node
        // appear in the reverse of the underlying call's order.
        accessibilityNodeInfo.setTraversalBefore(view);
    }

    public static void setAccessibilityTraversalAfter(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalAfter(view);
    }

    public static void setPlaybackExtras(PlaybackState.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void makeAsynchronous(Message message) {
        // An asynchronous message is not held back by a synchronization barrier on its looper's
        // queue.
        message.setAsynchronous(true);
    }
}
