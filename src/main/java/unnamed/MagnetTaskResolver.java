/*
 * Turns magnet or other links into a local playback URL through XLTaskHelper. For a magnet-scheme
 * input, the URI path is read as a torrent file: a sub-task for the given index is added and
 * polled until it reports a usable or failed status. Other inputs start a thunder task under a
 * folder keyed by the input's MD5. The task handle is kept in taskId so stop can delete it; exit
 * releases the helper.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import com.github.catvod.utils.Path;
import com.github.catvod.utils.Util;
import com.valraria.android.tv.exception.ExtractException;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;
import com.xunlei.downloadlib.parameter.XLTaskInfo;

import java.io.File;
import java.util.Objects;

public final class MagnetTaskResolver implements ExtractionBridge
{
    /**
     * Last task started by resolveUrl; each call overwrites it, so stop deletes only the most
     * recent one.
     */
    public GetTaskId taskId;

    @Override
    public final boolean matchesSource(String url, String source)
    {
        // Only the first argument is checked, and it must equal "magnet" or "ed2k" exactly.
        return "magnet".equals(url) || "ed2k".equals(url);
    }

    @Override
    public final String resolveUrl(String input) throws ExtractException
    {
        if (UriUtils.getScheme(input).equals("magnet"))
        {
            Uri uri = Uri.parse(input);
            File file = new File(uri.getPath());
            String name = uri.getQueryParameter("name");
            // A missing or non-numeric index makes parseInt throw NumberFormatException before any
            // task is added.
            int index = Integer.parseInt(uri.getQueryParameter("index"));
            taskId = XLTaskHelper.get().addTorrentTask(file, Objects.requireNonNull(file.getParentFile()), index);
            while (true)
            {
                XLTaskInfo info = XLTaskHelper.get().getBtSubTaskInfo(taskId, index).mTaskInfo;
                // Status 3 fails with the task's error message, 0 keeps waiting, and any other
                // status returns the local URL of the file named by the name parameter, next to
                // the torrent.
                if (info.mTaskStatus != 3)
                {
                    if (info.mTaskStatus != 0) return XLTaskHelper.get().getLocalUrl(new File(file.getParent(), name));
                    // Polls every 300 ms, blocking the calling thread; the loop ends only on a
                    // non-zero status.
                    SystemClock.sleep(300);
                }
                else
                {
                    throw new ExtractException(info.getErrorMsg());
                }
            }
        }
        else
        {
            // Keying the folder by the input's MD5 maps the same link to the same location on
            // every call.
            File file = Path.thunder(Util.md5(input));
            taskId = XLTaskHelper.get().addThunderTask(input, file);
            // Returns the save file's local URL straight away, without waiting on download
            // progress.
            return XLTaskHelper.get().getLocalUrl(taskId.getSaveFile());
        }
    }

    @Override
    public final void exit()
    {
        XLTaskHelper.get().release();
    }

    @Override
    public final void stop()
    {
        // Makes stop a no-op before any resolve or after a previous stop; clearing taskId keeps a
        // second call from deleting again.
        if (taskId == null) return;
        XLTaskHelper.get().deleteTask(taskId);
        taskId = null;
    }
}
