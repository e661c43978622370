// Stand-in for DanmakuFlameMaster's DanmakuView (library not served; no renderer here): it keeps
// the items a parser gives it, made with the context, the parser's timer and this view as the
// display, and shows or hides; it draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDisplayer {

    private volatile IDanmakus danmakus = new Danmakus(0);

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        danmakus = parser.setConfig(context).setDisplayer(this).getDanmakus();
    }

    /** The items kept, in time order. */
    public IDanmakus getDanmakus() {
        return danmakus;
    }

    public void release() {
        danmakus = new Danmakus(0);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public float getDensity() {
        return getResources().getDisplayMetrics().density;
    }
}
