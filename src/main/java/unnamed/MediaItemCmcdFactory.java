/*
 * Builds a CMCD configuration for each media item by passing the item to a static helper in
 * media3's upstream package.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

public final class MediaItemCmcdFactory implements CmcdConfiguration.Factory {
   @Override
   public final CmcdConfiguration createCmcdConfiguration(MediaItem item) {
      return androidx.media3.exoplayer.upstream.b.a(item);
   }
}
