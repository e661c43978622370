/*
 * Static forwarders that set spatialization options on an AudioAttributes.Builder. They change the
 * given builder in place and return nothing, so the caller keeps using its own reference.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {

  public static void setSpatializationBehavior(
          final AudioAttributes.Builder builder,
          final int spatializationBehavior
  ) {
    builder.setSpatializationBehavior(spatializationBehavior);
  }

  public static void setContentSpatialized(
          final AudioAttributes.Builder builder,
          final boolean isSpatialized
  ) {
    builder.setIsContentSpatialized(isSpatialized);
  }
}
