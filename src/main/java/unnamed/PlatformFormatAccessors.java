/*
 * Thin static wrappers over Android platform calls: shortcut builder setters, a SurfaceControl
 * transaction constructor, and MediaFormat getters that return a fixed default when a key is
 * absent. These setters, the constructor and the default-taking getter overloads are missing on
 * older platform releases, so callers must check the SDK level first.
 */
package unnamed;

import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.media.MediaFormat;
import android.view.SurfaceControl;

public abstract class PlatformFormatAccessors {

    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static SurfaceControl.Transaction createSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static float getPixelWidthHeightRatio(MediaFormat format) {
        // A missing ratio yields 1.0, meaning square pixels, so widths need no scaling.
        return format.getFloat("pixel-width-height-ratio-float", 1.0F);
    }

    public static int getRotationDegrees(MediaFormat format) {
        // A missing rotation yields 0 degrees, the unrotated case.
        return format.getInteger(MediaFormat.KEY_ROTATION, 0);
    }

    public static int getChannelCount(MediaFormat format) {
        // An absent key yields -1, so callers can tell an unknown value from a real one. The
        // sample rate, caption, frame rate, bitrate, size, input-size and PCM getters below use
        // the same sentinel.
        return format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, -1);
    }

    public static int getSampleRate(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_SAMPLE_RATE, -1);
    }

    public static int getEncoderDelay(MediaFormat format) {
        // Absent delay or padding yields 0, so there is nothing to trim.
        return format.getInteger(MediaFormat.KEY_ENCODER_DELAY, 0);
    }

    public static int getEncoderPadding(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_ENCODER_PADDING, 0);
    }

    public static int getCaptionServiceNumber(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_CAPTION_SERVICE_NUMBER, -1);
    }

    public static float getFrameRate(MediaFormat format) {
        return format.getFloat(MediaFormat.KEY_FRAME_RATE, -1.0F);
    }

    public static int getBitrate(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_BIT_RATE, -1);
    }

    public static int getWidth(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_WIDTH, -1);
    }

    public static int getHeight(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_HEIGHT, -1);
    }

    public static int getMaxInputSize(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, -1);
    }

    public static int getInteger(MediaFormat format, String name) {
        // Unlike the keyed getters above, an absent key here gives 0, not -1.
        return format.getInteger(name, 0);
    }

    public static int getPcmEncoding(MediaFormat format) {
        return format.getInteger("exo-pcm-encoding", -1);
    }

    public static long getSubsampleOffsetUs(MediaFormat format) {
        // Long.MAX_VALUE is the absent-key result, kept apart from any real offset such as 0.
        return format.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }
}
