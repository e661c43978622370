/*
 * Groups static entry points for media source load and format events. Each takes the listener, an
 * int index, the period id and the load data. All six bodies are empty, so none of them reaches
 * the listener.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

//unnamed/MediaSourceEventDispatch.java
public abstract class MediaSourceEventDispatch {
    
    /**
     * Unlike its siblings, this method takes no LoadEventInfo.
     */
    public static void dispatchDownstreamFormatChanged(MediaSourceEventListener listener, int trackType, MediaSource.MediaPeriodId periodId, MediaLoadData loadData) {
    }
    
    public static void dispatchLoadCanceled(MediaSourceEventListener listener, int window, MediaSource.MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data, int bytesCanceled) {
    }
    
    public static void dispatchLoadCompleted(MediaSourceEventListener listener, int window, MediaSource.MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data) {
    }
    
    /**
     * The error variant also takes the IOException and a canceled flag, which the empty body
     * ignores like every other argument.
     */
    public static void dispatchLoadError(MediaSourceEventListener listener, int window, MediaSource.MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data, IOException error, boolean canceled) {
    }
    
    public static void dispatchUpstreamDiscarded(MediaSourceEventListener listener, int window, MediaSource.MediaPeriodId periodId, MediaLoadData data) {
    }
    
    public static void dispatchLoadStarted(MediaSourceEventListener listener, int window, MediaSource.MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data) {
    }
}
