// Stand-in for DanmakuFlameMaster (not served by any registry): sets an item's text and its lines.
package master.flame.danmaku.danmaku.util;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuUtils {

    public static void fillText(BaseDanmaku item, CharSequence text) {
        item.text = text == null ? "" : text.toString();
        item.lines = item.text.split("/n", -1);
    }
}
