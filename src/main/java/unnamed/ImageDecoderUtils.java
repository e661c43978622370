package unnamed;

import android.graphics.ImageDecoder;

/**
 * Static helper that sets a fixed memory policy on an ImageDecoder.
 */
public abstract class ImageDecoderUtils {

    // 0 即 ImageDecoder.MEMORY_POLICY_LOW_RAM
    public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}
