// Stand-in for DanmakuFlameMaster (not served by any registry): an item with its own motion: where it starts and
// ends (scaled to the display), its fading and its path.
package master.flame.danmaku.danmaku.model;

public class SpecialDanmaku extends BaseDanmaku {

    public float beginX, beginY, endX, endY;
    public long translationDuration, translationStartDelay;
    public int beginAlpha, endAlpha;
    public long alphaDuration;
    public float[][] linePaths;
    public boolean isQuadraticEaseOut;

    public SpecialDanmaku() {
        super(TYPE_SPECIAL);
    }
}
