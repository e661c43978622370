/*
 * Packs renderer capability fields into one int by bitwise OR and reads each field back by ANDing
 * with its RendererCapabilities mask. The create methods fill the fields they don't take with
 * zero, or with DECODER_SUPPORT_PRIMARY for the decoder field.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.RendererCapabilities;

public abstract class RendererCapabilityUtil {
    /**
     * This method and setListener both have empty bodies.
     */
    public static void resetCapabilities(RendererCapabilities capabilities) {
    }

    public static void setListener(RendererCapabilities capabilities, RendererCapabilities.Listener listener) {
    }

    public static int createFormatSupport(int formatSupport) {
        // Only the format field is supplied; the adaptive, tunneling and offload fields are zero.
        return createTunnelingSupport(formatSupport, 0, 0, 0);
    }

    public static int createAdaptiveSupport(int formatSupport, int adaptiveSupport, int tunnelingSupport) {
        // Passes a fixed DECODER_SUPPORT_PRIMARY in the decoder position, which falls inside the
        // DECODER_SUPPORT_MASK that getDecoderSupport reads.
        return combineCapabilities(formatSupport, adaptiveSupport, tunnelingSupport, 0, RendererCapabilities.DECODER_SUPPORT_PRIMARY, 0);
    }

    /**
     * createFormatSupport comes through here, so its result always has DECODER_SUPPORT_PRIMARY set too.
     */
    public static int createTunnelingSupport(int formatSupport, int adaptiveSupport, int tunnelingSupport, int offloadSupport) {
        return combineCapabilities(formatSupport, adaptiveSupport, tunnelingSupport, 0, RendererCapabilities.DECODER_SUPPORT_PRIMARY, offloadSupport);
    }

    /**
     * This is the only builder that lets the caller set the hardware and decoder fields; offload
     * is zero here.
     */
    public static int createHardwareSupport(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareSupport, int decoderSupport) {
        return combineCapabilities(formatSupport, adaptiveSupport, tunnelingSupport, hardwareSupport, decoderSupport, 0);
    }

    /**
     * OR only round-trips when each input already lies inside its own mask; a value that spills
     * into another field's bits changes what that field's getter returns.
     */
    public static int combineCapabilities(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareSupport, int decoderSupport, int offloadSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareSupport | decoderSupport | offloadSupport;
    }

    public static int getAdaptiveSupport(int capabilities) {
        // Example: for combineCapabilities(C.FORMAT_HANDLED, ADAPTIVE_SEAMLESS, 0, 0,
        // DECODER_SUPPORT_PRIMARY, 0), this returns ADAPTIVE_SEAMLESS and getFormatSupport returns
        // C.FORMAT_HANDLED, so isSupported is true for either allowExceeds.
        return capabilities & RendererCapabilities.ADAPTIVE_SUPPORT_MASK;
    }

    public static int getAudioOffloadSupport(int capabilities) {
        return capabilities & RendererCapabilities.AUDIO_OFFLOAD_SUPPORT_MASK;
    }

    public static int getDecoderSupport(int capabilities) {
        return capabilities & RendererCapabilities.DECODER_SUPPORT_MASK;
    }

    public static int getFormatSupport(int capabilities) {
        return capabilities & RendererCapabilities.FORMAT_SUPPORT_MASK;
    }

    public static int getHardwareAccelerationSupport(int capabilities) {
        return capabilities & RendererCapabilities.HARDWARE_ACCELERATION_SUPPORT_MASK;
    }

    public static int getTunnelingSupport(int capabilities) {
        return capabilities & RendererCapabilities.TUNNELING_SUPPORT_MASK;
    }

    public static boolean isSupported(int capabilities, boolean allowExceeds) {
        int format = getFormatSupport(capabilities);
        // FORMAT_HANDLED always counts as supported; FORMAT_EXCEEDS_CAPABILITIES counts only when allowExceeds is true.
        return format == C.FORMAT_HANDLED || (allowExceeds && format == C.FORMAT_EXCEEDS_CAPABILITIES);
    }
}
