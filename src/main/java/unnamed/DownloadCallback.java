/*
 * Receives a download's progress values, the finished File or an error message.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback {
    void progress(int progress);
    void success(File file);
    void error(String msg);
}
