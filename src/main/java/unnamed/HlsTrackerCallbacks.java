/*
 * Playlist URI hook for the HLS tracker that does nothing with the tracker or URI.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;

public abstract class HlsTrackerCallbacks {
  public static void handlePlaylistUri(HlsPlaylistTracker tracker, Uri url) {}
}
