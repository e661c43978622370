package unnamed;

import java.io.File;

/**
 * Downloads a spider jar to the given file on the thread that runs it; the callback hears the
 * result on the main thread.
 */
public final class JarDownloadTask implements Runnable {
    public final String url;
    public final int kind;
    public final File file;
    public final DownloadCallback callback;

    public JarDownloadTask(String url, int kind, File file, DownloadCallback callback) {
        this.url = url;
        this.kind = kind;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new DownloadTask(url, file, callback).download();
    }
}
