/*
 * Loads danmaku data from a file path, an HTTP URL or inline text, then turns each Danmu.Data item
 * into a BaseDanmaku. For each item, parse calls parseDanmakuParams to build currentDanmaku from
 * the comma-separated param. It then calls parseDanmakuText to fill in the text and, for special
 * items, the motion, alpha and path. Either call may null currentDanmaku to drop the item. The
 * scale factors from setDisplayer feed the special-item geometry.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;
import com.valraria.android.tv.bean.Danmu;

import master.flame.danmaku.danmaku.model.AlphaValue;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuFactory;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.util.DanmakuUtils;

import org.json.JSONArray;
import org.json.JSONException;

public final class DanmuParser extends BaseDanmakuParser {
    /**
     * Item being built, shared between the two parse steps; parse adds it only while it is
     * non-null.
     */
    public BaseDanmaku currentDanmaku;
    /**
     * Display size over the 682x438 reference area; both stay 0 until setDisplayer runs.
     */
    public float scaleX;
    public float scaleY;
    public final String content;
    public final Danmu danmu;
    public int itemIndex;

    /**
     * Text starting with file is read from disk and text starting with http is downloaded;
     * anything else is the data itself.
     */
    public DanmuParser(String content) {
        try {
            if (content.startsWith("file")) content = Path.read(content);
            else if (content.startsWith("http")) {
                try (var body = OkHttp.newCall(content).execute().body()) {
                    // Keeps the body only up to 1 MiB: the declared length must not exceed that,
                    // and the source must fail to buffer one byte past it, so a body with no
                    // declared length is still capped.
                    content = (body != null && body.contentLength() <= 1024 * 1024 && !body.source().request(1024 * 1024 + 1)) ? body.string() : "";
                }
            }
        } catch (Exception ignored) {
            // A read error, or a null input, leaves the content empty.
            content = "";
        }
        this.content = content;
        // Text starting with { is read as JSON; anything else, even an empty string, is read as
        // XML.
        this.danmu = content.startsWith("{") ? Danmu.fromJson(content) : Danmu.fromXml(content);
    }

    public static boolean hasDecimalPoint(String s) {
        return s != null && s.contains(".");
    }

    /**
     * Reads time in seconds, type, a size factor and a hex colour; a NumberFormatException clears
     * currentDanmaku so the item is skipped.
     */
    public final void parseDanmakuParams(String[] p) {
        try {
            int dType = Integer.parseInt(p[1]);
            // Seconds to milliseconds: 12.5 becomes 12500.
            long dTime = (long) (Float.parseFloat(p[0]) * 1000);
            float displayArea = Float.parseFloat(p[2]);
            // The font size is the third field times the display density less 0.6.
            float fontSize = (mDispDensity - 0.6f) * displayArea;
            String colorStr = p[3];

            if (colorStr.startsWith("#")) colorStr = colorStr.substring(1);

            int color;
            try {
                long colorInt = Long.parseLong(colorStr, 16);

                // Forces full opacity: both ff0000 and 80ff0000 become 0xFFFF0000. The int
                // therefore lies between -16777216 and -1, so only pure black passes the shadow
                // test below.
                colorInt = colorInt | 0xFF000000L;
                color = (int) colorInt;
            } catch (NumberFormatException e) {
                Log.e("DanmuParser", "颜色格式错误: " + colorStr + ", 使用默认白色");
                color = 0xFFFFFFFF;
            }
            var dContext = mContext;
            currentDanmaku = dContext.mDanmakuFactory.createDanmaku(dType, mContext);
            currentDanmaku.setTime(dTime);
            currentDanmaku.setTimer(mTimer);

            currentDanmaku.textSize = fontSize;
            currentDanmaku.textColor = color;
            // Black text gets a white shadow, everything else a black one
            currentDanmaku.textShadowColor = color <= -16777216 ? -1 : -16777216;
            currentDanmaku.flags = dContext.mGlobalFlagValues;

        } catch (NumberFormatException e) {
            Log.e("DanmuParser", "弹幕参数格式错误: " + e.getMessage());
            currentDanmaku = null;
        }
    }

    public final void parseDanmakuText(String s) {
        if (currentDanmaku == null) return;

        // itemIndex advances even for items dropped below, so indices can have gaps.
        currentDanmaku.index = itemIndex++;
        if (s.contains("&amp;")) s = s.replace("&amp;", "&");
        if (s.contains("&quot;")) s = s.replace("&quot;", "\"");
        if (s.contains("&gt;")) s = s.replace("&gt;", ">");
        if (s.contains("&lt;")) s = s.replace("&lt;", "<");
        DanmakuUtils.fillText(currentDanmaku, s);

        // A special item's text is a JSON array: [4] is the shown text, [0] and [1] the start
        // point, [2] alpha as begin-end and [3] the duration in seconds.
        if (currentDanmaku.getType() == BaseDanmaku.TYPE_SPECIAL && s.startsWith("[") && s.endsWith("]")) {
            String[] param = null;
            try {
                var jsonArray = new JSONArray(currentDanmaku.text);
                int length = jsonArray.length();
                param = new String[length];

                for (int i = 0; i < length; i++) {
                    param[i] = jsonArray.getString(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Fewer than five entries, an empty text entry or a JSON error drops the item.
            if (param != null && param.length >= 5 && !TextUtils.isEmpty(param[4])) {
                DanmakuUtils.fillText(currentDanmaku, param[4]);

                float beginX = Float.parseFloat(param[0]);
                float beginY = Float.parseFloat(param[1]);

                String[] alphaArr = param[2].split("-");
                int alphaBegin = (int) (Float.parseFloat(alphaArr[0]) * AlphaValue.MAX);
                // A single alpha value keeps alpha constant; 1-0.5 gives AlphaValue.MAX and half
                // of it, truncated.
                int alphaEnd = alphaArr.length > 1 ? (int) (Float.parseFloat(alphaArr[1]) * AlphaValue.MAX) : alphaBegin;

                long alphaDuration = (long) (Float.parseFloat(param[3]) * 1000);

                float rotateZ = 0, rotateY = 0;
                // Without the optional fields there is no rotation, and the item stays at its
                // start point for the alpha duration with no delay.
                long linearDuration = alphaDuration, linearDelay = 0;
                float endX = beginX, endY = beginY;

                if (param.length >= 7) {
                    rotateZ = Float.parseFloat(param[5]);
                    rotateY = Float.parseFloat(param[6]);
                }

                if (param.length >= 11) {
                    endX = Float.parseFloat(param[7]);
                    endY = Float.parseFloat(param[8]);
                    // The movement duration and delay are used as given, not times 1000; a
                    // duration that is not a whole number throws, and parse logs and skips the
                    // item.
                    if (!"".equals(param[9])) linearDuration = Integer.parseInt(param[9]);
                    if (!"".equals(param[10])) linearDelay = (long) Float.parseFloat(param[10]);
                }

                // Fractional coordinates are relative to a 682x438 reference area
                if (hasDecimalPoint(param[0])) beginX *= 682f;
                if (hasDecimalPoint(param[1])) beginY *= 438f;
                // An end point read from the item is checked on its own; one copied from the begin
                // point is scaled as the begin point was. "0.5" becomes 341.
                if (hasDecimalPoint(param[param.length >= 11 ? 7 : 0])) endX *= 682f;
                if (hasDecimalPoint(param[param.length >= 11 ? 8 : 1])) endY *= 438f;

                currentDanmaku.duration = new Duration(alphaDuration);
                currentDanmaku.rotationZ = rotateZ;
                currentDanmaku.rotationY = rotateY;
                mContext.mDanmakuFactory.fillTranslationData(currentDanmaku, beginX, beginY, endX, endY, linearDuration, linearDelay, scaleX, scaleY);
                mContext.mDanmakuFactory.fillAlphaData(currentDanmaku, alphaBegin, alphaEnd, alphaDuration);

                if (param.length >= 12 && !TextUtils.isEmpty(param[11]) && "true".equalsIgnoreCase(param[11])) {
                    currentDanmaku.textShadowColor = 0;
                }

                if (param.length >= 14) {
                    ((SpecialDanmaku) currentDanmaku).isQuadraticEaseOut = "0".equals(param[13]);
                }

                if (param.length >= 15 && !"".equals(param[14])) {
                    // Drops the first character, then splits points on L and coordinates on
                    // commas: M10,20L30,40 gives (10,20) and (30,40). A point with fewer than two
                    // coordinates stays (0,0).
                    String linePath = param[14].substring(1);
                    if (!TextUtils.isEmpty(linePath)) {
                        String[] pointStrArr = linePath.split("L");
                        if (pointStrArr.length > 0) {
                            float[][] points = new float[pointStrArr.length][2];
                            for (int i = 0; i < pointStrArr.length; i++) {
                                String[] pointStr = pointStrArr[i].split(",");
                                if (pointStr.length >= 2) {
                                    points[i][0] = Float.parseFloat(pointStr[0]);
                                    points[i][1] = Float.parseFloat(pointStr[1]);
                                }
                            }
                            DanmakuFactory.fillLinePathData(currentDanmaku, points, scaleX, scaleY);
                        }
                    }
                }
            } else currentDanmaku = null;
        }
    }

    @Override
    public final IDanmakus parse() {
        // An empty result is returned when content is empty or no items were read.
        IDanmakus maxCountDanmakus = new Danmakus(0);
        if (!TextUtils.isEmpty(content) && !danmu.getData().isEmpty()) {
            int index = 0;
            int maxCount = danmu.getData().size();
            for (Danmu.Data item : danmu.getData()) {
                if (index >= maxCount) break;
                try {
                    String[] params = item.getParam().split(",");
                    if (params.length < 4) continue;
                    parseDanmakuParams(params);
                    if (currentDanmaku != null) {
                        parseDanmakuText(item.getText());
                        if (currentDanmaku == null) continue;

                        synchronized (maxCountDanmakus.obtainSynchronizer()) {
                            maxCountDanmakus.addItem(currentDanmaku);
                            index++;
                        }
                    }
                } catch (Exception e) {
                    // An error in one item, such as a bad number in the special fields, is logged,
                    // and the loop moves on to the next item.
                    ErrorLogger.logError(e, new StringBuilder("解析弹幕失败: "), "DanmuParser");
                }
            }
        }
        return maxCountDanmakus;
    }

    @Override
    public final BaseDanmakuParser setDisplayer(IDisplayer disp) {
        super.setDisplayer(disp);
        // Read after the base class takes the displayer; a 1920 px wide display gives scaleX of
        // about 2.815.
        this.scaleX = mDispWidth / 682f;
        this.scaleY = mDispHeight / 438f;
        return this;
    }
}
