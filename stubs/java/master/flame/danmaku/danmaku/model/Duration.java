// Stand-in for DanmakuFlameMaster (not served by any registry): how long an item shows (ms).
package master.flame.danmaku.danmaku.model;

public class Duration {

    public long value;

    public Duration(long value) {
        this.value = value;
    }
}
