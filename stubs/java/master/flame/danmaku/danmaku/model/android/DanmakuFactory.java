// Stand-in for DanmakuFlameMaster (not served by any registry): makes items of a type and fills a special item's motion.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;

public class DanmakuFactory {

    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        BaseDanmaku item = type == BaseDanmaku.TYPE_SPECIAL ? new SpecialDanmaku() : new BaseDanmaku(type);
        item.flags = context.mGlobalFlagValues;
        return item;
    }

    public void fillTranslationData(BaseDanmaku item, float beginX, float beginY, float endX, float endY, long duration, long delay, float scaleX, float scaleY) {
        if (!(item instanceof SpecialDanmaku)) return;
        SpecialDanmaku special = (SpecialDanmaku) item;
        special.beginX = beginX * scaleX;
        special.beginY = beginY * scaleY;
        special.endX = endX * scaleX;
        special.endY = endY * scaleY;
        special.translationDuration = duration;
        special.translationStartDelay = delay;
    }

    public void fillAlphaData(BaseDanmaku item, int beginAlpha, int endAlpha, long duration) {
        if (!(item instanceof SpecialDanmaku)) return;
        SpecialDanmaku special = (SpecialDanmaku) item;
        special.beginAlpha = beginAlpha;
        special.endAlpha = endAlpha;
        special.alphaDuration = duration;
    }

    public static void fillLinePathData(BaseDanmaku item, float[][] points, float scaleX, float scaleY) {
        if (!(item instanceof SpecialDanmaku)) return;
        float[][] path = new float[points.length][2];
        for (int i = 0; i < points.length; i++) {
            path[i][0] = points[i][0] * scaleX;
            path[i][1] = points[i][1] * scaleY;
        }
        ((SpecialDanmaku) item).linePaths = path;
    }
}
