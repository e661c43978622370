// Stand-in for DanmakuFlameMaster (not served by any registry): the display items are laid out on.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    int getWidth();

    int getHeight();

    float getDensity();
}
