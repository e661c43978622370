/*
 * Default values for playlist item extractors that have no better data: an empty description and
 * the normal playlist type, whatever extractor is passed.
 */
package unnamed;

import org.schabi.newpipe.extractor.playlist.PlaylistInfo;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemExtractor;
import org.schabi.newpipe.extractor.stream.Description;

public abstract class PlaylistExtractorDefaults {
   public static Description defaultDescription(PlaylistInfoItemExtractor extractor) {
      return Description.EMPTY_DESCRIPTION;
   }

   public static PlaylistInfo.PlaylistType defaultPlaylistType(PlaylistInfoItemExtractor extractor) {
      return PlaylistInfo.PlaylistType.NORMAL;
   }
}
