/*
 * Static setters that choose an ImageDecoder's bitmap allocator or make a BottomAppBar's outline
 * shadow colours transparent.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class DecoderAndBarHelpers {
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // Decoded bitmaps are software-backed.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        // Hardware-allocated bitmaps cannot have their pixels read or changed from software.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void clearOutlineAmbientShadowColor(BottomAppBar bottomAppBar) {
        // Fully transparent, so this outline shadow is not drawn.
        bottomAppBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void clearOutlineSpotShadowColor(BottomAppBar bottomAppBar) {
        // The ambient and spot shadows are set separately, so both setters are needed to hide the
        // outline shadow completely.
        bottomAppBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
