/*
 * Puts an ImageDecoder into the low-RAM memory policy, so it may decode with less memory at some
 * cost in image quality.
 */
package unnamed;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderUtils {

    public static void useLowRamMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
