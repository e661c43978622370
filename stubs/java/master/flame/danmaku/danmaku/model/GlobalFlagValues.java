// Stand-in for DanmakuFlameMaster (not served by any registry): the flags a context hands to each item it makes.
package master.flame.danmaku.danmaku.model;

public class GlobalFlagValues {
}
