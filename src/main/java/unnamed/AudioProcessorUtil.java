/*
 * Returns the given timestamp unchanged; the processor argument is never read.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

public abstract class AudioProcessorUtil {
    public static long adjustTimeUs(AudioProcessor processor, long timeUs) {
        return timeUs;
    }
}
