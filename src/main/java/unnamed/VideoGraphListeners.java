/*
 * Static counterparts of the five VideoGraph.Listener callbacks, with the listener as the first
 * parameter. Every body is empty, so none of them forwards anything to the listener or reads its
 * size, time, rate or error arguments.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoGraph;

public abstract class VideoGraphListeners {

    public static void onOutputSizeChanged(VideoGraph.Listener videoGraphListener, int width, int height) {

    }

    public static void onEnded(VideoGraph.Listener videoGraphListener, long finalFramePresentationTimeUs) {

    }

    public static void onError(VideoGraph.Listener videoGraphListener, VideoFrameProcessingException exception) {

    }

    public static void onFrameAvailable(VideoGraph.Listener videoGraphListener, long presentationTimeUs, boolean renderImmediately) {

    }

    public static void onFrameRateChanged(VideoGraph.Listener videoGraphListener, float frameRate) {

    }
}
