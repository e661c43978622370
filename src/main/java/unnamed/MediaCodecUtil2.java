/*
 * Static check that returns false for any adapter and listener; neither argument is used.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public abstract class MediaCodecUtil2 {
	public static boolean isAsyncSupported(MediaCodecAdapter c, MediaCodecAdapter.OnBufferAvailableListener l) {
		return false;
	}
}
