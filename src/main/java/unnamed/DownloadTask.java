/*
 * Downloads a URL over OkHttp into a target file and, when a DownloadCallback is set, reports
 * progress, success and failure through runnables posted with App.post. start ignores file URLs.
 * Without a callback it runs download inline; with one it hands a SuccessRunnable with code 0 to
 * App.execute.
 */
package unnamed;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;
import com.valraria.android.tv.App;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadTask {
    public final DownloadCallback listener;
    public final String url;
    public final File targetFile;

    public DownloadTask(String url, File targetFile, DownloadCallback listener) {
        this.url = url;
        this.targetFile = targetFile;
        this.listener = listener;
    }

    public final void download() {
        var cb = listener;
        try {
            Path.create(targetFile);
            try (var response = OkHttp.newCall(url).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // With no Content-Length header the divisor is 1, so the progress value becomes
                // the byte count times 100.
                writeToFile(response.body().byteStream(), Double.parseDouble(response.header("Content-Length", "1")));
            }

            if (cb != null) App.post(new SuccessRunnable(this, 1));
        } catch (Exception e) {
            // Any failure, including a non-2xx status turned into an IOException above, reaches
            // the callback as a SwitchRunnable with code 12.
            if (cb != null) App.post(new SwitchRunnable(this, e, 12));
        }
    }

    public final void writeToFile(InputStream inputStream, double contentLength) throws IOException {
        try (FileOutputStream fileOutputStream = new FileOutputStream(targetFile); BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
            long downloaded = 0;
            byte[] buffer = new byte[4096];
            int bytesRead;

            while ((bytesRead = bufferedInputStream.read(buffer)) != -1) {
                downloaded += bytesRead;
                fileOutputStream.write(buffer, 0, bytesRead);

                // Posted after every read; 4096 of 8192 bytes gives 50.
                int progress = (int) (downloaded / contentLength * 100);
                if (listener != null) App.post(new CacheTipUpdater(this, progress, 2));
            }
        }
    }

    public final void start() {
        if (url.startsWith("file")) return;
        if (listener == null) download();
        else App.execute(new SuccessRunnable(this, 0));
    }
}
