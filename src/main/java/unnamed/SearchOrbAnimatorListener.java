/*
 * Relays each ValueAnimator frame to a static SearchOrbView helper for the captured view, b for
 * type 0 and a for any other type, so one listener class serves both kinds of update.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.leanback.widget.SearchOrbView;

public final class SearchOrbAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final SearchOrbView view;

    public SearchOrbAnimatorListener(SearchOrbView searchOrbView, int i) {
        this.type = i;
        this.view = searchOrbView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                SearchOrbView.b(this.view, valueAnimator);
                return;
            default:
                SearchOrbView.a(this.view, valueAnimator);
                return;
        }
    }
}
