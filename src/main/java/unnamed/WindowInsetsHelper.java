/*
 * Static wrappers that build a WindowInsetsAnimation or change a WindowInsets.Builder, taking the
 * builder and its settings as plain arguments.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
   public static WindowInsetsAnimation createWindowInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
      // typeMask is a WindowInsets.Type bit mask, and the duration is in milliseconds.
      return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
   }

   public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
      builder.setInsets(typeMask, insets);
   }

   public static void setVisible(WindowInsets.Builder builder, int typeMask, boolean visible) {
      // Like the setters on either side, this changes only the given builder; nothing takes effect
      // until build is called.
      builder.setVisible(typeMask, visible);
   }

   public static void setInsetsIgnoringVisibility(WindowInsets.Builder builder, int typeMask, Insets insets) {
      // Unlike setInsets, these insets apply even while the inset types are hidden.
      builder.setInsetsIgnoringVisibility(typeMask, insets);
   }
}
