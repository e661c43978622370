/*
 * Turns a torrent file, magnet link or plain URL into a list of Episode entries when run as a
 * Callable. The url is parsed into a task saved under a path built from its MD5, and the media
 * files of the resulting torrent are listed. When the url is not a torrent and the parsed address
 * does not start with magnet, one episode built from that address is returned instead.
 */
package unnamed;

import android.os.SystemClock;

import com.github.catvod.utils.Path;
import com.github.catvod.utils.Util;
import com.valraria.android.tv.bean.Episode;
import com.valraria.android.tv.lvdou.Utils;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.GetTaskId;
import com.xunlei.downloadlib.parameter.TorrentFileInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public final class TorrentEpisodeCallable implements Callable {
    public final String url;
    /**
     * Milliseconds already spent polling. It adds up across calls on the same instance, so the
     * 5000 ms limit covers all of them together.
     */
    public int stallTime;

    public TorrentEpisodeCallable(String str) {
        this.url = str;
    }

    @Override
    public final Object call() {
        String str = this.url;
        boolean isTorrent = VideoFormatChecker.isTorrent(str);
        List arrayList = new ArrayList();
        GetTaskId parse = XLTaskHelper.get().parse(str, Path.thunder(Util.md5(str)));
        if (isTorrent || parse.getRealUrl().startsWith("magnet")) {
            if (isTorrent) {
                new DownloadTask(str, parse.getSaveFile(), null).start();
            } else {
                // Wait up to 5 seconds for the magnet task to reach status 2
                while (XLTaskHelper.get().getTaskInfo(parse).getTaskStatus() != 2 && this.stallTime < 5000) {
                    // Polls every 10 ms, so there are at most 500 checks; if status 2 never comes
                    // the loop still ends and the torrent info is read anyway.
                    SystemClock.sleep(10);
                    this.stallTime += 10;
                }
            }
            for (TorrentFileInfo torrentFileInfo : XLTaskHelper.get().getTorrentInfo(parse.getSaveFile()).getMedias()) {
                // Files that Utils.isBlockVideo flags are skipped; each kept file becomes an
                // episode with its name, size and play URL.
                if (!Utils.isBlockVideo(torrentFileInfo.getFileName())) {
                    arrayList.add(Episode.create(torrentFileInfo.getFileName(), torrentFileInfo.getSize(), torrentFileInfo.getPlayUrl()));
                }
            }
            // The parsed task is stopped after its file list is read, in both the torrent and
            // magnet paths.
            XLTaskHelper.get().stopTask(parse);
        } else {
            // Arrays.asList gives a fixed-size list, so this single-episode result cannot be added
            // to, unlike the ArrayList returned by the other branch.
            arrayList = Arrays.asList(new Episode[]{Episode.create(parse.getFileName(), parse.getRealUrl())});
        }
        return arrayList;
    }
}
