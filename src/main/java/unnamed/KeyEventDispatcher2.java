/*
 * Routes HomeFragment5 key events to one of four static handlers, chosen by the index fixed at
 * construction. Each handler receives the fragment, view, key code and event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.valraria.android.tv.ui.fragment.HomeFragment5;

// 按键监听：按索引转发到 HomeFragment5 中对应的按键处理方法
public final class KeyEventDispatcher2 implements View.OnKeyListener {
    public final int index;
    public final HomeFragment5 fragment;

    public KeyEventDispatcher2(HomeFragment5 fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The handler's boolean is returned unchanged, so true consumes the event; index 3 and any
        // other unlisted value use the recommend handler.
        switch (index) {
            case 0: return HomeFragment5.onHotRankKey(fragment, v, keyCode, event);
            case 1: return HomeFragment5.onIndicatorKey(fragment, v, keyCode, event);
            case 2: return HomeFragment5.onBannerKey(fragment, v, keyCode, event);
            default: return HomeFragment5.onRecommendKey(fragment, v, keyCode, event);
        }
    }
}
