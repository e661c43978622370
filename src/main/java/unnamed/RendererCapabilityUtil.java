package unnamed;

import androidx.media3.exoplayer.RendererCapabilities;

public abstract class RendererCapabilityUtil {
    public static void resetCapabilities(RendererCapabilities capabilities) {
    }

    public static void setListener(RendererCapabilities capabilities, RendererCapabilities.Listener listener) {
    }

    public static int createFormatSupport(int formatSupport) {
        return createTunnelingSupport(formatSupport, 0, 0, 0);
    }

    public static int createAdaptiveSupport(int formatSupport, int adaptiveSupport, int tunnelingSupport) {
        // Passes a fixed 128 in the decoder position, and 128 falls inside the 384 mask that
        // getDecoderSupport reads.
        return combineCapabilities(formatSupport, adaptiveSupport, tunnelingSupport, 0, 128, 0);
    }

    /**
     * createFormatSupport comes through here, so its result always has bit 128 set too.
     */
    public static int createTunnelingSupport(int formatSupport, int adaptiveSupport, int tunnelingSupport, int offloadSupport) {
        return combineCapabilities(formatSupport, adaptiveSupport, tunnelingSupport, 0, 128, offloadSupport);
    }

    public static int createHardwareSupport(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareSupport, int decoderSupport) {
        return combineCapabilities(formatSupport, adaptiveSupport, tunnelingSupport, hardwareSupport, decoderSupport, 0);
    }

    public static int combineCapabilities(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareSupport, int decoderSupport, int offloadSupport) {
        // Plain OR, so each input has to stay inside its own mask or it spills into another field.
        // Example: 4|16|32 = 52.
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareSupport | decoderSupport | offloadSupport;
    }

    public static int getAdaptiveSupport(int capabilities) {
        // Example: 52 & 24 = 16.
        return capabilities & 24;
    }

    public static int getAudioOffloadSupport(int capabilities) {
        return capabilities & 3584;
    }

    public static int getDecoderSupport(int capabilities) {
        return capabilities & 384;
    }

    public static int getFormatSupport(int capabilities) {
        return capabilities & 7;
    }

    public static int getHardwareAccelerationSupport(int capabilities) {
        return capabilities & 64;
    }

    public static int getTunnelingSupport(int capabilities) {
        return capabilities & 32;
    }

    public static boolean isSupported(int capabilities, boolean allowExceeds) {
        int format = getFormatSupport(capabilities);
        // Format 4 always counts as supported; format 3 counts only when allowExceeds is true.
        return format == 4 || (allowExceeds && format == 3);
    }
}
