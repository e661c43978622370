package unnamed;

import java.io.File;

/**
 * Collects the outcome of a download for a thread that waits on it: the file or the error, then
 * the done flag. Each array has one slot.
 */
public final class ResultHolder implements DownloadCallback {
    public final Object result;
    public final Object done;
    public final Object error;

    public ResultHolder(File[] result, boolean[] done, Exception[] error) {
        this.result = result;
        this.done = done;
        this.error = error;
    }

    @Override
    public void progress(int progress) {
    }

    @Override
    public void success(File file) {
        ((File[]) result)[0] = file;
        ((boolean[]) done)[0] = true;
    }

    @Override
    public void error(String msg) {
        ((Exception[]) error)[0] = new Exception(msg);
        ((boolean[]) done)[0] = true;
    }
}
