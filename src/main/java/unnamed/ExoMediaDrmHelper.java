/*
 * Static fallbacks for three ExoMediaDrm operations, each taking the DRM object as its first
 * argument.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.util.List;

public abstract class ExoMediaDrmHelper {
   /**
    * Does nothing, so the player id is never attached.
    */
   public static void attachPlayerId(ExoMediaDrm exoMediaDrm, byte[] sessionId, PlayerId playerId) {
   }

   /**
    * This method and restoreKeys always throw UnsupportedOperationException.
    */
   public static List listSessions(ExoMediaDrm exoMediaDrm) {
      throw new UnsupportedOperationException();
   }

   public static void restoreKeys(ExoMediaDrm exoMediaDrm, byte[] keySetId) {
      throw new UnsupportedOperationException();
   }
}
