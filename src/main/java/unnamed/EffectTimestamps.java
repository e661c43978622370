/*
 * Timestamp hook for an effect that returns the given timestamp unchanged.
 */
package unnamed;

import androidx.media3.common.Effect;

public abstract class EffectTimestamps {
  public static long adjustTimestamp(Effect effect, long timestampNs) {
    return timestampNs;
  }
}
