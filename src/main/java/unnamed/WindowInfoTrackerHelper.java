/*
 * Static access to the WindowInfoTracker companion for getting a tracker, installing a decorator
 * and clearing that decorator.
 */
package unnamed;

import android.content.Context;

import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowInfoTrackerDecorator;

public abstract class WindowInfoTrackerHelper {
   static {
      // Touches the companion so WindowInfoTracker is initialized with this class
      WindowInfoTracker.Companion companion = WindowInfoTracker.Companion;
   }

   public static WindowInfoTracker windowInfoTrackerFor(Context context) {
      // Returns the tracker for this context, passed through any decorator installed with
      // overrideWindowDecorator.
      return WindowInfoTracker.Companion.getOrCreate(context);
   }

   public static void overrideWindowDecorator(WindowInfoTrackerDecorator windowInfoTrackerDecorator) {
      WindowInfoTracker.Companion.overrideDecorator(windowInfoTrackerDecorator);
   }

   public static void resetWindowInfo() {
      // Removes any decorator set by overrideWindowDecorator.
      WindowInfoTracker.Companion.reset();
   }

}
