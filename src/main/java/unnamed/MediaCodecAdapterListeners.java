/*
 * Two static hooks that accept a buffer-available listener and do nothing with it, so calling
 * either has no effect.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public abstract class MediaCodecAdapterListeners {

    public static void onOutputBufferAvailable(MediaCodecAdapter.OnBufferAvailableListener listener) {
    }

    public static void onInputBufferAvailable(MediaCodecAdapter.OnBufferAvailableListener listener) {
    }
}
