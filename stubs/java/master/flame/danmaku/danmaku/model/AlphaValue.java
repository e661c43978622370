// Stand-in for DanmakuFlameMaster (not served by any registry): the alpha range of special items.
package master.flame.danmaku.danmaku.model;

public class AlphaValue {

    public static final int MAX = 255;
}
