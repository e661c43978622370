/*
 * Forwards each frame of a ValueAnimator to a static helper chosen by an integer type, passing the
 * stored view cast to the class that helper expects.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View view;

    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // Type 0 goes to DefaultTimeBar, 1 to DrawerLayout, and every other value, negative ones
        // included, to the ClippableRoundedCornerLayout helper; a view of the wrong class throws
        // ClassCastException on the first frame.
        switch (this.type) {
            default: {
                MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout)this.view, valueAnimator);
                return;
            }
            case 1: {
                DrawerLayoutUtils.a((DrawerLayout)this.view, valueAnimator);
                return;
            }
            case 0: {
                DefaultTimeBar.a((DefaultTimeBar)this.view, valueAnimator);
                return;
            }
        }
    }

    public AnimationUpdater(final View view, final int type) {
        this.type = type;
        this.view = view;
    }
}
