package unnamed;

import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class DecoderAndBarHelpers {
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE, so decoded bitmaps are software-backed.
        imageDecoder.setAllocator(1);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void clearOutlineAmbientShadowColor(BottomAppBar bottomAppBar) {
        // Colour 0 is fully transparent, so this outline shadow is not drawn.
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }

    public static void clearOutlineSpotShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(0);
    }
}
