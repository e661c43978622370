/*
 * Static single-call wrappers over Android graphics and media APIs. Each one forwards its
 * arguments, in several cases together with a fixed layer index or flag.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaDrm;

public abstract class MediaFrameworkHelper {
    public static Icon createIconFromBytes(byte[] input, int capacity) {
        // Bytes are read from offset 0 up to capacity, so capacity must not exceed input.length.
        return Icon.createWithData(input, 0, capacity);
    }

    public static void setCenterLayerGravity(LayerDrawable layerDrawable) {
        // Index 1 is the drawable's second layer, and 17 is Gravity.CENTER, which centers that
        // layer both ways.
        layerDrawable.setLayerGravity(1, 17);
    }

    public static void setLayerDimensions(LayerDrawable layerDrawable, int i, int i2) {
        // This sizes the same second layer as the gravity helper above.
        layerDrawable.setLayerSize(1, i, i2);
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        // The flag 2 is AudioManager.GET_DEVICES_OUTPUTS, so only output devices are listed.
        return audioManager.getDevices(2);
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static void setExpirationListener(MediaDrm mediaDrm, ExpirationUpdateForwarder expirationUpdateForwarder) {
        mediaDrm.setOnExpirationUpdateListener(expirationUpdateForwarder, null);
    }

    public static void setKeyStatusListener(MediaDrm mediaDrm, KeyStatusChangeListener keyStatusChangeListener) {
        mediaDrm.setOnKeyStatusChangeListener(keyStatusChangeListener, null);
    }
}
