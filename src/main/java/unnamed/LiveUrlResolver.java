/*
 * Turns a live-stream link into a playable address, with kind choosing one of four source
 * handlers. matchesSource says whether this handler applies, and resolveUrl produces the address.
 * Kind 0 asks the Bilibili live room API, and kind 1 opens VideoActivity and returns an empty
 * string. Kind 2 reads a YouTube page for an HLS or muxed stream. Any other kind registers the
 * stream with a local service. All network calls run synchronously, so resolveUrl blocks its
 * thread.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Json;
import com.github.catvod.utils.Path;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valraria.android.tv.App;
import com.valraria.android.tv.ui.activity.VideoActivity;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.linkhandler.LinkHandler;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.services.youtube.linkHandler.YoutubeStreamLinkHandlerFactory;
import org.schabi.newpipe.extractor.stream.VideoStream;

public final class LiveUrlResolver implements SourceResolver {

    public final int kind;

    public LiveUrlResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean matchesSource(String url, String scheme) {
        // Kinds 0 and 2 match the second argument against host names, while kind 1 and the default
        // compare the first argument exactly with one word.
        switch (this.kind) {
            case 0: {
                return "live.bilibili.com".equals(scheme);
            }
            case 1: {
                return "push".equals(url);
            }
            case 2: {
                // Uses contains rather than equals, so a host such as m.youtube.com matches as
                // well.
                return scheme.contains("youtube.com") || scheme.contains("youtu.be");
            }
            default: {
                return "zlive".equals(url);
            }
        }
    }

    @Override
    public final String resolveUrl(String url) throws IOException, ExtractionException {
        switch (this.kind) {
            case 0: {
                String path = Uri.parse(url).getPath();
                // Every slash is removed, so the path /12345 becomes room id 12345, and a path
                // with more segments joins into one string.
                String roomId = path.replace("/", "");
                String requestUrl = "https://api.live.bilibili.com/room/v1/Room/playUrl?cid=" + roomId + "&qn=20000&platform=h5";
                Headers headers = Headers.of("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/119.0.0.0 Safari/537.36");
                String body = OkHttp.newCall(requestUrl, headers).execute().body().string();
                JsonObject root = Json.parse(body).getAsJsonObject();
                // Missing data or durl keys, or an empty durl array, throw here instead of
                // returning null. Otherwise the first entry's url is taken.
                JsonArray durl = root.get("data").getAsJsonObject().get("durl").getAsJsonArray();
                return durl.get(0).getAsJsonObject().get("url").getAsString();
            }
            case 1: {
                if (App.activity() != null) {
                    VideoActivity.start(App.activity(), url.substring("push://".length()));
                }
                SystemClock.sleep(500L);
                return "";
            }
            case 2: {
                Headers headers = Headers.of("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/119.0.0.0 Safari/537.36");
                String body = OkHttp.newCall(url, headers).execute().body().string();
                // 优先从页面中提取 HLS 清单地址，再按清晰度顺序挑选子清单
                String manifestUrl = null;
                // The lazy match takes the first https address ending in .m3u8 after the
                // hlsManifestUrl key, with no whitespace in between.
                Matcher manifestMatcher = Pattern.compile("hlsManifestUrl\\S*?(https\\S*?\\.m3u8)").matcher(body);
                if (manifestMatcher.find()) {
                    manifestUrl = manifestMatcher.group(1);
                    String m3u8Body = OkHttp.newCall(manifestUrl, headers).execute().body().string();
                    // Codes are tried in this order, so the first one found in the manifest wins.
                    // Each must appear as a whole path segment between slashes.
                    String[] targetResolutions = new String[]{"301", "300", "96", "95", "94"};
                    // Reset to empty so that an empty string, not the master manifest address, is
                    // returned when no code matches.
                    manifestUrl = "";
                    for (String res : targetResolutions) {
                        Matcher m3u8Matcher = Pattern.compile("https:/.*/" + res + "/.*index.m3u8").matcher(m3u8Body);
                        if (m3u8Matcher.find()) {
                            manifestUrl = m3u8Matcher.group();
                            if (!manifestUrl.isEmpty()) {
                                break;
                            }
                        }
                    }
                    return manifestUrl;
                }
                // 若无 HLS 源，使用 NewPipeExtractor 抽取并挑选分辨率最高的非纯视频流
                LinkHandler host = YoutubeStreamLinkHandlerFactory.getInstance().fromUrl(url);
                YoutubeStreamExtractor stream = new YoutubeStreamExtractor(ServiceList.YouTube, host);
                stream.fetchPage();
                // Starts from the first stream, so an empty list throws. For example, with streams
                // of 480 video-only, 360, 720 and 720, best starts at 480 and skips 360 because it
                // is shorter. It then takes the first 720 and, since the test is >=, ends on the
                // second 720.
                VideoStream best = stream.getVideoStreams().get(0);
                for (VideoStream item : stream.getVideoStreams()) {
                    if (!item.isVideoOnly() && item.getHeight() >= best.getHeight()) {
                        best = item;
                    }
                }
                return best.getContent();
            }
            default: {
                String[] segments = url.split("/");
                String server = segments[2];
                String uuid = segments[3];
                String streamUrl = "http://127.0.0.1:6677/stream/live?uuid=" + uuid;
                String requestUrl = streamUrl + "&server=" + server + "&group=5850&mac=00:00:00:00:00:00&dir=" + Path.cache();
                // 通知本地服务打开该流
                OkHttp.newCall("http://127.0.0.1:6677/stream/open?uuid=" + uuid).execute().close();
                return requestUrl;
            }
        }
    }

    @Override
    public final void stop() {
        final int mode = this.kind;
    }

    @Override
    public final void exit() {
        final int mode = this.kind;
    }
}
