// Stand-in for DanmakuFlameMaster (not served by any registry): the danmaku clock, kept at the player's position.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;

    public long update(long curr) {
        long elapsed = curr - currMillisecond;
        currMillisecond = curr;
        return elapsed;
    }
}
