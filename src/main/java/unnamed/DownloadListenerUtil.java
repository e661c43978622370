/*
 * Default callbacks for a media3 download manager listener, each taking the listener and the
 * manager plus the event's data.
 */
package unnamed;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.Requirements;

public abstract class DownloadListenerUtil {
    /**
     * Every method in this class has an empty body, so calling any of them changes no state and
     * reports nothing; the download, exception, pause and requirement arguments are ignored.
     */
    public static void notifyDownloadChanged(DownloadManager.Listener listener, DownloadManager manager, Download download, Exception exception) {
    }

    public static void notifyDownloadAdded(DownloadManager.Listener listener, DownloadManager manager, Download download) {
    }

    public static void notifyPauseStateChanged(DownloadManager.Listener listener, DownloadManager manager, boolean paused) {
    }

    public static void notifyInitialized(DownloadManager.Listener listener, DownloadManager manager) {
    }

    public static void notifyIdle(DownloadManager.Listener listener, DownloadManager manager) {
    }

    public static void notifyWaitingForRequirements(DownloadManager.Listener listener, DownloadManager manager, Requirements requirements, int notMetRequirements) {
    }

    public static void notifyDownloadsPaused(DownloadManager.Listener listener, DownloadManager manager, boolean paused) {
    }
}
