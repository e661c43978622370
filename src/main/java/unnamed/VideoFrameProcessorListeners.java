/*
 * Static counterparts of the six VideoFrameProcessor.Listener callbacks, each taking the listener
 * first and the callback's own arguments after it. Every body is empty, so a call neither reaches
 * the listener nor reads the frame, size, rate, error or end values passed in.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;

import java.util.List;

public abstract class VideoFrameProcessorListeners {

    public static void onInputStreamRegistered(VideoFrameProcessor.Listener listener, int inputType, Format format, List effects) {

    }

    public static void onFrameAvailable(VideoFrameProcessor.Listener listener, long presentationTimeUs, boolean renderImmediately) {

    }

    public static void onOutputSizeChanged(VideoFrameProcessor.Listener listener, int width, int height) {

    }

    public static void onFrameRateChanged(VideoFrameProcessor.Listener listener, float trackFrameRate) {

    }

    public static void onError(VideoFrameProcessor.Listener listener, VideoFrameProcessingException exception) {

    }

    public static void onEnded(VideoFrameProcessor.Listener listener) {

    }
}
