// Stand-in for DanmakuFlameMaster (not served by any registry): one danmaku item, as the app's parser fills it
// (time, type, text, size, colours, special motion); the stand-in view keeps and shows such items.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_SPECIAL = 7;

    public String text;
    public String[] lines;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    public GlobalFlagValues flags;
    public int index;
    public Duration duration;
    public float rotationZ;
    public float rotationY;

    private final int type;
    private long time;
    private DanmakuTimer timer;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimer(DanmakuTimer timer) {
        this.timer = timer;
    }
}
