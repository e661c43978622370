/*
 * Forwards each ValueAnimator frame to one of three static handlers, chosen by the kind code fixed
 * at construction. The target and extra fields are cast to match that code. Kind 0 pairs an
 * AppBarLayout with a MaterialShapeDrawable, and kind 1 an ExpandCollapseAnimationHelper with a
 * Rect. Any other value pairs a ViewPropertyAnimatorUpdateListener with a View. If the objects do
 * not match the code, the first update throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public AnimationUpdateListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0x0: {
                AppBarLayout.a(((AppBarLayout) this.target), ((MaterialShapeDrawable) this.extra), animation);
                return;
            }
            case 1: {
                Rect rect = (Rect) this.extra;
                ExpandCollapseAnimationHelper.a(((ExpandCollapseAnimationHelper) this.target), rect, animation);
                return;
            }
            // Every kind other than 0 and 1 reaches this branch, not only 2.
            default: {
                View view = (View) this.extra;
                ViewPropertyAnimatorCompat.a(((ViewPropertyAnimatorUpdateListener) this.target), view, animation);
            }
        }
    }
}
