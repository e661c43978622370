package unnamed;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valraria.android.tv.App;
import com.valraria.android.tv.bean.Channel;
import com.valraria.android.tv.bean.Group;
import com.valraria.android.tv.bean.Live;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

/**
 * Fills a live source from a playlist text: M3U (#EXTINF lines with group-title) or the plain
 * "group,#genre#" / "name,url" text format.
 */
public abstract class LiveContentWriter {
    public static final Pattern pattern = Pattern.compile(".*group-title=\"(.?|.+?)\".*");
    private static final Pattern NAME = Pattern.compile(".*,(.+?)$");

    /**
     * Body of a playlist address: file:// is read from storage, anything else is downloaded; an
     * answer other than 2xx is an IOException (its body is no playlist).
     */
    public static String fetchText(String url) throws IOException {
        if (url.startsWith("file")) return Path.read(url);
        try (Response response = OkHttp.newCall(url).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + ": " + url);
            return response.body().string();
        }
    }

    /**
     * Fills the live with the playlist text that was served in place of a JSON config.
     */
    public static void write(Live live, String text) {
        parse(live, text);
    }

    public static void parse(Live live, String text) {
        if (text == null) return;
        if (text.contains("#EXTM3U") || text.contains("#EXTINF")) m3u(live, text);
        else txt(live, text);
    }

    private static void m3u(Live live, String text) {
        String groupName = "";
        String channelName = "";
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXTINF:")) {
                Matcher group = pattern.matcher(line);
                groupName = group.matches() ? group.group(1).trim() : "";
                Matcher name = NAME.matcher(line);
                channelName = name.matches() ? name.group(1).trim() : "";
            } else if (!line.isEmpty() && !line.startsWith("#") && !channelName.isEmpty()) {
                add(live, groupName, channelName, line);
                channelName = "";
            }
        }
    }

    private static void txt(Live live, String text) {
        String groupName = "";
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            int comma = line.indexOf(',');
            if (comma <= 0) continue;
            String left = line.substring(0, comma).trim();
            String right = line.substring(comma + 1).trim();
            if (right.equals("#genre#")) {
                groupName = left;
                continue;
            }
            for (String url : right.split("#")) if (!url.isEmpty()) add(live, groupName, left, url);
        }
    }

    private static void add(Live live, String groupName, String channelName, String url) {
        JsonObject object = new JsonObject();
        object.addProperty("name", channelName);
        JsonArray urls = new JsonArray();
        urls.add(url);
        object.add("urls", urls);
        Channel channel = App.gson().fromJson(object, Channel.class);
        live.find(Group.create(groupName, live.isPass())).add(channel.live(live));
    }
}
