/*
 * Lets a CarouselLayoutManager and a PlayerControlView share one View.OnLayoutChangeListener type.
 * It forwards the changed view and its new and old bounds unchanged to a static method of the
 * object stored in target.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.google.android.material.carousel.CarouselLayoutManager;

//unnamed/LayoutChangeListener.java
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    /**
     * 0 treats target as a CarouselLayoutManager and any other value casts it to
     * PlayerControlView, so kind and target class must agree.
     */
    public final int kind;
    
    public LayoutChangeListener(Object clv, int i) {
        this.target = clv;
        this.kind = i;
    }
    
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                CarouselLayoutManager.b((CarouselLayoutManager) target, v, left, top, right, bottom,
                                                   oldLeft, oldTop, oldRight, oldBottom);
                break;
            default:
                PlayerControlView.a((PlayerControlView) target, v, left, top, right, bottom,
                                           oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
