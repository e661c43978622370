/*
 * Metadata entry hooks: populating adds nothing to the builder, and both the byte and format
 * lookups return null for every entry.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

public abstract class MetadataEntries {
  public static void populateMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {}

  public static byte[] entryBytes(Metadata.Entry entry) {
    return null;
  }

  public static Format entryFormat(Metadata.Entry entry) {
    return null;
  }
}
